/*
 * Connects WRemindActivity to its layout. The constructor fills each of the activity's bound view
 * fields from the source view and wires click listeners. The time row goes to onclick and the save
 * view to saveData; the delete icon, the three course labels, the course row and the back view go
 * to onViewClicked. Each clickable view is also kept in a field of this class so unbind can remove
 * its listener, and unbind then clears everything and can succeed only once.
 */
package chest.training.exercise.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.view.SmoothCheckBox;

public class WRemindActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private WRemindActivity target;

  private View view2131755280;

  private View view2131755273;

  private View view2131755279;

  private View view2131755278;

  private View view2131755277;

  private View view2131755247;

  private View view2131755271;

  private View view2131755274;

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException,
   * and the quoted text names the field or method that needed it.
   */
  @UiThread
  public WRemindActivity_ViewBinding(final WRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mRepeat'", TextView.class);
    target.mGroupSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'mGroupSunday'", ViewGroup.class);
    target.mGroupMonday = Utils.findRequiredViewAsType(source, R.id.ll_monday, "field 'mGroupMonday'", ViewGroup.class);
    target.mGroupTuesday = Utils.findRequiredViewAsType(source, R.id.ll_tuesday, "field 'mGroupTuesday'", ViewGroup.class);
    target.mGroupWednesday = Utils.findRequiredViewAsType(source, R.id.ll_wednesday, "field 'mGroupWednesday'", ViewGroup.class);
    target.mGroupThursday = Utils.findRequiredViewAsType(source, R.id.ll_thursday, "field 'mGroupThursday'", ViewGroup.class);
    target.mGroupFriday = Utils.findRequiredViewAsType(source, R.id.ll_friday, "field 'mGroupFriday'", ViewGroup.class);
    target.mGroupSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'mGroupSaturday'", ViewGroup.class);
    target.mFont = Utils.findRequiredViewAsType(source, R.id.fl_font, "field 'mFont'", FrameLayout.class);
    // ll_time is found once, cast to ViewGroup for timeGroup, and then reused as the click target
    // for onclick, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeGroup' and method 'onclick'");
    target.timeGroup = Utils.castView(view, R.id.ll_time, "field 'timeGroup'", ViewGroup.class);
    view2131755280 = view;
    // DebouncingOnClickListener passes one click and ignores further clicks from such listeners
    // until the main thread has handled it, so a quick second tap on a row is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The seven weekday checkboxes are only bound here. Their change listener is set by the
    // activity itself in initView.
    target.mSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'mSunday'", SmoothCheckBox.class);
    target.mMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'mMonday'", SmoothCheckBox.class);
    target.mTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'mTuesday'", SmoothCheckBox.class);
    target.mWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'mWednesday'", SmoothCheckBox.class);
    target.mThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'mThursday'", SmoothCheckBox.class);
    target.mFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'mFriday'", SmoothCheckBox.class);
    target.mSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'mSaturday'", SmoothCheckBox.class);
    target.mCurrentMovementName = Utils.findRequiredViewAsType(source, R.id.current_movement_name, "field 'mCurrentMovementName'", TextView.class);
    target.mSelectSportsRoot = Utils.findRequiredViewAsType(source, R.id.select_sports_root, "field 'mSelectSportsRoot'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
    // The delete icon is both a field, which initView may hide, and an onViewClicked target.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each course label is bound as a field so initView can set its text, and it is wired to
    // onViewClicked, which tells the labels apart by id.
    view = Utils.findRequiredView(source, R.id.select_one_tv, "field 'mOneTv' and method 'onViewClicked'");
    target.mOneTv = Utils.castView(view, R.id.select_one_tv, "field 'mOneTv'", TextView.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_two_tv, "field 'mTwoTv' and method 'onViewClicked'");
    target.mTwoTv = Utils.castView(view, R.id.select_two_tv, "field 'mTwoTv'", TextView.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_three_tv, "field 'mThreeTv' and method 'onViewClicked'");
    target.mThreeTv = Utils.castView(view, R.id.select_three_tv, "field 'mThreeTv'", TextView.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view has no field in the activity; only its click is bound, to saveData.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveData'");
    view2131755247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData(p0);
      }
    });
    // reminders_for and training_program_back are click targets only. onViewClicked toggles the
    // course list for the first and finishes the screen for the second.
    view = Utils.findRequiredView(source, R.id.reminders_for, "method 'onViewClicked'");
    view2131755271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.training_program_back, "method 'onViewClicked'");
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WRemindActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views, including
    // the seven checkboxes.
    target.mTime = null;
    target.mRepeat = null;
    target.mGroupSunday = null;
    target.mGroupMonday = null;
    target.mGroupTuesday = null;
    target.mGroupWednesday = null;
    target.mGroupThursday = null;
    target.mGroupFriday = null;
    target.mGroupSaturday = null;
    target.mFont = null;
    target.timeGroup = null;
    target.mSunday = null;
    target.mMonday = null;
    target.mTuesday = null;
    target.mWednesday = null;
    target.mThursday = null;
    target.mFriday = null;
    target.mSaturday = null;
    target.mCurrentMovementName = null;
    target.mSelectSportsRoot = null;
    target.mArrow = null;
    target.mDelete = null;
    target.mOneTv = null;
    target.mTwoTv = null;
    target.mThreeTv = null;

    // Each stored clickable view loses its listener, so none of them keeps calling into the
    // activity after unbinding; the checkbox listeners set by the activity are not touched here.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755271.setOnClickListener(null);
    view2131755271 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
  }
}
