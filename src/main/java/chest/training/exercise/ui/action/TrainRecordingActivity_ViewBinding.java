/*
 * Connects TrainRecordingActivity's seven view fields to the views of its layout by id, and clears
 * them again on unbind.
 */
package chest.training.exercise.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.view.Toolbar;

public class TrainRecordingActivity_ViewBinding implements Unbinder {
  private TrainRecordingActivity target;

  /**
   * source must contain every bound id, since each lookup below is required.
   */
  @UiThread
  public TrainRecordingActivity_ViewBinding(TrainRecordingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, and the error message names the field
    // being bound.
    target.mBlackToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_black, "field 'mBlackToolBar'", Toolbar.class);
    target.mRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'mRecoding'", RecyclerView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
    target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
    target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.mBlackToolBar = null;
    target.mRecoding = null;
    target.mBannerLayout = null;
    target.mTotalTime = null;
    target.mTotalDays = null;
    target.mTotalKcal = null;
    target.mDateList = null;
  }
}
