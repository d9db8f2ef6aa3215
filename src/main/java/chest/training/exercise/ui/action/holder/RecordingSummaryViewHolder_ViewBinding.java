/*
 * Stores the three summary text views of a RecordingSummaryViewHolder and clears them on unbind,
 * which is allowed only once.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class RecordingSummaryViewHolder_ViewBinding implements Unbinder {
    private RecordingSummaryViewHolder target;

    @UiThread
    public RecordingSummaryViewHolder_ViewBinding(RecordingSummaryViewHolder target, View source) {
        this.target = target;

        // mTotalTime comes from R.id.tv_total. Each lookup throws on a missing view or on one that
        // is not a TextView.
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
        target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
        target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingSummaryViewHolder target = this.target;
        // Guards against a second unbind. target is set to null right after, so the clearing below
        // runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalTime = null;
        target.mTotalDays = null;
        target.mTotalKcal = null;
    }
}
