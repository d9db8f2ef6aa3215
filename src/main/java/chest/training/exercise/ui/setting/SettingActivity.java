/*
 * Shows the settings screen: five rows share one click handler, which sends each to feedback,
 * sharing, the store page, the about screen or voice options. The activity's presenter comes from
 * createPresenter. Opening the about screen also asks that presenter to refresh through the toggle
 * contract, whose view side exposes setNewBadgeVisible to show or hide the new-item badge. A
 * FinishEvent on the Otto bus closes the screen.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.ui.setting.contract.ToggleContracts;
import chest.training.exercise.ui.setting.presenter.DataPresenter;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.MarketUtils;

import com.squareup.otto.Subscribe;

/**
 * 全局设置的主界面
 */
public class SettingActivity extends BaseMvpActivity implements ToggleContracts.ToggleView {
    @BindView(R.id.common_toolbar) Toolbar mToolbar;
    @BindView(R.id.iv_new) ImageView mNew;
    /**
     * OnClick casts the presenter field to ToggleContracts.TogglePresenter, so the presenter the
     * activity holds must implement that contract, or the about-us click throws
     * ClassCastException.
     */
    @Override protected MvpContract.Presenter createPresenter() {
        return new DataPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override public Context getViewContext() {
        return null;
    }

    /**
     * mToolbar is filled by the view binding from R.id.common_toolbar and is passed to
     * setupToolbar with the shared settings title string.
     */
    @Override protected void initView() {
        setupToolbar(mToolbar, R.string.common_setting);
        setStatusBarStyle(true);
    }

    /**
     * Any FinishEvent delivered by Otto closes this screen. Delivery only happens while this
     * object is registered on the bus.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    /**
     * The view binding wires each listed row id to this one method. The switch picks the action by
     * the clicked view's id, and any other id reaches default and does nothing.
     */
    @OnClick({
            R.id.ll_feedback, R.id.ll_share, R.id.ll_rate_us, R.id.ll_about_us, R.id.ll_voice_option
    }) void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                feedback();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.ll_rate_us:
                MarketUtils.openStore("chest.training.exercise");
                break;
            case R.id.ll_about_us:
                // The about screen is started first, then the presenter is asked to refresh, which
                // gives it the chance to update the new badge.
                ActivityLauncher.startActivity(this, AboutUsActivity.class, null);
                ((ToggleContracts.TogglePresenter) presenter).refresh();
                break;
            case R.id.ll_voice_option:
                OptionVoiceActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the app name as subject and wraps it in a system
     * chooser titled with the share string. FLAG_ACTIVITY_NEW_TASK is set on the chooser before it
     * starts.
     */
    private void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_name));
        String text = "";
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(shareIntent, getString(R.string.common_share));
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooser);
    }

    private void feedback() {
        AppInfo.sendFeedback();
    }

    /**
     * A hidden badge uses GONE rather than INVISIBLE, so it also gives up its layout space.
     */
    @Override public void setNewBadgeVisible(boolean visible) {
        mNew.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
