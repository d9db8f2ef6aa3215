package chest.training.exercise.ads.core;

/**
 * Events a controller reports to the wrapper that registered itself.
 */
public interface AdEventListener {

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();

    void onAdClicked();
}
