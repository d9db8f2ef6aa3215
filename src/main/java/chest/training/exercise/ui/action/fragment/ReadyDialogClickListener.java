/*
 * Handles the two buttons of the ready screen's ExerBackDialog. The upper button stores
 * REST_REMIND as true and the lower stores the current time under CLOSE_APP_TIME. Both then call
 * finishCourse, and other ids do nothing.
 */
package chest.training.exercise.ui.action.fragment;

import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.util.PrefsManager;

final class ReadyDialogClickListener implements ExerBackDialog.OnButtonClickListener {
  private final ExerciseReadyFragment fragment;

  ReadyDialogClickListener(ExerciseReadyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClick(View target) {
    switch (target.getId()) {
      case R.id.tv_above_btn:
        PrefsManager.getInstance().putBoolean("REST_REMIND", true);
        fragment.finishCourse();
        break;

      case R.id.tv_below_btn:
        // Stored as epoch milliseconds from System.currentTimeMillis.
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
        fragment.finishCourse();
        break;

      default:
        break;
    }
  }
}
