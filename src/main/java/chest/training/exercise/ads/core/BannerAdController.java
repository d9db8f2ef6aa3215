package chest.training.exercise.ads.core;

import android.view.ViewGroup;

/**
 * One ad network's banner. A null listener detaches the previous one.
 */
public interface BannerAdController {

    void setListener(AdEventListener listener);

    void load();

    boolean isReady();

    void show(ViewGroup container);

    void destroy();
}
