/*
 * Row holder that shows the user's courses as a horizontal list. The constructor gives the list
 * its own adapter and routes item clicks back through clickListener.
 */
package chest.training.exercise.ui.action.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.ui.action.adapter.ExerciseHomeAdapter;
import chest.training.exercise.ui.action.adapter.MyTrainingAdapter;

public class ExerciseMyTrainingViewHolder extends BaseViewHolder {

    public final MyTrainingAdapter adapter;

    @BindView(R.id.rv_my_training)
    RecyclerView mRvTraining;

    /**
     * Set from outside and read on every click, so it can be assigned after construction. While it
     * is null, clicks are ignored.
     */
    public ExerciseHomeAdapter.OnCourseClickListener clickListener;

    public ExerciseMyTrainingViewHolder(View itemView) {
        super(itemView);
        // Uses mRvTraining right after super, so the view must already be bound by then. The
        // orientation is horizontal and not reversed.
        mRvTraining.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MyTrainingAdapter();
        mRvTraining.setAdapter(adapter);
        adapter.listener = new CourseClickListener(this);
    }
}
