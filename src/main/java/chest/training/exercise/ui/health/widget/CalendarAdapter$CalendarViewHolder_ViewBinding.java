/*
 * Binds a calendar cell's day-number and weekday TextViews into a CalendarViewHolder by id, and
 * unbind nulls them again, throwing if it is called twice.
 */
package chest.training.exercise.ui.health.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
    private CalendarAdapter.CalendarViewHolder target;

    @UiThread
    public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target, View source) {
        this.target = target;

        // Throws if the item layout lacks either id or gives it a different view type.
        target.mMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDay'", TextView.class);
        target.mWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mWeekDay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarAdapter.CalendarViewHolder target = this.target;
        // The nulled target marks this binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mMonthDay = null;
        target.mWeekDay = null;

    }
}
