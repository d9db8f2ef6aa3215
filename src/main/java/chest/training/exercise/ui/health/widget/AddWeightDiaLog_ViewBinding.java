/*
 * Connects an AddWeightDiaLog to its inflated layout. The constructor looks up each required view
 * by id, stores it into the dialog's fields, and routes the cancel, OK and month-arrow clicks to
 * the dialog's single onClick. unbind reverses this by clearing the fields and click listeners,
 * and it can only run once. A layout missing any of these ids fails when the binding is
 * constructed, not on first use.
 */
package chest.training.exercise.ui.health.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class AddWeightDiaLog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and it doubles as the already-cleared flag.
     */
    private AddWeightDiaLog target;

    /**
     * The four click views are kept only so unbind can detach their listeners.
     */
    private View preMonthView;
    private View cancelView;
    private View okView;
    private View nextMonthView;

    @UiThread
    public AddWeightDiaLog_ViewBinding(final AddWeightDiaLog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field or method in that error.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
        target.mWeightGroup = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mWeightGroup'", RadioGroup.class);
        target.mkg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mkg'", RadioButton.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
        target.mWeekView = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mWeekView'", RecyclerView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
        target.weightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'weightError'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");

        // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable post
        // has run on the main thread.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });

        okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");

        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });

        preMonthView = Utils.findRequiredView(source, R.id.fl_pre_month, "method 'onClick'");

        preMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });

        nextMonthView = Utils.findRequiredView(source, R.id.fl_next_month, "method 'onClick'");

        nextMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddWeightDiaLog target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mContainer = null;
        target.mWeightGroup = null;
        target.mkg = null;
        target.mWeight = null;
        target.mWeekView = null;
        target.mMonth = null;
        target.weightError = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the dialog.
        cancelView.setOnClickListener(null);

        cancelView = null;

        okView.setOnClickListener(null);

        okView = null;

        preMonthView.setOnClickListener(null);

        preMonthView = null;

        nextMonthView.setOnClickListener(null);

        nextMonthView = null;

    }
}
