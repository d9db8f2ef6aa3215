/*
 * Connects SettingActivity to its inflated layout. The constructor looks up the toolbar and the
 * new-item image into the activity's fields and gives five row views click listeners that all
 * forward to SettingActivity.OnClick. Each row view is kept in its own field so that unbind can
 * detach its listener later. unbind clears the activity's fields and those listeners, and it can
 * succeed only once per binding.
 */
package chest.training.exercise.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private SettingActivity target;

  private View view2131755256;

  private View view2131755255;

  private View view2131755258;

  private View view2131755257;

  private View view2131755254;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException, and the quoted text names the field or method that needed it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'OnClick'");
    view2131755256 = view;
    // DebouncingOnClickListener passes one click through and ignores further clicks from such
    // listeners until the main thread has handled it, so a quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "method 'OnClick'");
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'OnClick'");
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_option, "method 'OnClick'");
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields drops the activity's references to the layout's views.
    target.mToolbar = null;
    target.mNew = null;

    // Each stored row view loses its listener, so none of them keeps calling into the activity
    // after unbinding.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
  }
}
