/*
 * Stand-in for the AdMob ad network's native ad, which can't be had here. It fills no ad: each
 * load() reports onAdFailed() on the main thread, as a network with no fill does, so the
 * wrappers' failure paths run.
 */
package chest.training.exercise.ads.admob;

import android.content.Context;
import android.view.ViewGroup;

import chest.training.exercise.ads.NativeAdStyle;
import chest.training.exercise.ads.core.NativeAdController;

public class AdmobNativeAd extends NoFillAd implements NativeAdController {

    public AdmobNativeAd(Context context, String adUnitId) {
    }

    @Override
    public void load(NativeAdStyle style) {
        reportNoFill();
    }

    @Override
    public void show(ViewGroup container) {
    }
}
