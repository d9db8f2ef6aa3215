/*
 * Looks up the eight views of a RecordingTrainingViewHolder in the row and assigns them to its
 * fields, then sets the same eight fields to null on unbind. The constructor throws as soon as one
 * lookup fails, leaving the fields assigned before it already set.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class RecordingTrainingViewHolder_ViewBinding implements Unbinder {
    private RecordingTrainingViewHolder target;

    @UiThread
    public RecordingTrainingViewHolder_ViewBinding(RecordingTrainingViewHolder target, View source) {
        this.target = target;

        // fl_group is checked only against ViewGroup, so any layout container passes. The other
        // seven views must be TextViews.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'mTitle'", ViewGroup.class);
        // mDate is bound from R.id.tv_data.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mDate'", TextView.class);
        target.mCourseTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_course_total_time, "field 'mCourseTotalTime'", TextView.class);
        target.mCourseTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_total_k_cal, "field 'mCourseTotalKcal'", TextView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
        target.mCourseKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKcal'", TextView.class);
        target.mCourseIndex = Utils.findRequiredViewAsType(source, R.id.tv_course_index, "field 'mCourseIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingTrainingViewHolder target = this.target;
        // unbind runs once: target is cleared before the fields, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDate = null;
        target.mCourseTotalTime = null;
        target.mCourseTotalKcal = null;
        target.mCourseName = null;
        target.mCourseTime = null;
        target.mCourseKcal = null;
        target.mCourseIndex = null;
    }
}
