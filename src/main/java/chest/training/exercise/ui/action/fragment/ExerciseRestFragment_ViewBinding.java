/*
 * Binds ExerciseRestFragment's rest-screen views from a root view into its fields and routes three
 * clickable views to onMusicSwitch, onSkip and onAddTime through debouncing listeners. unbind
 * clears the fields and removes the listeners, and a second call throws.
 */
package chest.training.exercise.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.ui.action.widget.CircleProgressAndTextView;

public class ExerciseRestFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a repeated unbind throw.
   */
  private ExerciseRestFragment target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners. The skip and
   * add-time views have no fragment field.
   */
  private View musicSwitchView;

  private View skipView;

  private View addTimeView;

  @UiThread
  public ExerciseRestFragment_ViewBinding(final ExerciseRestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong view type. The
    // quoted text names the field in that error.
    target.mCircleProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_rest_progress, "field 'mCircleProgressTv'", CircleProgressAndTextView.class);
    target.mNextActionTv = Utils.findRequiredViewAsType(source, R.id.tv_next_action_info, "field 'mNextActionTv'", TextView.class);
    target.mActionFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'mActionFiv'", ImageView.class);
    // The music icon is both a field and a click target, so it is found once, then cast for the
    // field and kept raw.
    view = Utils.findRequiredView(source, R.id.iv_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    musicSwitchView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // music is not toggled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicSwitch();
      }
    });
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.view_skip, "method 'onSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    // A double tap on add-time is debounced, so it adds 20 seconds once.
    view = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTime'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is cleared.
    ExerciseRestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgressTv = null;
    target.mNextActionTv = null;
    target.mActionFiv = null;
    target.mMusicSwitchIv = null;
    target.mNativeLayout = null;

    // Removing the listeners drops the anonymous classes, which reference the fragment.
    musicSwitchView.setOnClickListener(null);
    musicSwitchView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
  }
}
