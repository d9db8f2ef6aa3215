/*
 * Builds the about screen from the base activity's hooks. createPresenter supplies a
 * ProfilePresenter, whose start and refresh call setUpdateVisible to show or hide the update row.
 * initView binds that row, so setUpdateVisible works only after initView has run, because mUpdate
 * is null before then.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.ui.setting.contract.ProfileContracts;
import chest.training.exercise.ui.setting.presenter.ProfilePresenter;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.MarketUtils;

import com.squareup.otto.Subscribe;

/**
 * About screen: app name and version, a "new version" row shown when the update config names a newer
 * version (it opens the store), and the privacy policy.
 */
public class AboutUsActivity extends BaseMvpActivity implements ProfileContracts.ProfileView, View.OnClickListener {

    private View mUpdate;

    @Override protected MvpContract.Presenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override protected void initView() {
        setupToolbar(findViewById(R.id.common_toolbar), R.string.about_us);
        setStatusBarStyle(true);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, AppInfo.getVersionName(this)));
        mUpdate = findViewById(R.id.ll_update);
        mUpdate.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
    }

    @Override public Context getViewContext() {
        return this;
    }

    @Override public void setUpdateVisible(boolean visibility) {
        mUpdate.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Only ll_update and ll_privacy have this listener, so any click that is not on the update row
     * opens the privacy policy.
     */
    @Override public void onClick(View view) {
        if (view.getId() == R.id.ll_update) {
            // The store page is opened for a fixed package name, not one read at runtime.
            MarketUtils.openStore("chest.training.exercise");
        } else {
            PrivacyActivity.start(this);
        }
    }

    /**
     * Runs when a FinishEvent arrives through Otto and closes this screen along with the others
     * that listen for it.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
