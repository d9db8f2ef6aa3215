/*
 * Wires the two buttons of the end-workout dialog to their click handlers, and removes that wiring
 * again on unbind. The constructor looks up each required button in the inflated view and keeps a
 * reference to it. That reference is what lets unbind() detach the listener later. Each listener
 * is a debouncing listener, so a quick double tap triggers at most one handler call.
 */
package chest.training.exercise.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class EndWorkoutDialog_ViewBinding implements Unbinder {
  private EndWorkoutDialog target;

  private View closeCancelView;

  private View closeOkView;

  @UiThread
  public EndWorkoutDialog_ViewBinding(final EndWorkoutDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails at once, and the quoted text names
    // the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btn_close_cancel, "method 'onClickCloseCancel'");
    closeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_ok, "method 'onClickClose'");
    closeOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws instead of silently passing over views it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer keep it alive.
    closeCancelView.setOnClickListener(null);
    closeCancelView = null;
    closeOkView.setOnClickListener(null);
    closeOkView = null;
  }
}
