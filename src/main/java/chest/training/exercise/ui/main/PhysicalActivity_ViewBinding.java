/*
 * Looks up the content frame and the toolbar in the inflated layout and stores them into
 * PhysicalActivity's fields, throwing if either is missing; unbind clears them and may run only
 * once.
 */
package chest.training.exercise.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class PhysicalActivity_ViewBinding implements Unbinder {
  private PhysicalActivity target;

  @UiThread
  public PhysicalActivity_ViewBinding(PhysicalActivity target, View source) {
    this.target = target;

    target.mPhysicalContent = Utils.findRequiredViewAsType(source, R.id.fl_physical_content, "field 'mPhysicalContent'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhysicalContent = null;
    target.mToolbar = null;
  }
}
