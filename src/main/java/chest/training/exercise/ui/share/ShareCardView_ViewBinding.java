/*
 * Looks up the share card's title, course name, time and kcal TextViews by id and stores them in
 * the ShareCardView's fields. unbind sets those fields back to null and throws if it runs a second
 * time. No click listeners are bound, so nothing else needs detaching.
 */
package chest.training.exercise.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class ShareCardView_ViewBinding implements Unbinder {
    private ShareCardView target;

    @UiThread
    public ShareCardView_ViewBinding(ShareCardView target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing or is not a TextView, so the layout must hold all
        // four ids.
        target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_card_title, "field 'mShareTitleTv'", TextView.class);
        target.mShareCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_course_name, "field 'mShareCourseNameTv'", TextView.class);
        target.mShareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'mShareTimeTv'", TextView.class);
        target.mShareKcalTv = Utils.findRequiredViewAsType(source, R.id.tv_share_kcal, "field 'mShareKcalTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareTitleTv = null;
        target.mShareCourseNameTv = null;
        target.mShareTimeTv = null;
        target.mShareKcalTv = null;
    }
}
