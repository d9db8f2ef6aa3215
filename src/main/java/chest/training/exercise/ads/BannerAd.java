/*
 * Wraps an AdMob banner controller for one ad slot, forwarding controller events to a caller's
 * AdListener and tracking loading, show and error events under the slot key. If the constructor
 * cannot build a controller, every method does nothing and isReady stays false. Use it in this
 * order: load, wait for onAdLoaded, then show(container). After destroy the object stays inert.
 */
package chest.training.exercise.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import chest.training.exercise.ads.admob.AdmobBannerAd;
import chest.training.exercise.ads.core.AdEventListener;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.ads.core.BannerAdController;
import chest.training.exercise.data.database.AdMobConfig;
import chest.training.exercise.util.Logger;
import chest.training.exercise.analytics.EventTracker;

public class BannerAd
        implements AdEventListener {

    private static final String       TAG = BannerAd.class.getSimpleName();
    private        String[]         adUnitIds;
    private        BannerAdController controller;
    public         AdListener       listener;

    /**
     * At least two ids are required, but only adUnitIds[0] is read; it is resolved through
     * AdMobConfig. When resolution yields an empty string, adUnitIds stays null, so the tracking
     * guards skip too.
     */
    public BannerAd(Context context, String[] adUnitIds) {
        if (adUnitIds != null && adUnitIds.length > 1) {
            String adUnit = AdMobConfig.resolveAdUnit(adUnitIds[0]);
            if (!TextUtils.isEmpty(adUnit)) {
                controller = new AdmobBannerAd(context, adUnit);
                this.adUnitIds = adUnitIds;
            }
        }
    }

    public final void show(ViewGroup container) {
        if (isReady()) {
            controller.show(container);
            if (adUnitIds != null && adUnitIds.length > 0) {
                EventTracker.trackAds(adUnitIds[0], "Banner", "ads_show");
            }
        }
    }

    public final void load(AdListener listener) {
        if (controller != null) {
            this.listener = listener;
            // Registers this wrapper, not the caller's listener, so failures are tracked before
            // being forwarded.
            controller.setListener(this);
            controller.load();
            if (adUnitIds != null && adUnitIds.length > 0) {
                EventTracker.trackAds(adUnitIds[0], "Banner", "ads_loading");
            }
        }
    }


    public final boolean isReady() {
        return controller != null && controller.isReady();
    }

    public final void destroy() {
        if (controller != null) {
            // The listener is detached before destroy, so no callback reaches this object during
            // teardown.
            controller.setListener(null);
            controller.destroy();
            controller = null;
        }
        listener = null;
    }

    @Override
    public final void onAdLoaded() {
        Logger.info(TAG, "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdFailed() {
        Logger.info(TAG, "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onAdFailed();
        }
        // A failure is forwarded and tracked but not retried here; reloading is up to the caller.
        if (adUnitIds != null && adUnitIds.length > 0) {
            EventTracker.trackAds(adUnitIds[0], "Banner", "ads_error");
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
}
