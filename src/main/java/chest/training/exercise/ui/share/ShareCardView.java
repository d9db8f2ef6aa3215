/*
 * A frame that inflates the share card layout into itself once its own XML inflation finishes,
 * then binds four TextViews. It fills the course name from the course held in the WorkoutState
 * singleton. The title, time and kcal views are public; this class sets only the course name.
 */
package chest.training.exercise.ui.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chest.training.exercise.R;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.CommonUtils;

public class ShareCardView extends FrameLayout {

    @BindView(R.id.tv_share_card_title)
    public TextView mShareTitleTv;
    @BindView(R.id.tv_share_course_name)
    TextView mShareCourseNameTv;
    @BindView(R.id.tv_share_time)
    public TextView mShareTimeTv;
    @BindView(R.id.tv_share_kcal)
    public TextView mShareKcalTv;

    private SportsCourse course;


    public ShareCardView(@NonNull Context context) {
        super(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the card's views become children of this frame and binding
        // against this finds them.
        inflater.inflate(R.layout.layout_share_card, this, true);
        // Binding must come after inflation, because the bound ids exist only once the layout has
        // been added.
        ButterKnife.bind(this, this);

        // The course is read once here; a later change in WorkoutState does not update the card.
        course = WorkoutState.getInstance().course;
        if (CommonUtils.isNotNull(course)){
            int courseType = course.getCourseType();
            // If the name lookup throws, the course name view keeps the text the layout gave it.
            try {
                String courseName = SportsCourseRepo.getCourseName(courseType);
                mShareCourseNameTv.setText(courseName);
            }catch (Exception e){}
        }

    }

}
