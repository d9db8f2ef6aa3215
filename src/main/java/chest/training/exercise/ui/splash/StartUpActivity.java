/*
 * Builds an interstitial from the openapp_inter ids in initPresenter. startAdFlow tries to show it
 * only for the share of launches set by openappFrequency in the ad config. A loaded ad first
 * reports onAdShown to the presenter and is then shown; closing it reports onAdShown again and
 * finishes, while a failed load finishes straight away. If the chance check fails, the presenter
 * gets onAdSkipped instead. The ad is destroyed and released in onDestroy.
 */
package chest.training.exercise.ui.splash;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.InterstitialAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.ui.splash.contract.StartUpContract;
import chest.training.exercise.ui.splash.presenter.StartUpPresenterImpl;

/**
 * Start screen that may show an opening interstitial. It finishes on an ad result, on closeScreen,
 * or on any FinishEvent.
 */
public class StartUpActivity extends BaseMvpActivity implements StartUpContract.StartUpView {
    @BindView(R.id.splash_layout)
    RelativeLayout mSplashLayout;

    private InterstitialAd interstitialAd;
    /**
     * onBackPressed checks this flag; while it is true, back is handled as usual.
     */
    private boolean allowBack = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_up;
    }

    @Override
    protected void initPresenter() {
        // The ad object is created here, after the base setup, so it exists before startAdFlow
        // loads it.
        super.initPresenter();
        //广告
        interstitialAd = new InterstitialAd(this, getResources().getStringArray(R.array.openapp_inter));
    }

    @Override
    protected void initView() {
        checkNavigationBar(this);
        followEnabled = false;
        reloadEnabled = false;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return new StartUpPresenterImpl();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        }
    }


    @Override
    public void startAdFlow() {
        //随机概率加载startApp
        boolean random = AdsConfigModel.passesPercentChance(ChestApplication.getAdConfig().openappFrequency);
        // passesPercentChance decides, on each call, whether to load the opening ad at all.
        if (random) {
            interstitialAd.load(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The presenter is told before show is called; the null checks skip this work
                    // once the presenter or the ad is gone.
                    if (presenter != null) ((StartUpContract.StartUpPresenter) presenter).onAdShown();
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailed() {
                    //在Splash页面加载广告，如果失败，直接跳转主页面。
                    if (presenter != null) finish();
                }

                @Override
                public void onAdClosed() {
                    // Closing the ad reports onAdShown and then finishes; if there is no
                    // presenter, the screen stays open.
                    if (presenter != null) {
                        ((StartUpContract.StartUpPresenter) presenter).onAdShown();
                        finish();
                    }
                }
            });
        } else {
            // When the ad is skipped, only the presenter is notified; this method does not finish
            // the activity.
            if (presenter != null) ((StartUpContract.StartUpPresenter) presenter).onAdSkipped();
        }
        //不管出不出都要进行加载。
        ChestApplication.loadInterstitial();

        AdsConfigModel.passesPercentChance(ChestApplication.getAdConfig().quitappFrequency);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the ad to null here also makes the onAdLoaded guard skip show if a load callback
        // arrives after destruction.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Otto delivers a posted FinishEvent here while this activity is registered on the bus, and
     * the screen then closes.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
