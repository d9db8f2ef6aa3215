/*
 * RxJava error handler that accepts any Throwable and drops it.
 */
package chest.training.exercise.base;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
    }
}
