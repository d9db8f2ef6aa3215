/*
 * Binds ExerciseCompleteFragment to its inflated layout. The constructor looks up each annotated
 * view by id and assigns it to the fragment's field. It also attaches click listeners that call
 * the fragment's handler methods. unbind reverses every step. The binding must be constructed
 * before any handler or view field is used, and unbind may run only once per binding.
 */
package chest.training.exercise.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.ui.share.ShareCardView;

public class ExerciseCompleteFragment_ViewBinding implements Unbinder {
  private ExerciseCompleteFragment target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener: the three
   * difficulty buttons, the weight row, the share icon and the back icon, in that order.
   */
  private View view2131755347;

  private View view2131755348;

  private View view2131755349;

  private View view2131755343;

  private View view2131755334;

  private View view2131755241;

  @UiThread public ExerciseCompleteFragment_ViewBinding(final ExerciseCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCompleteTimeTv'",
        TextView.class);
    target.mCompleteGroupTv = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mCompleteGroupTv'",
        TextView.class);
    target.mCompleteKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mCompleteKcalTv'",
        TextView.class);
    target.mShareCardView = Utils.findRequiredViewAsType(source, R.id.share_card, "field 'mShareCardView'",
        ShareCardView.class);
    target.mCompleteTypeTet = Utils.findRequiredViewAsType(source, R.id.complete_type_tet,
        "field 'mCompleteTypeTet'", TextView.class);
    target.mCompleteDayTet = Utils.findRequiredViewAsType(source, R.id.complete_day_tet, "field 'mCompleteDayTet'",
        TextView.class);
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'",
        RelativeLayout.class);
    target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.reminder_time, "field 'mReminderTime'",
        TextView.class);
    target.mCompleteReminderSwitch = Utils.findRequiredViewAsType(source, R.id.complete_reminder_switch,
        "field 'mCompleteReminderSwitch'", SwitchCompat.class);
    target.mCompleteMotionWoman = Utils.findRequiredViewAsType(source, R.id.complete_motion_woman,
        "field 'mCompleteMotionWoman'", ImageView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'",
        FrameLayout.class);
    // Each difficulty button is looked up once, cast to RadioButton for its field and also wired
    // to onViewClicked, which tells the buttons apart by the passed view's id.
    view = Utils.findRequiredView(source, R.id.ivLight, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = Utils.castView(view, R.id.ivLight, "field 'mIvLight'",
        RadioButton.class);
    view2131755347 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after a
    // handled one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivModerate, "field 'mIvModerate' and method 'onViewClicked'");
    target.mIvModerate = Utils.castView(view, R.id.ivModerate, "field 'mIvModerate'",
        RadioButton.class);
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHard, "field 'mIvHard' and method 'onViewClicked'");
    target.mIvHard = Utils.castView(view, R.id.ivHard, "field 'mIvHard'",
        RadioButton.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for a click get no fragment field; the description string names the method
    // instead.
    view = Utils.findRequiredView(source, R.id.complete_current_layout, "method 'onClickCurrentLayout'");
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onClickShare'");
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final ExerciseCompleteFragment target = this.target;
    // A second unbind fails fast instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops holding views once its layout is gone.
    target.mCompleteTimeTv = null;
    target.mCompleteGroupTv = null;
    target.mCompleteKcalTv = null;
    target.mShareCardView = null;
    target.mCompleteTypeTet = null;
    target.mCompleteDayTet = null;
    target.mReminderLayout = null;
    target.mReminderTime = null;
    target.mCompleteReminderSwitch = null;
    target.mCompleteMotionWoman = null;
    target.mBannerLayout = null;
    target.mIvLight = null;
    target.mIvModerate = null;
    target.mIvHard = null;

    // Listeners are removed from the saved views, which also drops their reference to the
    // fragment.
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
  }
}
