package chest.training.exercise.ui.main;

import android.view.View;

/**
 * Forwards any click to clearSkipFinish; the clicked view is ignored.
 */
final class MainThirdClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainThirdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearSkipFinish();
    }
}
