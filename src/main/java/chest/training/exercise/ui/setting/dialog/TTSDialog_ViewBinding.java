/*
 * Connects a TTSDialog to its inflated layout. The constructor looks up the message, OK and cancel
 * TextViews by id, stores them in the dialog's fields, and routes clicks on the two buttons to
 * onOK and onCancel. unbind reverses this once, clearing the dialog's fields and the click
 * listeners.
 */
package chest.training.exercise.ui.setting.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class TTSDialog_ViewBinding implements Unbinder {
    private TTSDialog target;

    private View okView;
    private View cancelView;

    @UiThread
    public TTSDialog_ViewBinding(final TTSDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is not a TextView, so the
        // layout must contain all three ids.
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.personal_dialog_msg, "field 'mContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_dialog_ok, "field 'mOkTv' and method 'onOK'");
        target.mOkTv = Utils.castView(view, R.id.personal_dialog_ok, "field 'mOkTv'", TextView.class);
        // The clicked views are kept here so unbind can detach their listeners later.
        okView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run onOK
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOK();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_dialog_cancel, "field 'mCancelTv' and method 'onCancel'");
        target.mCancelTv = Utils.castView(view, R.id.personal_dialog_cancel, "field 'mCancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TTSDialog target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTv = null;
        target.mOkTv = null;
        target.mCancelTv = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
