/*
 * Stores the splash layout's RelativeLayout, found by id, in StartUpActivity's field and clears it
 * in unbind. A second unbind throws, because target is already null.
 */
package chest.training.exercise.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class StartUpActivity_ViewBinding implements Unbinder {
    private StartUpActivity target;

    @UiThread
    public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks splash_layout or that view is not a
        // RelativeLayout.
        target.mSplashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'mSplashLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashLayout = null;
    }
}
