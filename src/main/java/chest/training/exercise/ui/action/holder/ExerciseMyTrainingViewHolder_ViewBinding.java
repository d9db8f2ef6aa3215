/*
 * Fills and clears the list-view field of an ExerciseMyTrainingViewHolder: the constructor looks
 * the view up in the row, and unbind sets it back to null.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ExerciseMyTrainingViewHolder_ViewBinding implements Unbinder {
    private ExerciseMyTrainingViewHolder target;

    @UiThread
    public ExerciseMyTrainingViewHolder_ViewBinding(ExerciseMyTrainingViewHolder target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a RecyclerView; the quoted text
        // names the field in that error.
        target.mRvTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_training, "field 'mRvTraining'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseMyTrainingViewHolder target = this.target;
        // Because target is cleared right below, a second unbind fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTraining = null;
    }
}
