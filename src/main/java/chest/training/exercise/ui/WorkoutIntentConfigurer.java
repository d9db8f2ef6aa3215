/*
 * Intent initializer for the workout details page that writes the given start type and an
 * always-false EXTRA_IS_FIRST flag.
 */
package chest.training.exercise.ui;

import android.content.Intent;

import chest.training.exercise.base.ActivityLauncher;

/**
 * Intent extras for the workout details page.
 */
public final class WorkoutIntentConfigurer implements ActivityLauncher.IntentInitializer {
	private final boolean isFirst;
	private final String startType;

	public WorkoutIntentConfigurer(final String startType) {
		// The only constructor fixes this at false, so this initializer never marks a launch as
		// the first one.
		this.isFirst = false;
		this.startType = startType;
	}

	@Override
	public final void configure(final Intent intent) {
		intent.putExtra("EXTRA_IS_FIRST", isFirst);
		intent.putExtra("EXTRA_WORKOUT_DETAILS_START_TYPE", startType);
	}
}
