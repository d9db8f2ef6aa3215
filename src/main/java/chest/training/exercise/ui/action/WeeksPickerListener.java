/*
 * Takes the week-day picker result and, unless cancelled, stores the picked index as the plan's
 * start day and shows that day's name from weekDayNames.
 */
package chest.training.exercise.ui.action;

import chest.training.exercise.ui.action.widget.WeeksPicker;

final class WeeksPickerListener implements WeeksPicker.OnWeeksPickedListener {
  private final MakingTrainingPlansActivity activity;

  WeeksPickerListener(MakingTrainingPlansActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPicked(boolean cancelled, int day) {
    if (!cancelled) {
      activity.startDay = day;
      // The index must lie within weekDayNames, or the lookup throws.
      activity.mStartDays.setText(activity.weekDayNames[day]);
    }
  }
}
