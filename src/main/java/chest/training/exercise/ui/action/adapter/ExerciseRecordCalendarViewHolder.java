package chest.training.exercise.ui.action.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

class ExerciseRecordCalendarViewHolder extends BaseViewHolder {
    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    /**
     * Passes null as the item view, so mDateList is set only through its binding class.
     */
    protected ExerciseRecordCalendarViewHolder() {
        super(null);
    }
}
