/*
 * Connects a DaysPicker to its inflated layout: it assigns the wheel to mPicker and routes clicks
 * on the OK and cancel views through debouncing listeners to onclick. unbind reverses this and may
 * run only once. The button views are kept only so their listeners can be removed.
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

public class DaysPicker_ViewBinding implements Unbinder {
    private DaysPicker target;

    private View viewOk;
    private View viewCancel;

    @UiThread
    public DaysPicker_ViewBinding(final DaysPicker target, View source) {
        this.target = target;

        View view;
        // The quoted descriptions name the field or method in the error raised when a required
        // view id is missing.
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
        DaysPicker target = this.target;
        // A second unbind fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicker = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
