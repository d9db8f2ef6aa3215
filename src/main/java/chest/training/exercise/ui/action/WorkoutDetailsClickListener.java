/*
 * Handles the two buttons of the exit dialog on the workout details screen. Both buttons end the
 * workout through the activity, and each first records a different preference; any other view id
 * does nothing.
 */
package chest.training.exercise.ui.action;

import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.util.PrefsManager;

final class WorkoutDetailsClickListener implements ExerBackDialog.OnButtonClickListener {
  private final WorkoutDetailsActivity activity;

  WorkoutDetailsClickListener(WorkoutDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(View v) {
    switch (v.getId()) {
      case R.id.tv_below_btn: {
        // The lower button stores the current time in milliseconds under CLOSE_APP_TIME before
        // exiting.
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
        activity.exitWorkout();
        break;
      }
      case R.id.tv_above_btn: {
        // The upper button sets REST_REMIND to true instead of recording a time.
        PrefsManager.getInstance().putBoolean("REST_REMIND", true);
        activity.exitWorkout();
        break;
      }
      default: {
        break;
      }
    }
  }
}
