package chest.training.exercise.util;

import io.reactivex.disposables.Disposable;

/**
 *  RxJava Utility methods.
 */
public final class DisposeUtils {

    /**
     * Clean up disposable object.
     *
     * @param disposable disposable object
     */
    public static void disposeIfActive(Disposable disposable) {
        // Null and already disposed values are ignored, so repeated calls are harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
