/*
 * RxJava consumer, for any value type, that ignores every value it receives.
 */
package chest.training.exercise.base;

import io.reactivex.functions.Consumer;

public class NoOpConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {

    }
}
