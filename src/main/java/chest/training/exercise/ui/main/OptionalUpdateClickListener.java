package chest.training.exercise.ui.main;

import android.view.View;

/**
 * Forwards any click to disableFollow; the clicked view is ignored.
 */
final class OptionalUpdateClickListener implements View.OnClickListener {

    private final MainActivity activity;

    OptionalUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disableFollow();
    }
}
