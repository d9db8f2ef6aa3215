/*
 * Dialog fragment with a wheel listing the strings of the week array resource; it reports the
 * chosen index rather than the string. Callers set listener and initialPosition before the view is
 * created. onViewCreated fills the wheel and selects that index, and either button reports the
 * choice and dismisses.
 */
package chest.training.exercise.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.base.BaseDialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;

public class WeeksPicker extends BaseDialogFragment {
    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;
    private ArrayList<String> weeks;
    public OnWeeksPickedListener listener;
    public int initialPosition = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.weeks_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        weeks = new ArrayList<>();
        // The strings come from the application instance's resources rather than from the
        // fragment's context.
        String[] arr = ChestApplication.getInstance().getResources()
                .getStringArray(R.array.week);
        weeks.addAll(Arrays.asList(arr));
        mPicker.setData(weeks);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        mPicker.setSelectedItemPosition(initialPosition);
        mPicker.setIndicatorSize(DisplayUtils.dpToPx(1));
        mPicker.setItemSpace(DisplayUtils.dpToPx(50));
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        int position = mPicker.getCurrentItemPosition();
        if (listener != null) {
            // Reports the wheel position itself, with the flag true only for the cancel button;
            // the dialog closes even without a listener.
            listener.onPicked(view.getId() == R.id.tv_cancel, position);
        }
        dismiss();
    }

    public interface OnWeeksPickedListener {
        void onPicked(boolean cancel, int index);
    }
}
