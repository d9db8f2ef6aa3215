package chest.training.exercise.ui.action;

/**
 * Pads the bottom of the record view by the banner height so the banner does not cover it. The
 * height is read when run, after layout.
 */
final class PaddingUpdater implements Runnable {
  private final TrainRecordingActivity.BannerAdListener adapter;

  PaddingUpdater(TrainRecordingActivity.BannerAdListener adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    TrainRecordingActivity.BannerAdListener adapter = this.adapter;
    adapter.activity.mRecoding.setPadding(0, 0, 0, adapter.activity.mBannerLayout.getHeight());
  }
}
