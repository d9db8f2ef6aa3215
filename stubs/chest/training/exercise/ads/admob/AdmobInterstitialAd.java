/*
 * Stand-in for the AdMob ad network's interstitial, which can't be had here. It fills no ad: each
 * load() reports onAdFailed() on the main thread, as a network with no fill does, so the
 * wrappers' failure paths run.
 */
package chest.training.exercise.ads.admob;

import android.content.Context;

import chest.training.exercise.ads.core.InterstitialAdController;

public class AdmobInterstitialAd extends NoFillAd implements InterstitialAdController {

    public AdmobInterstitialAd(Context context, String adUnitId) {
    }

    @Override
    public void load() {
        reportNoFill();
    }

    @Override
    public void show() {
    }
}
