/*
 * Holder for one course card in a training category list. It holds a background image, the course
 * name, time and kilocalories, a rating bar held in mCourseHard, and a level text.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class TrainCategoryViewHolder extends BaseViewHolder {

    @BindView(R.id.img_course_bg)
    public ImageView mCourseBg;

    @BindView(R.id.tv_course_name)
    public TextView mCourseName;

    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;

    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKCal;

    /**
     * This is a RatingBar, not a RecyclerView, even though its id is rv_hard.
     */
    @BindView(R.id.rv_hard)
    public RatingBar mCourseHard;

    @BindView(R.id.tv_level)
    public TextView mCourseLevel;

    public TrainCategoryViewHolder(View itemView) {
        super(itemView);
    }

}
