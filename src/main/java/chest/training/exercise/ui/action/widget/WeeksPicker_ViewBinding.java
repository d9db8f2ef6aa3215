/*
 * Connects a WeeksPicker to its inflated layout. The wheel goes into mPicker, and the OK and
 * cancel views get debouncing click listeners that call onclick with the clicked view, whose id
 * tells the two apart. unbind undoes this, and may run only once.
 */
package chest.training.exercise.ui.action.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class WeeksPicker_ViewBinding implements Unbinder {
    private WeeksPicker target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View viewOk;
    private View viewCancel;

    @UiThread
    public WeeksPicker_ViewBinding(final WeeksPicker target, View source) {
        this.target = target;

        View view;
        target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeeksPicker target = this.target;
        // Throws on a second unbind because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicker = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
