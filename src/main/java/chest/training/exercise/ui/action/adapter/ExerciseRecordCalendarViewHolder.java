/*
 * Holds the recycler view of a record calendar row; ExerciseRecordCalendarViewHolder_ViewBinding
 * fills mDateList from the rl_list view.
 */
package chest.training.exercise.ui.action.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

class ExerciseRecordCalendarViewHolder extends BaseViewHolder {
    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    protected ExerciseRecordCalendarViewHolder(View itemView) {
        super(itemView);
    }
}
