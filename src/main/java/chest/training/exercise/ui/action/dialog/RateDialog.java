/*
 * A rating prompt that sorts taps by star level. One to three stars leads to the feedback path,
 * and four, five or the extra image leads to the app store. Both paths first call the optional
 * external listener, then dismiss the dialog and record that rating was clicked. Each dismissal
 * records the close time and increments a show counter in preferences.
 */
package chest.training.exercise.ui.action.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.MarketUtils;
import chest.training.exercise.util.PrefsManager;

public class RateDialog extends BaseDialogFragment {

    /**
     * An optional hook, set by the caller before showing; it receives the tapped view before the
     * dialog closes.
     */
    public View.OnClickListener feedbackListener;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_rate;
    }

    /**
     * Shows the dialog through the inherited fragmentManager and returns itself, so creation and
     * showing can be chained.
     */
    public final RateDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick({R.id.rate_dialog_star_one_img, R.id.rate_dialog_star_two_img, R.id.rate_dialog_star_three_img})
    public void onClickFeedback(View v) {
        if (null != feedbackListener) {
            feedbackListener.onClick(v);
        }
        dismiss();
        AppInfo.sendFeedback();
        // The same flag is set on both paths, so it records that some star was tapped, not which
        // one.
        PrefsManager.getInstance().putBoolean("CLICK_RATE", true);
    }

    /**
     * A high rating, or a tap on the extra image, opens the store listing for the app's own
     * package name.
     */
    @OnClick({R.id.rate_dialog_star_four_img, R.id.rate_dialog_star_five_img, R.id.rate_dialog_svg_img})
    public void onClickRate(View v) {
        if (null != feedbackListener) {
            feedbackListener.onClick(v);
        }
        dismiss();
        MarketUtils.openStore("chest.training.exercise");
        PrefsManager.getInstance().putBoolean("CLICK_RATE", true);
    }

    // Remembers when the dialog was closed and how often it has been shown.
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.log("RateDialog", "=============onDismiss=============>>>1:");
        PrefsManager.getInstance().putLong("RATE_CLOSE_TIME", System.currentTimeMillis());
        // The counter defaults to 0, so the first dismissal stores 1 and the third stores 3.
        int showNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
        PrefsManager.getInstance().putInt("RATE_SHOW_NUM", showNum + 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
