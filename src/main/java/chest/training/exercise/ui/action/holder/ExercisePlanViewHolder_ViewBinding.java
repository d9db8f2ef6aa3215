/*
 * Looks up each view of an ExercisePlanViewHolder in the given row and stores it in the matching
 * field, and later sets those fields back to null. The lookup and the clearing cover the same ten
 * fields. unbind is one-shot: it can run only once per binding.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ExercisePlanViewHolder_ViewBinding implements Unbinder {
    private ExercisePlanViewHolder target;

    @UiThread
    public ExercisePlanViewHolder_ViewBinding(ExercisePlanViewHolder target, View source) {
        this.target = target;

        // mEdit is stored as a plain View, so any view type with this id is accepted; every other
        // lookup here also checks the class.
        target.mEdit = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEdit'");
        target.mWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'mWeek'", LinearLayout.class);
        target.mTrainingSummary = Utils.findRequiredViewAsType(source, R.id.tv_training_summary, "field 'mTrainingSummary'", TextView.class);
        // The seven day views are looked up one by one. A row missing any of them makes this
        // constructor throw, leaving the fields assigned before it already set.
        target.mOneTv = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mOneTv'", TextView.class);
        target.mTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTwoTv'", TextView.class);
        target.mThreeTv = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mThreeTv'", TextView.class);
        target.mFourTv = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mFourTv'", TextView.class);
        target.mFiveTv = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mFiveTv'", TextView.class);
        target.mSixTv = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'mSixTv'", TextView.class);
        target.mSevenTv = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'mSevenTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExercisePlanViewHolder target = this.target;
        // A second call throws, because target is set to null just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared. The holder's dayViews list keeps its own references to the
        // seven day views.
        target.mEdit = null;
        target.mWeek = null;
        target.mTrainingSummary = null;
        target.mOneTv = null;
        target.mTwoTv = null;
        target.mThreeTv = null;
        target.mFourTv = null;
        target.mFiveTv = null;
        target.mSixTv = null;
        target.mSevenTv = null;
    }
}
