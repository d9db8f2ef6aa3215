package chest.training.exercise.ui.main;

import android.view.View;

/**
 * Forwards any click to clearSkipResume; the clicked view is ignored.
 */
final class MainSecondClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainSecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearSkipResume();
    }
}
