/*
 * Row holder for the weekly plan card, with an edit view, a week row, a summary text and one text
 * view per day. The constructor also collects the day views, in day order, into a list.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExercisePlanViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_edit)
    public View mEdit;

    @BindView(R.id.ll_week)
    public LinearLayout mWeek;

    @BindView(R.id.tv_training_summary)
    public TextView mTrainingSummary;

    @BindView(R.id.tv_one)
    public TextView mOneTv;

    @BindView(R.id.tv_two)
    public TextView mTwoTv;

    @BindView(R.id.tv_three)
    public TextView mThreeTv;

    @BindView(R.id.tv_four)
    public TextView mFourTv;

    @BindView(R.id.tv_five)
    public TextView mFiveTv;

    @BindView(R.id.tv_six)
    public TextView mSixTv;

    @BindView(R.id.tv_seven)
    public TextView mSevenTv;

    /**
     * Created after super returns and before the constructor body fills it. Index 0 is mOneTv and
     * index 6 is mSevenTv, so dayViews.get(2) gives mThreeTv.
     */
    public List<TextView> dayViews = new ArrayList<>();

    public ExercisePlanViewHolder(View itemView) {
        super(itemView);
        // Reads the seven day fields right after super, so they must be bound by then; otherwise
        // the list holds seven nulls.
        dayViews.add(mOneTv); dayViews.add(mTwoTv); dayViews.add(mThreeTv); dayViews.add(mFourTv);
        dayViews.add(mFiveTv); dayViews.add(mSixTv); dayViews.add(mSevenTv);
    }

}
