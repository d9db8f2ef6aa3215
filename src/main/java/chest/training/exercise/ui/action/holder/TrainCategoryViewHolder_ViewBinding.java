/*
 * Fills the six views of a TrainCategoryViewHolder from the course card layout and sets them to
 * null on unbind, which may run only once.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class TrainCategoryViewHolder_ViewBinding implements Unbinder {
    private TrainCategoryViewHolder target;

    @UiThread
    public TrainCategoryViewHolder_ViewBinding(TrainCategoryViewHolder target, View source) {
        this.target = target;

        // Lookups run in field order. If one view is missing or has the wrong class, the call
        // throws and the fields after it stay unset.
        target.mCourseBg = Utils.findRequiredViewAsType(source, R.id.img_course_bg, "field 'mCourseBg'", ImageView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
        target.mCourseKCal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKCal'", TextView.class);
        // The rv_hard view is checked as a RatingBar, matching the field's type.
        target.mCourseHard = Utils.findRequiredViewAsType(source, R.id.rv_hard, "field 'mCourseHard'", RatingBar.class);
        target.mCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mCourseLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainCategoryViewHolder target = this.target;
        // Throws on a second unbind, because target is nulled just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseBg = null;
        target.mCourseName = null;
        target.mCourseTime = null;
        target.mCourseKCal = null;
        target.mCourseHard = null;
        target.mCourseLevel = null;
    }
}
