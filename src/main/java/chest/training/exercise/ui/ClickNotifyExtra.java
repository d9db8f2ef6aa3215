/*
 * Intent initializer for the splash screen that always writes a false CLOSE_REST_TIMING_REMIND
 * flag next to the given notification-click string.
 */
package chest.training.exercise.ui;

import android.content.Intent;

import chest.training.exercise.base.ActivityLauncher;

final class ClickNotifyExtra implements ActivityLauncher.IntentInitializer {
	private final boolean closeRestTimingRemind;
	private final String clickNotify;

	ClickNotifyExtra(final String clickNotify) {
		// The only constructor fixes this at false; to send true, build the intent with
		// MainNavigator.createSplashIntent instead.
		this.closeRestTimingRemind = false;
		this.clickNotify = clickNotify;
	}

	@Override
	public final void configure(final Intent intent) {
		intent.putExtra("CLOSE_REST_TIMING_REMIND", closeRestTimingRemind);
		intent.putExtra("EXTRA_CLICK_NOTIFY", clickNotify);
	}
}
