/*
 * Binds BIMActivity's view fields to views found by id under a source view, and makes both the
 * save view and the arrow view call target.back on click. The constructor does every lookup with
 * ButterKnife's Utils, which throws if an id is missing or the view has the wrong type. unbind
 * reverses this by nulling each field and detaching both listeners. Only one unbind is accepted
 * per binding: a second call finds target already null and throws.
 */
package chest.training.exercise.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class BIMActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; unbind sets it to null to mark the bindings
   * cleared.
   */
  private BIMActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View saveView;

  /**
   * Kept for the same reason as saveView; the arrow has a click binding but no field of its own.
   */
  private View arrowView;

  @UiThread
  public BIMActivity_ViewBinding(final BIMActivity target, View source) {
    this.target = target;

    View view;
    target.mGroupWeight = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mGroupWeight'", RadioGroup.class);
    target.mGroupHeight = Utils.findRequiredViewAsType(source, R.id.rg_height, "field 'mGroupHeight'", RadioGroup.class);
    target.mGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGroupGender'", RadioGroup.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mKg'", RadioButton.class);
    target.mCm = Utils.findRequiredViewAsType(source, R.id.rb_cm, "field 'mCm'", RadioButton.class);
    target.mLLInHeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'mLLInHeightGroup'", LinearLayout.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    target.mCmHeight = Utils.findRequiredViewAsType(source, R.id.et_cm_height, "field 'mCmHeight'", EditText.class);
    target.mInHeightFit = Utils.findRequiredViewAsType(source, R.id.et_in_height_fit, "field 'mInHeightFit'", EditText.class);
    target.mInHeightIn = Utils.findRequiredViewAsType(source, R.id.et_in_height_in, "field 'mInHeightIn'", EditText.class);
    // iv_save serves as a field and as a click target, so it is found once as a plain View and
    // then cast, and the listener goes on that same view; the description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mSaveButton' and method 'back'");
    target.mSaveButton = Utils.castView(view, R.id.iv_save, "field 'mSaveButton'", ImageView.class);
    saveView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.mIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'mIn'", RadioButton.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
    target.mLb = Utils.findRequiredViewAsType(source, R.id.rb_lb, "field 'mLb'", RadioButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mWeightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'mWeightError'", TextView.class);
    target.mHeightError = Utils.findRequiredViewAsType(source, R.id.tv_height_error, "field 'mHeightError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'back'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BIMActivity target = this.target;
    // Guards against a second unbind; without it the listener lines below would dereference the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupWeight = null;
    target.mGroupHeight = null;
    target.mGroupGender = null;
    target.mFemale = null;
    target.mKg = null;
    target.mCm = null;
    target.mLLInHeightGroup = null;
    target.mWeight = null;
    target.mCmHeight = null;
    target.mInHeightFit = null;
    target.mInHeightIn = null;
    target.mSaveButton = null;
    target.mIn = null;
    target.mMale = null;
    target.mLb = null;
    target.mTitle = null;
    target.mWeightError = null;
    target.mHeightError = null;

    // Listeners are removed because each anonymous listener captures the activity, which would
    // otherwise stay reachable from the views.
    saveView.setOnClickListener(null);
    saveView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
