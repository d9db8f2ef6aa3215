/*
 * Header for the workout details screen: it inflates its layout directly into this FrameLayout and
 * binds the child views to fields. Every constructor calls initViews, so the fields are filled as
 * soon as construction ends. getCourseView and getDescView give callers the course and description
 * sections.
 */
package chest.training.exercise.ui.action.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chest.training.exercise.R;

/**
 * 课程详情头部控件
 */
public class ExerciseDetailsHeader extends FrameLayout {
    /**
     * The bound fields below are package-private so the binding class can assign them.
     */
    private LayoutInflater inflater;
    @BindView(R.id.layout_workout_details_course)
    View mCourseView;
    @BindView(R.id.layout_workout_details_desc)
    View mDescView;
    @BindView(R.id.fiv_workout_details)
    ImageView mWorkouFiv;
    @BindView(R.id.txt_workout_title)
    AppCompatTextView mWorkoutTitleTv;
    @BindView(R.id.txt_workout_time)
    AppCompatTextView mWorkoutTimeTv;
    @BindView(R.id.txt_workout_kcal)
    AppCompatTextView mWorkoutKcalTv;
    @BindView(R.id.txt_workout_level)
    AppCompatTextView mWorkoutLevelTv;
    @BindView(R.id.txt_workout_desc)
    AppCompatTextView mWorkoutDescTv;
    @BindView(R.id.txt_action_title)
    AppCompatTextView mActionTitleTv;

    public ExerciseDetailsHeader(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ExerciseDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExerciseDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        inflater.inflate(R.layout.item_workout_action_header, this, true);

        // bind must come after inflate, because it looks the views up among the children that
        // inflate added to this header.
        ButterKnife.bind(this, this);
    }

    public View getCourseView() {
        return mCourseView;
    }

    public View getDescView() {
        return mDescView;
    }
}
