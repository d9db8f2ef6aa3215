/*
 * Dialog fragment with a wheel offering the day counts 1 to 7. Callers set listener and
 * initialPosition before the view is created. onViewCreated fills the wheel and selects that
 * position, and either button reports the choice and dismisses.
 */
package chest.training.exercise.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.base.BaseDialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class DaysPicker extends BaseDialogFragment {
    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;
    private ArrayList<Integer> days;
    public DaysPicker.OnDaysPickedListener listener;
    /**
     * An index into the list, so 0 selects 1 day and 6 selects 7.
     */
    public int initialPosition = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_days_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(i + 1);
        }
        mPicker.setData(days);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        mPicker.setIndicatorSize(DisplayUtils.dpToPx(1));
        mPicker.setItemSpace(DisplayUtils.dpToPx(50));
        mPicker.setSelectedItemPosition(initialPosition);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        int position = mPicker.getCurrentItemPosition();
        if (listener != null) {
            // Both buttons report the day count at the current position, so position 2 gives 3;
            // the flag is true only for the cancel button. The dialog dismisses even without a
            // listener.
            listener.onPicked(view.getId() == R.id.tv_cancel, days.get(position));
        }
        dismiss();
    }
    public interface OnDaysPickedListener {
        void onPicked(boolean cancel, int days);
    }
}
