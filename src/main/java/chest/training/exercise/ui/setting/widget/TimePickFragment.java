/*
 * Shows a dialog with two cyclic wheels for picking an hour (00–23) and a minute (00–59). Callers
 * set hourIndex and minuteIndex as the starting wheel positions, and an optional listener, before
 * the view is created. onViewCreated builds the two label lists and configures both wheels.
 * Pressing OK reports the labels at the current wheel positions to the listener, and either button
 * then dismisses the dialog.
 */
package chest.training.exercise.ui.setting.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;
import chest.training.exercise.util.DisplayUtils;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class TimePickFragment extends BaseDialogFragment {

    @BindView(R.id.wheel_hour)
    WheelPicker hourPicker;
    @BindView(R.id.wheel_minute)
    WheelPicker minutePicker;

    /**
     * These are positions in the label lists, and they are read once in onViewCreated; both lists
     * start at 00, so hour index 7 selects "07".
     */
    public int hourIndex;
    public int minuteIndex;
    public TimeSelectListener listener;
    /**
     * Built in onViewCreated. onClick indexes these lists with wheel positions, so they must match
     * the data given to the pickers.
     */
    private ArrayList<String> hours;
    private ArrayList<String> minutes;

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    // A position maps straight to a label; for example, minute position 5 gives
                    // "05".
                    int hourPosition = hourPicker.getCurrentItemPosition();
                    int minutePosition = minutePicker.getCurrentItemPosition();
                    listener.onTimeSelected(hours.get(hourPosition), minutes.get(minutePosition));
                }
                break;
            case R.id.tv_cancel:
            // Cancel and any other id fall through to dismiss without calling the listener.
            default:
                break;
        }
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_time_pick;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are padded to two digits: 9 becomes "09", while 10 stays "10".
        hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String hour;
            if (i <= 9) hour = "0".concat(String.valueOf(i));
            else hour = String.valueOf(i);

            hours.add(hour);
        }
        minutes = createMinutes();

        //hour ---------------------------------
        hourPicker.setData(hours);
        //显示区域，单项
        hourPicker.setIndicator(true);
        //显示条目
        hourPicker.setVisibleItemCount(3);
        hourPicker.setAtmospheric(true);
        //滑动是否带滚轮动感
        hourPicker.setCurved(true);
        //初始指针位置
        hourPicker.setSelectedItemPosition(hourIndex);
        //显示区域高
        hourPicker.setIndicatorSize(DisplayUtils.dpToPx(1));
        // Indicator size and item spacing are converted from dp, so the wheel keeps the same
        // proportions across screen densities.
        hourPicker.setItemSpace(DisplayUtils.dpToPx(50));
        //循环滚动
        hourPicker.setCyclic(true);

        //minute ---------------------------------
        minutePicker.setData(minutes);
        //显示区域
        minutePicker.setIndicator(true);
        //显示数量
        minutePicker.setVisibleItemCount(3);
        minutePicker.setAtmospheric(true);
        //滑动是否带滚轮动感
        minutePicker.setCurved(true);
        //初始指针位置
        minutePicker.setSelectedItemPosition(minuteIndex);
        minutePicker.setIndicatorSize(DisplayUtils.dpToPx(1));
        minutePicker.setItemSpace(DisplayUtils.dpToPx(50));
        //循环滚动
        minutePicker.setCyclic(true);
    }

    public interface TimeSelectListener {
        void onTimeSelected(String hour, String minute);
    }

    /**
     * Uses the same two-digit labelling as the hour list, for 0 through 59, giving 60 entries.
     */
    private static ArrayList<String> createMinutes(){
        ArrayList<String> ls = new ArrayList<>();
        for(int i=0; i < 60; i++){
            if(i <= 9){
                ls.add("0".concat(String.valueOf(i)));
            }else{
                ls.add(String.valueOf(i));
            }
        }
        return ls;
    }
}
