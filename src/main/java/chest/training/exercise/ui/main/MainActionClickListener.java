/*
 * Forwards every click to MainActivity.onBackFromWorkout, whichever view it came from; the view
 * argument is unused.
 */
package chest.training.exercise.ui.main;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackFromWorkout();
    }
}
