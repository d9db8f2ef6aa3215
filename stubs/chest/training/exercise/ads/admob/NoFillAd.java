/*
 * Shared part of the AdMob ad network stand-ins (AdmobBannerAd, AdmobInterstitialAd,
 * AdmobNativeAd); the network can't be had here. It fills no ad: a load reports onAdFailed() on
 * the main thread, as a network with no fill does, so the wrappers' failure paths run.
 */
package chest.training.exercise.ads.admob;

import android.os.Handler;
import android.os.Looper;

import chest.training.exercise.ads.core.AdEventListener;

abstract class NoFillAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    final void reportNoFill() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
