/*
 * Runnable that sets the recording view's bottom padding to the banner layout's current height, so
 * the content is not hidden behind the banner.
 */
package chest.training.exercise.ui.action;

final class PaddingUpdater implements Runnable {
  private final TrainRecordingActivity.BannerAdListener listener;

  PaddingUpdater(TrainRecordingActivity.BannerAdListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.mRecoding.setPadding(0, 0, 0, listener.activity.mBannerLayout.getHeight());
  }
}
