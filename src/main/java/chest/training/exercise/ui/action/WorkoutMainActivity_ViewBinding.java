/*
 * ButterKnife binding for WorkoutMainActivity: the constructor finds content_layout in the source
 * view as a FrameLayout and assigns it to mContentLayout, and unbind clears that field and the
 * stored target.
 */
package chest.training.exercise.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class WorkoutMainActivity_ViewBinding implements Unbinder {
  private WorkoutMainActivity target;

  @UiThread
  public WorkoutMainActivity_ViewBinding(WorkoutMainActivity target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutMainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
  }
}
