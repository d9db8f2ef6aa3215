/*
 * Holder for the summary row of the training record, with text views for total time, total days
 * and total kilocalories. It adds no setup.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class RecordingSummaryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_total)
    public TextView mTotalTime;

    @BindView(R.id.tv_total_days)
    public TextView mTotalDays;

    @BindView(R.id.tv_total_k_cal)
    public TextView mTotalKcal;

    public RecordingSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
