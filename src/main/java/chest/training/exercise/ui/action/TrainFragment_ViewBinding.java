/*
 * Butter Knife view binding for TrainFragment that assigns the list and title views to the
 * fragment's fields and clears them again on unbind.
 */
package chest.training.exercise.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class TrainFragment_ViewBinding implements Unbinder {
	private TrainFragment target;

	@UiThread
	public TrainFragment_ViewBinding(TrainFragment target, View source) {
		this.target = target;

		target.mTrainList = Utils.findRequiredViewAsType(source, R.id.rv_train_content, "field 'mTrainList'", RecyclerView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TrainFragment target = this.target;
		// Guards against a second unbind, which throws once the target has been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTrainList = null;
		target.mTitle = null;
	}
}
