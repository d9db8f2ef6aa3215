/*
 * Fills the view fields of an ExerciseDetailsHeader from its inflated children and clears them
 * again on unbind. The constructor looks up nine ids in the source view, checking the type where
 * the field needs one. It keeps the target so that unbind can null every field. unbind may run
 * only once per binding.
 */
package chest.training.exercise.ui.action.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ExerciseDetailsHeader_ViewBinding implements Unbinder {
    private ExerciseDetailsHeader target;

    @UiThread
    public ExerciseDetailsHeader_ViewBinding(ExerciseDetailsHeader target, View source) {
        this.target = target;

        // Plain View lookups need no cast, while the AsType calls check that the found view is an
        // ImageView or AppCompatTextView. A missing id raises an error carrying the quoted field
        // description.
        target.mCourseView = Utils.findRequiredView(source, R.id.layout_workout_details_course, "field 'mCourseView'");
        target.mDescView = Utils.findRequiredView(source, R.id.layout_workout_details_desc, "field 'mDescView'");
        target.mWorkouFiv = Utils.findRequiredViewAsType(source, R.id.fiv_workout_details, "field 'mWorkouFiv'", ImageView.class);
        target.mWorkoutTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_title, "field 'mWorkoutTitleTv'", AppCompatTextView.class);
        target.mWorkoutTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_time, "field 'mWorkoutTimeTv'", AppCompatTextView.class);
        target.mWorkoutKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_kcal, "field 'mWorkoutKcalTv'", AppCompatTextView.class);
        target.mWorkoutLevelTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_level, "field 'mWorkoutLevelTv'", AppCompatTextView.class);
        target.mWorkoutDescTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_desc, "field 'mWorkoutDescTv'", AppCompatTextView.class);
        target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseDetailsHeader target = this.target;
        // Clearing target first makes any later unbind call throw instead of touching the header
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseView = null;
        target.mDescView = null;
        target.mWorkouFiv = null;
        target.mWorkoutTitleTv = null;
        target.mWorkoutTimeTv = null;
        target.mWorkoutKcalTv = null;
        target.mWorkoutLevelTv = null;
        target.mWorkoutDescTv = null;
        target.mActionTitleTv = null;
    }
}
