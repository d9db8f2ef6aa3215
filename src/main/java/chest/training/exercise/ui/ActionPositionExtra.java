/*
 * Intent initializer that puts one exercise position into the launch intent under the key
 * ActionDetailsActivity reads to choose which exercise to show first.
 */
package chest.training.exercise.ui;

import android.content.Intent;

import chest.training.exercise.base.ActivityLauncher;

public final class ActionPositionExtra implements ActivityLauncher.IntentInitializer {
	private final int position;

	public ActionPositionExtra(final int position) {
		this.position = position;
	}

	@Override
	public final void configure(final Intent intent) {
		intent.putExtra("EXTRA_ACTION_DETAILS_POSITION", position);
	}
}
