package chest.training.exercise.ui.main;

import android.view.View;

/**
 * Forwards any click to disableFollow; the clicked view is ignored.
 */
final class ForceUpdateClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ForceUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disableFollow();
    }
}
