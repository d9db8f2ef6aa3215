/*
 * Connects ProfileFragment to its inflated view. The constructor fills nine display fields plus
 * the dot image, and attaches a debounced listener to each of six clickable views, all routed to
 * the fragment's single onClick, which switches on the view id. A missing id or a wrong view type
 * throws during lookup. Each clickable view is kept so that unbind can detach its listener. unbind
 * clears the fragment fields and listeners and may run only once.
 */
package chest.training.exercise.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private ProfileFragment target;

  private View newPointView;

  private View recodingView;

  private View workoutRecordingView;

  private View physicalView;

  private View settingView;

  private View remindView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
    target.mLowLevel = Utils.findRequiredViewAsType(source, R.id.tv_low_level, "field 'mLowLevel'", TextView.class);
    target.mHeightLevel = Utils.findRequiredViewAsType(source, R.id.tv_hight_level, "field 'mHeightLevel'", TextView.class);
    target.mLevelStart = Utils.findRequiredViewAsType(source, R.id.tv_level_start, "field 'mLevelStart'", TextView.class);
    target.mLevelEnd = Utils.findRequiredViewAsType(source, R.id.tv_level_end, "field 'mLevelEnd'", TextView.class);
    target.mLevelLack = Utils.findRequiredViewAsType(source, R.id.tv_level_lack, "field 'mLevelLack'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pl_progress, "field 'mProgress'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTitle'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mGroup'", ViewGroup.class);
    // The dot is both a field and a click target, so it is found once as a plain View and then
    // cast to ImageView for mPoint.
    view = Utils.findRequiredView(source, R.id.img_new_point, "field 'mPoint' and method 'onClick'");
    target.mPoint = Utils.castView(view, R.id.img_new_point, "field 'mPoint'", ImageView.class);
    newPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onClick tell the six sources apart by id.
        target.onClick(v);
      }
    });
    // The remaining clickable views get the same listener shape; each is kept in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_recoding, "method 'onClick'");
    recodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workout_recording, "method 'onClick'");
    workoutRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical, "method 'onClick'");
    physicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reaminder, "method 'onClick'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any later showUser or setNewBadgeVisible
    // call would throw NullPointerException.
    target.mScore = null;
    target.mLowLevel = null;
    target.mHeightLevel = null;
    target.mLevelStart = null;
    target.mLevelEnd = null;
    target.mLevelLack = null;
    target.mProgress = null;
    target.mTitle = null;
    target.mGroup = null;
    target.mPoint = null;

    // Each stored view loses its listener before its reference is dropped, so the views no longer
    // call into the fragment.
    newPointView.setOnClickListener(null);
    newPointView = null;
    recodingView.setOnClickListener(null);
    recodingView = null;
    workoutRecordingView.setOnClickListener(null);
    workoutRecordingView = null;
    physicalView.setOnClickListener(null);
    physicalView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    remindView.setOnClickListener(null);
    remindView = null;
  }
}
