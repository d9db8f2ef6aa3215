/*
 * Shows one exercise at a time from the action list shared through SessionActionCache, starting at
 * the index passed in the intent. initPresenter copies the list and reads the index, and initView
 * either finishes on an empty list or shows the exercise and loads a banner ad. The previous and
 * next buttons move the index through WorkoutViewUtils.adjustIndex and redraw. Bus events close
 * the page or restart the animation. The screen stays on only while the activity is resumed.
 */
package chest.training.exercise.ui.action;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import chest.training.exercise.R;
import chest.training.exercise.ads.BannerAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.bus.model.StateFlags;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.util.AnimationUtils;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.Logger;

import java.util.ArrayList;

/**
 * Exercise details page
 */
public class ActionDetailsActivity extends BaseActivity {
	@BindView(R.id.image_animation) ImageView mActionAnimIv;

	@BindView(R.id.txt_action_count) TextView mActionCountTv;

	@BindView(R.id.txt_action_title) TextView mActionTitleTv;

	@BindView(R.id.txt_action_desc) TextView mActionDescTv;

	@BindView(R.id.btn_action_switch_last) View mLastView;

	@BindView(R.id.btn_action_switch_next) View mNextView;

	@BindView(R.id.banner_layout) FrameLayout mBannerLayout;

	/**
	 * Filled once in initPresenter with the cache's current actions; later changes to the cache
	 * are not reflected here.
	 */
	private ArrayList<SportsAction> actions = new ArrayList<>();
	/**
	 * Zero-based index into actions; displayPosition is always position + 1 for the on-screen
	 * counter, so index 2 shows as 3.
	 */
	private int position = 0;
	private int displayPosition = 0;

	private AnimationDrawable animation;

	private BannerAd bannerController;

	/**
	 * Builds a fresh frame animation for the action and replaces the animation field, so onDestroy
	 * stops only the most recent drawable.
	 */
	private void showAction(final SportsAction action) {
		mActionAnimIv.setVisibility(View.VISIBLE);
		animation = AnimationUtils.createAnimationDrawable(action);
		mActionAnimIv.setImageDrawable(animation);
		animation.start();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_exercise_details;
	}

	@Override
	protected final void initPresenter() {
		// get the exercise position
		if (CommonUtils.isNotNull(getIntent())) {
			// Defaults to the first exercise when the extra is missing; the key matches the one
			// ActionPositionExtra writes.
			position = getIntent().getIntExtra("EXTRA_ACTION_DETAILS_POSITION", 0);
		}

		displayPosition = position + 1;
		actions.addAll(SessionActionCache.getInstance().actions);
	}

	@Override
	protected final void initView() {

		// An empty cache closes the page before any views, status bar or ad are set up.
		if (CommonUtils.isEmptyCollection(actions)) {
			finish();
		} else {
			showCurrentAction();
			setStatusBarStyle(true);
			bannerController = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
			bannerController.load(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The banner layout is shown only after a successful load; a failed load
					// leaves its visibility unchanged.
					mBannerLayout.setVisibility(View.VISIBLE);
					bannerController.show(mBannerLayout);
				}

				@Override
				public void onAdFailed() {

				}

				@Override
				public void onAdClosed() {
					mBannerLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	protected final void initData() {
	}

	private void showCurrentAction() {
		if (CommonUtils.isNotEmptyCollection(actions)) {
			final SportsAction action = actions.get(position);
			if (CommonUtils.isNotNull(action)) {
				Logger.debug(className, action.toString());
				showAction(action);
				WorkoutViewUtils.setFormattedText(mActionTitleTv, action.getActionId());
				WorkoutViewUtils.setParagraphText(mActionDescTv, action.getActionId());
				WorkoutViewUtils.setActionCount(mActionCountTv, displayPosition, actions.size());
				WorkoutViewUtils.updateSwitchButtons(mLastView, mNextView, displayPosition, actions.size());
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Finish the current activity
	 */
	@OnClick(R.id.iv_toolbar_back)
	public void onClose() {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Stops a running frame animation before teardown.
		if (CommonUtils.isNotNull(animation) && animation.isRunning()) {
			animation.stop();
		}

		super.onDestroy();
		if (bannerController != null) {
			// The anonymous AdListener holds a reference to this activity, so it is detached
			// before the ad is destroyed and the reference dropped.
			bannerController.listener = null;
			bannerController.destroy();
			bannerController = null;
		}
	}

	/**
	 * Close action details
	 */
	@Subscribe
	public void onFinishReceive(final FinishEvent event) {
		finish();
	}

	@OnClick(R.id.btn_action_switch_last)
	public void onLastAction() {
		// isFastClick throttles repeated taps, and the empty check guards actions.get in
		// showCurrentAction.
		if (!isFastClick() && !CommonUtils.isEmptyCollection(actions)) {
			// The first argument selects the direction, 0 here and 1 in onNextAction;
			// displayPosition is then recomputed to stay one ahead.
			position = WorkoutViewUtils.adjustIndex(0, position, actions.size());
			displayPosition = position + 1;
			showCurrentAction();
		}
	}

	@Subscribe
	public void onNetWorkEvent(final StateFlags state) {
		// Any other state is ignored; on STATE_PAUSED a new drawable for the current exercise
		// replaces the old one and starts.
		if (state.state == StateFlags.STATE_PAUSED) {
			showAction(actions.get(position));
		}
	}

	@OnClick(R.id.btn_action_switch_next)
	public void onNextAction() {
		if (!isFastClick() && !CommonUtils.isEmptyCollection(actions)) {
			position = WorkoutViewUtils.adjustIndex(1, position, actions.size());
			displayPosition = position + 1;
			showCurrentAction();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flag here and adding it in onResume keeps the screen on only while this
		// page is in the foreground.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
