package chest.training.exercise.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import chest.training.exercise.R;
import chest.training.exercise.ads.admob.AdmobNativeAd;
import chest.training.exercise.ads.core.AdEventListener;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.ads.core.NativeAdController;
import chest.training.exercise.data.database.AdMobConfig;
import chest.training.exercise.util.Logger;
import chest.training.exercise.analytics.EventTracker;

/**
 * Wraps an AdMob native-ad controller for one slot, with the same request throttling as
 * InterstitialAd. load starts a request only when 30 minutes have passed since the last one or
 * when needsReload is set. needsReload is cleared on request and set again by onAdLoaded or
 * onAdFailed. Each request passes a NativeAdStyle naming the R.layout.item_workout_native_ad
 * layout and its view ids, which the controller uses for the ad's views. Events go to the last
 * listener given to load and are tracked under adUnitIds[0]. show(container) does nothing until
 * the controller reports ready.
 */
public class NativeAd implements AdEventListener {

    private static final String           TAG          = NativeAd.class.getSimpleName();
    private              long             lastLoadTime = 0;
    private              boolean          needsReload  = true;
    private              NativeAdController controller;
    public               AdListener       listener;
    private              String[]         adUnitIds;

    /**
     * At least two ids are required, but only the first is resolved and used; with an empty
     * resolution there is no controller and every method does nothing.
     */
    public NativeAd(Context context, String[] adUnitIds) {
        if (adUnitIds != null && adUnitIds.length > 1) {
            String adUnit = AdMobConfig.resolveAdUnit(adUnitIds[0]);
            if (!TextUtils.isEmpty(adUnit)) {
                this.controller = new AdmobNativeAd(context, adUnit);
                this.adUnitIds = adUnitIds;
            }
        }
    }

    /**
     * Repeats load with the stored listener, so it is throttled the same way; before any load the
     * listener is null and events are not forwarded.
     */
    public final void reload() {
        load(listener);
    }

    public final void show(ViewGroup container) {
        if (isReady()) {
            controller.show(container);
            if (adUnitIds != null && adUnitIds.length > 0) {
                EventTracker.trackAds(adUnitIds[0], "Native", "ads_show");
            }
        }
    }

    public final void load(AdListener listener) {
        if (controller != null) {
            // Replaced even when the request is skipped, so the newest caller gets the pending
            // result.
            this.listener = listener;
            // A cached ad is reused for up to 30 minutes
            boolean isOutTime = System.currentTimeMillis() - lastLoadTime >= 1000 * 60 * 30;
            Logger.debug(TAG, "isOutTime" + isOutTime);
            if (isOutTime || needsReload) {
                Logger.debug(TAG, "OutTime load again");
                controller.setListener(this);
                // The style is rebuilt on each request; build succeeds because a layout id is set.
                controller.load(new NativeAdStyle.Builder().setTitleTextId(R.id.ads_title_text)
                                                           .setContentTextId(R.id.ads_content_text)
                                                           .setIconId(R.id.ads_icon)
                                                           .setCoverId(R.id.ads_cover)
                                                           .setCoverImgId(R.id.ads_cover_img)
                                                           .setActionId(R.id.ads_action)
                                                           .setLayoutId(R.layout.item_workout_native_ad)
                                                           .build());
                lastLoadTime = System.currentTimeMillis();
                needsReload = false;
                if (adUnitIds != null && adUnitIds.length > 0) {
                    EventTracker.trackAds(adUnitIds[0], "Native", "ads_loading");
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
        Logger.info(TAG, "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onAdLoaded();
        }
        needsReload = true;
    }

    @Override
    public final void onAdFailed() {
        Logger.info(TAG, "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onAdFailed();
        }
        // Marking a reload after a failure lets the next load retry without waiting 30 minutes.
        needsReload = true;
        if (adUnitIds != null && adUnitIds.length > 0) {
            EventTracker.trackAds(adUnitIds[0], "Native", "ads_error");
        }
    }

    @Override
    public final void onAdClosed() {
        Logger.info(TAG, "===============onAdClosed==========>>>1:");
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdClicked() {
        Logger.info(TAG, "===============onAdClicked==========>>>1:");
    }

    /**
     * Detaches this wrapper before destroying the controller and drops the listener; later calls
     * find no controller.
     */
    public final void destroy() {
        if (controller != null) {
            controller.setListener(null);
            controller.destroy();
            controller = null;
        }
        listener = null;
    }
}
