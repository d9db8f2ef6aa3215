/*
 * Binds the three text fields of a growth-record row holder to views in its item layout, and
 * clears them again. The constructor looks up each view by id and fails at once if one is missing
 * or has another type. unbind nulls both the fields and the stored target.
 */
package chest.training.exercise.ui.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding implements Unbinder {
  private GrowthRecordingAdapter.ProfileRecordingViewHolder target;

  @UiThread
  public GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding(GrowthRecordingAdapter.ProfileRecordingViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mVitality = Utils.findRequiredViewAsType(source, R.id.tv_vitality, "field 'mVitality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordingAdapter.ProfileRecordingViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mVitality = null;
  }
}
