/*
 * Butter Knife view binding for ActionDetailsActivity. The constructor finds each required view by
 * ID, assigns it to the activity's field, and attaches debounced click listeners that call
 * onLastAction, onNextAction and onClose. It keeps its own references to the clickable views so
 * unbind can detach their listeners after clearing the activity's fields. Unbind may run only
 * once.
 */
package chest.training.exercise.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ActionDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the binding as cleared.
	 */
	private ActionDetailsActivity target;

	/**
	 * Kept so unbind can remove the listener even after the activity's own field is nulled.
	 */
	private View lastActionView;

	private View nextActionView;

	/**
	 * The close button has no activity field, so this reference is the only way to reach it on
	 * unbind.
	 */
	private View closeView;

	@UiThread
	public ActionDetailsActivity_ViewBinding(final ActionDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the view is missing from the layout or has a different type, so layout and
		// fields must stay in step.
		target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
		target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
		target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
		target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onLastAction'");
		target.mLastView = view;
		lastActionView = view;
		// Butter Knife's debouncing listener drops further clicks until the current one has been
		// handled, on top of the activity's own isFastClick check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onLastAction();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onNextAction'");
		target.mNextView = view;
		nextActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onNextAction();
			}
		});
		target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
		// Bound only for its click method; no activity field receives this view.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ActionDetailsActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mActionAnimIv = null;
		target.mActionCountTv = null;
		target.mActionTitleTv = null;
		target.mActionDescTv = null;
		target.mLastView = null;
		target.mNextView = null;
		target.mBannerLayout = null;

		// Listeners are removed so the views no longer hold the anonymous listeners, which
		// reference the activity.
		lastActionView.setOnClickListener(null);
		lastActionView = null;
		nextActionView.setOnClickListener(null);
		nextActionView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
