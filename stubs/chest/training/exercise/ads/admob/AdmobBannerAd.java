/*
 * Stand-in for the AdMob ad network's banner, which can't be had here. It fills no ad: each
 * load() reports onAdFailed() on the main thread, as a network with no fill does, so the
 * wrappers' failure paths run.
 */
package chest.training.exercise.ads.admob;

import android.content.Context;
import android.view.ViewGroup;

import chest.training.exercise.ads.core.BannerAdController;

public class AdmobBannerAd extends NoFillAd implements BannerAdController {

    public AdmobBannerAd(Context context, String adUnitId) {
    }

    @Override
    public void load() {
        reportNoFill();
    }

    @Override
    public void show(ViewGroup container) {
    }
}
