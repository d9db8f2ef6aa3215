/*
 * Takes the result of the days picker and, unless the user cancelled, stores the picked count on
 * the plan-making activity and shows it through its dayCountFormat string.
 */
package chest.training.exercise.ui.action;

import chest.training.exercise.ui.action.widget.DaysPicker;

final class DaysPickerListener implements DaysPicker.OnDaysPickedListener {
  private final MakingTrainingPlansActivity activity;

  DaysPickerListener(MakingTrainingPlansActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPicked(boolean cancelled, int day) {
    if (!cancelled) {
      activity.trainingDays = day;
      activity.mTrainingDays.setText(String.format(activity.dayCountFormat, day));
    }
  }
}
