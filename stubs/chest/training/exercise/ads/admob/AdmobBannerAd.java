/*
 * Stand-in for the AdMob ad network's banner, which can't be had here. It fills no ad: each
 * load() reports onAdFailed() on the main thread, as a network with no fill does, so the
 * wrappers' failure paths run.
 */
package chest.training.exercise.ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import chest.training.exercise.ads.core.AdEventListener;
import chest.training.exercise.ads.core.BannerAdController;

public class AdmobBannerAd implements BannerAdController {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;

    public AdmobBannerAd(Context context, String adUnitId) {
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(ViewGroup container) {
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
