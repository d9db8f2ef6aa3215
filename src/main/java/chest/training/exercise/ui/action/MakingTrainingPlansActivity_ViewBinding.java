/*
 * Butter Knife view binding for MakingTrainingPlansActivity. It binds the toolbar and the two day
 * text views to activity fields and routes clicks on those two views and the save button to the
 * activity's single onClick. Unbind clears the fields and detaches the three listeners, and may
 * run only once.
 */
package chest.training.exercise.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.view.Toolbar;

public class MakingTrainingPlansActivity_ViewBinding implements Unbinder {
	private MakingTrainingPlansActivity target;

	private View startDaysView;

	private View trainingDaysView;

	private View saveView;

	@UiThread
	public MakingTrainingPlansActivity_ViewBinding(final MakingTrainingPlansActivity target, View source) {
		this.target = target;

		View view;
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.tv_days, "field 'mStartDays' and method 'onClick'");
		// castView checks that the view found once is a TextView, so the same view serves as both
		// the field and the click source.
		target.mStartDays = Utils.castView(view, R.id.tv_days, "field 'mStartDays'", TextView.class);
		startDaysView = view;
		// All three listeners pass the clicked view, and onClick tells them apart by its ID.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_week_days, "field 'mTrainingDays' and method 'onClick'");
		target.mTrainingDays = Utils.castView(view, R.id.tv_week_days, "field 'mTrainingDays'", TextView.class);
		trainingDaysView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Save is bound only for clicks; no activity field holds it.
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MakingTrainingPlansActivity target = this.target;
		// A second unbind throws, since the target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mStartDays = null;
		target.mTrainingDays = null;

		// Detaching listeners drops their references to the activity through the anonymous
		// classes.
		startDaysView.setOnClickListener(null);
		startDaysView = null;
		trainingDaysView.setOnClickListener(null);
		trainingDaysView = null;
		saveView.setOnClickListener(null);
		saveView = null;
	}
}
