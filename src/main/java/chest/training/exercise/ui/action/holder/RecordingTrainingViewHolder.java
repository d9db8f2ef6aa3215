/*
 * Holder for one row of the training record. It holds a title group with a date and the course
 * totals, plus the name, time, kilocalories and index of one course.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class RecordingTrainingViewHolder extends BaseViewHolder {

    /**
     * mTitle is a ViewGroup, not a text view; it is bound from R.id.fl_group.
     */
    @BindView(R.id.fl_group)
    public ViewGroup mTitle;

    @BindView(R.id.tv_data)
    public TextView mDate;

    @BindView(R.id.tv_course_total_time)
    public TextView mCourseTotalTime;

    @BindView(R.id.tv_course_total_k_cal)
    public TextView mCourseTotalKcal;

    @BindView(R.id.tv_course_name)
    public TextView mCourseName;

    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;

    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKcal;

    @BindView(R.id.tv_course_index)
    public TextView mCourseIndex;

    public RecordingTrainingViewHolder(View itemView) {
        super(itemView);
    }

}
