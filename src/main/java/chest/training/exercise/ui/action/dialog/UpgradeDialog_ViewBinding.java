/*
 * Binds the title text view of the upgrade dialog and a debounced close handler to its close icon.
 * unbind() clears the title field and the listener, and throws if it is called a second time.
 */
package chest.training.exercise.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class UpgradeDialog_ViewBinding implements Unbinder {
  private UpgradeDialog target;

  private View closeView;

  @UiThread
  public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no TextView with this id.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
    // The close icon is stored only to remove its listener later; it is not exposed as a field on
    // the dialog.
    view = Utils.findRequiredView(source, R.id.iv_upgrade_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the dialog's field can be cleared after the binding drops its own
    // reference.
    UpgradeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
