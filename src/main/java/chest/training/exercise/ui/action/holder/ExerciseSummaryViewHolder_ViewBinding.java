/*
 * Binds the three text views of an ExerciseSummaryViewHolder from its row and clears them on
 * unbind. After that, this binding cannot be used again.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ExerciseSummaryViewHolder_ViewBinding implements Unbinder {
    private ExerciseSummaryViewHolder target;

    @UiThread
    public ExerciseSummaryViewHolder_ViewBinding(ExerciseSummaryViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, naming the field
        // in the message.
        target.mContinuedDays = Utils.findRequiredViewAsType(source, R.id.tv_continued, "field 'mContinuedDays'", TextView.class);
        target.mTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'mTodayTime'", TextView.class);
        target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'mTotalKcal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseSummaryViewHolder target = this.target;
        // The null check, together with clearing target below, lets unbind work only once; a
        // repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContinuedDays = null;
        target.mTodayTime = null;
        target.mTotalKcal = null;
    }
}
