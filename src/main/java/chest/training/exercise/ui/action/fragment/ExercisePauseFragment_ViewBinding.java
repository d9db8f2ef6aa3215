/*
 * Connects ExercisePauseFragment to its inflated layout through ButterKnife. The constructor looks
 * up each required view by id, assigns the four view fields, and wires the close and restore icons
 * to onClose and onPauseRestore with debouncing click listeners. unbind reverses all of this, so
 * the fragment keeps no view references after its views are gone.
 */
package chest.training.exercise.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.ui.action.widget.ProgressLine;

public class ExercisePauseFragment_ViewBinding implements Unbinder {
  private ExercisePauseFragment target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners.
   */
  private View viewPauseClose;

  private View viewPauseRestore;

  @UiThread
  public ExercisePauseFragment_ViewBinding(final ExercisePauseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted
    // string names the field in that error.
    target.mPauseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_pause_time, "field 'mPauseTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_title, "field 'mTitleTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_pause_close, "method 'onClose'");
    viewPauseClose = view;
    // DebouncingOnClickListener drops taps that follow a handled tap too closely, so a double tap
    // calls onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_pause_restore, "method 'onPauseRestore'");
    viewPauseRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseRestore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisePauseFragment target = this.target;
    // A second unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseTimeTv = null;
    target.mTitleTv = null;
    target.mProgressLine = null;
    target.mNativeLayout = null;

    viewPauseClose.setOnClickListener(null);
    viewPauseClose = null;
    viewPauseRestore.setOnClickListener(null);
    viewPauseRestore = null;
  }
}
