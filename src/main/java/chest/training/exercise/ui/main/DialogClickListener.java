/*
 * Handles the back dialog shown over MainActivity: the two text buttons each save a preference and
 * then finish the activity, while the close icon only clears the activity's backDialogShown flag
 * and leaves it open.
 */
package chest.training.exercise.ui.main;

import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.util.PrefsManager;

final class DialogClickListener implements ExerBackDialog.OnButtonClickListener {
    private final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        // Clicks from any other view id fall through with no effect.
        switch (view.getId()) {
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("REST_REMIND", true);
                activity.finish();
                break;
            case R.id.tv_below_btn:
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.finish();
                break;
            case R.id.iv_close:
                activity.backDialogShown = false;
                break;
        }
    }
}
