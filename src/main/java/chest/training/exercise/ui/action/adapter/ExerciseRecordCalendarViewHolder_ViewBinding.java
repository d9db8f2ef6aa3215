/*
 * Binds the single recycler view of the record calendar holder. The constructor finds the required
 * rl_list view in source and stores it in mDateList. unbind clears that field and drops the
 * target.
 */
package chest.training.exercise.ui.action.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ExerciseRecordCalendarViewHolder_ViewBinding implements Unbinder {
  private ExerciseRecordCalendarViewHolder target;

  @UiThread
  public ExerciseRecordCalendarViewHolder_ViewBinding(ExerciseRecordCalendarViewHolder target,
      View source) {
    this.target = target;

    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseRecordCalendarViewHolder target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateList = null;
  }
}
