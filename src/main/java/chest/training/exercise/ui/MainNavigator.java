/*
 * Static launch helpers for the splash and notification screens, built on
 * ActivityLauncher.startActivity with an IntentInitializer. createSplashIntent builds the same
 * splash extras but returns the intent unstarted.
 */
package chest.training.exercise.ui;

import android.content.Context;
import android.content.Intent;

import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.ui.setting.NotificationActivity;
import chest.training.exercise.ui.splash.SplashActivity;

public final class MainNavigator extends ActivityLauncher {

	/**
	 * Opens the splash screen with the given notification click extra.
	 */
	public static void startSplashActivity(final Context context, final String clickNotify) {
		startActivity(context, SplashActivity.class, new ClickNotifyExtra(clickNotify));
	}

	/**
	 * Opens the notification page in a new task.
	 */
	public static void startNotificationActivity(final Context context) {
		// The lambda serves as the IntentInitializer; FLAG_ACTIVITY_NEW_TASK lets the launch work
		// when the context is not an Activity, such as a service or receiver.
		startActivity(context, NotificationActivity.class, intent -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * The extra keys match ClickNotifyExtra's, so both routes into SplashActivity give it the same
	 * extras; keep them in step.
	 */
	public static Intent createSplashIntent(final Context context, final boolean closeRestTimingRemind,
	                                        final String clickNotify) {

		final Intent intent = new Intent(context, SplashActivity.class);
		intent.putExtra("CLOSE_REST_TIMING_REMIND", closeRestTimingRemind);
		intent.putExtra("EXTRA_CLICK_NOTIFY", clickNotify);

		return intent;
	}
}
