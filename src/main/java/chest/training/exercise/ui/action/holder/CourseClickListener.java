/*
 * Relays a click on an item of the holder's course list to the holder's course listener, passing
 * the clicked view and the course found at that position.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;

import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.model.SportsCourse;

/**
 * 课程监听
 */
final class CourseClickListener implements ItemClickAdapter.OnItemClickListener {

    private final ExerciseMyTrainingViewHolder holder;

    CourseClickListener(ExerciseMyTrainingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(int id, int position, View view) {
        // The position indexes the adapter's courses list at click time. The lookup runs even when
        // no listener is set, and with a null listener the click is simply dropped.
        SportsCourse data = holder.adapter.courses.get(position);
        if (holder.clickListener != null) {
            holder.clickListener.onCourseClick(view, data);
        }
    }

}
