/*
 * Finds the footer's bottom layout in the row and stores it in the holder, then clears it again on
 * unbind.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class LoadMoreHolder_ViewBinding implements Unbinder {
    private LoadMoreHolder target;

    @UiThread
    public LoadMoreHolder_ViewBinding(LoadMoreHolder target, View source) {
        this.target = target;

        // The view must be a RelativeLayout to match the field's type; otherwise the lookup
        // throws.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_bottom_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadMoreHolder target = this.target;
        // Fails on a second call, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
    }
}
