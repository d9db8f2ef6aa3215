/*
 * Binds a WonderfulDialog's content TextView and wires the cancel icon to its onViewClicked
 * through a debouncing click listener; unbind undoes both and may run only once.
 */
package chest.training.exercise.ui.action.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class WonderfulDialog_ViewBinding implements Unbinder {
  private WonderfulDialog target;

  private View cancelView;

  @UiThread
  public WonderfulDialog_ViewBinding(final WonderfulDialog target, View source) {
    this.target = target;

    View view;
    // The string argument names the field or method in the error raised when the id is absent from
    // source.
    target.mTvWonderfulContent = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_content, "field 'mTvWonderfulContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulDialog target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWonderfulContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
