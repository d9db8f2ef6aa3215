/*
 * Wraps an AdMob interstitial controller for one slot and throttles load requests. lastLoadTime
 * and needsReload together decide whether load starts a new request. needsReload starts true, is
 * cleared when a request starts, and is set again by onAdLoaded or onAdFailed. So while a request
 * is pending, repeated load calls within 30 minutes are skipped. Controller events are forwarded
 * to the latest listener passed to load, and loading, show and error events are tracked under
 * adUnitIds[0].
 */
package chest.training.exercise.ads;

import android.content.Context;
import android.text.TextUtils;

import chest.training.exercise.ads.admob.AdmobInterstitialAd;
import chest.training.exercise.ads.core.AdEventListener;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.ads.core.InterstitialAdController;
import chest.training.exercise.data.database.AdMobConfig;
import chest.training.exercise.util.Logger;
import chest.training.exercise.analytics.EventTracker;

public class InterstitialAd
        implements AdEventListener {

    private static final String               TAG          = InterstitialAd.class.getSimpleName();
    private              long                 lastLoadTime = 0;
    private              boolean              needsReload  = true;
    private              InterstitialAdController controller;
    public               AdListener           listener;
    private              String[]             adUnitIds;

    public InterstitialAd(Context context, String[] adUnitIds) {
        if (adUnitIds != null && adUnitIds.length > 1) {
            String adUnit = AdMobConfig.resolveAdUnit(adUnitIds[0]);

            if (!TextUtils.isEmpty(adUnit)) {
                this.controller = new AdmobInterstitialAd(context, adUnit);
                this.adUnitIds = adUnitIds;
            }
        }
    }

    public final void show() {
        if (isReady()) {
            controller.show();
            if (adUnitIds != null && adUnitIds.length > 0) {
                EventTracker.trackAds(adUnitIds[0], "Interstitial", "ads_show");
            }
        }
    }

    public final void load(AdListener listener) {
        if (controller != null) {
            // The listener is replaced even when the request is skipped, so the newest caller
            // receives the pending result.
            this.listener = listener;

            // A cached ad is reused for up to 30 minutes
            boolean isOutTime = System.currentTimeMillis() - lastLoadTime >= 1000 * 60 * 30;

            Logger.debug(TAG, "isOutTime" + isOutTime);
            if (isOutTime || needsReload) {
                Logger.debug(TAG, "OutTime load again");
                controller.setListener(this);
                controller.load();
                lastLoadTime = System.currentTimeMillis();
                needsReload = false;
                if (adUnitIds != null && adUnitIds.length > 0) {
                    EventTracker.trackAds(adUnitIds[0], "Interstitial", "ads_loading");
                }
            } else {
                Logger.debug(TAG, "read cache");
            }
        }
    }

    public final boolean isReady() {
        return controller != null && controller.isReady();
    }

    @Override
    public final void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Set after a result as well as after a failure, so the next load call always requests
        // again.
        needsReload = true;
    }

    @Override
    public final void onAdFailed() {
        if (listener != null) {
            listener.onAdFailed();
        }
        needsReload = true;
        if (adUnitIds != null && adUnitIds.length > 0) {
            EventTracker.trackAds(adUnitIds[0], "Interstitial", "ads_error");
        }
    }

    @Override
    public final void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdClicked() {
    }

    public final void destroy() {
        if (controller != null) {
            controller.setListener(null);
            controller.destroy();
            controller = null;
        }
        listener = null;
    }
}
