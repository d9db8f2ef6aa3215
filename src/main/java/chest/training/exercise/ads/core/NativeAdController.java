package chest.training.exercise.ads.core;

import android.view.ViewGroup;

import chest.training.exercise.ads.NativeAdStyle;

/**
 * One ad network's native ad, bound into the views that the style names. A null listener detaches
 * the previous one.
 */
public interface NativeAdController {

    void setListener(AdEventListener listener);

    void load(NativeAdStyle style);

    boolean isReady();

    void show(ViewGroup container);

    void destroy();
}
