/*
 * Requests Long.MAX_VALUE on subscription, which Reactive Streams treats as unbounded demand, so
 * the source is never held back.
 */
package chest.training.exercise.base;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public final class UnboundedSubscriber implements Consumer<Subscription> {

    @Override
    public final void accept(Subscription s) throws Exception {
        s.request(Long.MAX_VALUE);
    }

}
