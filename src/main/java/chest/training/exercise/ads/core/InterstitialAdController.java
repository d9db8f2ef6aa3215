package chest.training.exercise.ads.core;

/**
 * One ad network's interstitial. A null listener detaches the previous one.
 */
public interface InterstitialAdController {

    void setListener(AdEventListener listener);

    void load();

    boolean isReady();

    void show();

    void destroy();
}
