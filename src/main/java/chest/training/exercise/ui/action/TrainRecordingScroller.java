/*
 * Runnable that scrolls the activity's date list to its last item: with 7 items it scrolls to
 * position 6.
 */
package chest.training.exercise.ui.action;

final class TrainRecordingScroller implements Runnable {
  private final TrainRecordingActivity activity;

  TrainRecordingScroller(TrainRecordingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.mDateList.scrollToPosition(activity.dateAdapter.getItemCount() - 1);
  }
}
