/*
 * Holder for one cell of the date row, with one text view for the weekday and one for the day of
 * the month. It adds no setup.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

/**
 * 描述：日历选择
 */
public class RecordDateViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_sun)
    public TextView mWeek;

    @BindView(R.id.tv_sun_date)
    public TextView mDayOfMonth;

    public RecordDateViewHolder(View itemView) {
        super(itemView);
    }
}
