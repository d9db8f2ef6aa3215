/*
 * Binds a TimePickFragment to its layout. The hour and minute WheelPickers are looked up by id
 * into the fragment's fields. The OK and cancel views both forward clicks to the fragment's single
 * onClick, which branches on the view id. unbind clears the fields and listeners and may run only
 * once.
 */
package chest.training.exercise.ui.setting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class TimePickFragment_ViewBinding implements Unbinder {
    private TimePickFragment target;

    private View okView;
    private View cancelView;

    @UiThread
    public TimePickFragment_ViewBinding(final TimePickFragment target, View source) {
        this.target = target;

        View view;
        target.hourPicker = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'hourPicker'", WheelPicker.class);
        target.minutePicker = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'minutePicker'", WheelPicker.class);
        // Only a click handler is bound for this view, with no field, so the view is kept in
        // okView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onClick can tell OK from cancel by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimePickFragment target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourPicker = null;
        target.minutePicker = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
