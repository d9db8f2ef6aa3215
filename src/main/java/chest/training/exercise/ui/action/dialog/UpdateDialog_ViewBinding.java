/*
 * Fills the three view fields of the update dialog and attaches debounced click handlers to its
 * close icon and update button. The close icon is bound twice: once as the mCloseImg field and
 * once as the onClose trigger. That is why it is looked up once and then cast. unbind() clears the
 * dialog's fields and the listeners, and refuses to run twice.
 */
package chest.training.exercise.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateButtonView;

  private View closeView;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Looks up the view and checks its type in one call; a missing or wrongly typed view makes
    // binding fail with the quoted field name.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mCloseImg' and method 'onClose'");
    // Reuses the view found above and casts it to ImageView for the field, instead of looking it
    // up a second time.
    target.mCloseImg = Utils.castView(view, R.id.iv_dialog_close, "field 'mCloseImg'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_btn, "method 'onUpdate'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the dialog reachable after this.target is set to null, so its view fields
    // can still be cleared below.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the dialog object from holding on to views of a layout that has
    // been destroyed.
    target.mTitleTv = null;
    target.mContentTv = null;
    target.mCloseImg = null;

    closeView.setOnClickListener(null);
    closeView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
