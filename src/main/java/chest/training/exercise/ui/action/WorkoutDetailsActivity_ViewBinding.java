/*
 * Connects WorkoutDetailsActivity's five view fields to its layout and routes taps on the back and
 * start views to onClose and gotoWorkout. The two clickable views are kept in fields so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package chest.training.exercise.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
  private WorkoutDetailsActivity target;

  private View backView;

  private View startButtonView;

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mActionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_action, "field 'mActionRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.training_program_title, "field 'mTitle'", TextView.class);
    // The view is looked up once and serves both the field, after a checked cast to ImageView, and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.training_program_back, "field 'mBack' and method 'onClose'");
    target.mBack = Utils.castView(view, R.id.training_program_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Taps reach onClose through doClick, and onClose leads to onBackPressed and its exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_start, "field 'mStartView' and method 'gotoWorkout'");
    target.mStartView = Utils.castView(view, R.id.button_start, "field 'mStartView'", FrameLayout.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.gotoWorkout();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailsActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionRecycler = null;
    target.mTitle = null;
    target.mBack = null;
    target.mStartView = null;
    target.mBannerLayout = null;

    // The listeners capture the activity, so removing them stops these views from holding it.
    backView.setOnClickListener(null);
    backView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
