/*
 * Fills the three views of a NoDataHolder from the row layout and sets them back to null on
 * unbind, which may run only once.
 */
package chest.training.exercise.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class NoDataHolder_ViewBinding implements Unbinder {
    private NoDataHolder target;

    @UiThread
    public NoDataHolder_ViewBinding(NoDataHolder target, View source) {
        this.target = target;

        // Each of the three lookups checks that the id exists and that the view has the field's
        // type, and throws otherwise.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.common_no_data_layout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.common_no_data_img, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.common_no_data_txt, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDataHolder target = this.target;
        // target acts as the one-shot guard. It is cleared before the fields, so a repeat call
        // stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.mImageView = null;
        target.mTextView = null;
    }
}
