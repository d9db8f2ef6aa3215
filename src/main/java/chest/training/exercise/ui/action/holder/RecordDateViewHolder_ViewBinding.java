/*
 * Binds mWeek and mDayOfMonth of a RecordDateViewHolder to the tv_sun and tv_sun_date views, and
 * sets both back to null on unbind.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class RecordDateViewHolder_ViewBinding implements Unbinder {
    private RecordDateViewHolder target;

    @UiThread
    public RecordDateViewHolder_ViewBinding(RecordDateViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not a TextView.
        target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mWeek'", TextView.class);
        target.mDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_sun_date, "field 'mDayOfMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDateViewHolder target = this.target;
        // After one unbind target is null, so any further call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeek = null;
        target.mDayOfMonth = null;
    }
}
