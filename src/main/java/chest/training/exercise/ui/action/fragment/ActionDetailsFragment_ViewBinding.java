/*
 * Binds `ActionDetailsFragment`'s view fields and its close click. The constructor looks up each
 * id in `source`, assigns the matching view to the fragment field, and makes `iv_toolbar_back`
 * call `onClose`. `unbind` reverses all of this and may run only once per instance. A required
 * lookup fails when the id is absent from the inflated layout.
 */
package chest.training.exercise.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ActionDetailsFragment_ViewBinding implements Unbinder {
    private ActionDetailsFragment target;

    /**
     * The close view is kept here so that `unbind` can detach the listener.
     */
    private View closeView;

    @UiThread
    public ActionDetailsFragment_ViewBinding(final ActionDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
        target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
        target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
        target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
        target.mLastView = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView'");
        target.mNextView = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView'");
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
        closeView = view;
        // A debouncing listener drops rapid repeated clicks, so a double tap does not run
        // `onClose` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionDetailsFragment target = this.target;
        // A second `unbind` on the same instance throws, because `target` was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so this binding no longer
        // holds the fragment.
        this.target = null;

        target.mActionAnimIv = null;
        target.mActionCountTv = null;
        target.mActionTitleTv = null;
        target.mActionDescTv = null;
        target.mLastView = null;
        target.mNextView = null;
        target.mBannerLayout = null;

        // Detaching the listener also releases the anonymous listener's captured reference to the
        // fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
