/*
 * Connects the three views of a MyTrainingViewHolder to their layout ids. The constructor looks up
 * each required view in source and stores it in the holder, with the fiv_course image going into
 * mContainer. unbind nulls those fields and drops the target.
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

public class MyTrainingAdapter$MyTrainingViewHolder_ViewBinding implements Unbinder {
  private MyTrainingAdapter.MyTrainingViewHolder target;

  @UiThread
  public MyTrainingAdapter$MyTrainingViewHolder_ViewBinding(MyTrainingAdapter.MyTrainingViewHolder target,
      View source) {
    this.target = target;

    target.mTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_training_time, "field 'mTrainingTime'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fiv_course, "field 'mContainer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainingAdapter.MyTrainingViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainingTime = null;
    target.mCourseName = null;
    target.mContainer = null;
  }
}
