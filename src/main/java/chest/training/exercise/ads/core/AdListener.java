package chest.training.exercise.ads.core;

/**
 * Caller-side ad callbacks. Every method is a no-op by default, so a caller overrides only the
 * events it needs.
 */
public interface AdListener {

    default void onAdLoaded() {
    }

    default void onAdFailed() {
    }

    default void onAdClosed() {
    }

    default void onAdClicked() {
    }
}
