/*
 * Row holder for the summary card, with text views for the continued days, today's training time
 * and the total kilocalories. It adds no setup beyond the base holder.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class ExerciseSummaryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_continued)
    public TextView mContinuedDays;

    @BindView(R.id.tv_today_time)
    public TextView mTodayTime;

    @BindView(R.id.tv_kcal)
    public TextView mTotalKcal;

    public ExerciseSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
