/*
 * Wires the three views of an action row holder to their layout ids and later releases them. The
 * constructor looks up each required view in source and stores it in the matching field of the
 * target holder. unbind nulls those fields and drops the target.
 */
package chest.training.exercise.ui.action.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ExerciseActionAdapter$WorkoutActionHolder_ViewBinding implements Unbinder {
  private ExerciseActionAdapter.WorkoutActionHolder target;

  @UiThread
  public ExerciseActionAdapter$WorkoutActionHolder_ViewBinding(
      ExerciseActionAdapter.WorkoutActionHolder target, View source) {
    this.target = target;

    target.actionCourseFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'actionCourseFiv'", ImageView.class);
    target.actionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'actionTitleTv'", TextView.class);
    target.actionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'actionTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseActionAdapter.WorkoutActionHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionCourseFiv = null;
    target.actionTitleTv = null;
    target.actionTimeTv = null;
  }
}
