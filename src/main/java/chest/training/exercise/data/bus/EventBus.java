/*
 * Routes posts, registrations and unregistrations through one shared static Otto Bus, and makes
 * each call on the bus itself happen on the Android main thread. createBus must run first: until
 * it does, all three methods return without doing anything. A caller already on the main thread
 * reaches the bus directly and synchronously. Any other thread schedules the call with RxJava's
 * main-thread scheduler and returns before it runs. Every Throwable from the bus is caught and
 * logged with only the tag, so callers never see a failure.
 */
package chest.training.exercise.data.bus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.os.Looper;

import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.Logger;

import com.squareup.otto.Bus;

public class EventBus {

	/**
	 * Shared by all three methods; each createBus call replaces it.
	 */
	private static Bus bus;

	public static String TAG = EventBus.class.getSimpleName();


    /**
     * Each call builds a fresh Bus, so subscribers registered on the previous one are not carried
     * over.
     */
    public static Bus createBus() {
        bus = new Bus();
        return bus;
    }


	/**
	 * 发布事件
	 */
	public static void post(final Object event) {
		if (bus == null)
			return;
		// Compares threads, not loopers; only the main thread takes the direct path.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			try {
				bus.post(event);
			} catch (Throwable t) {
				// The throwable itself is not logged, only the tag.
				Logger.error(TAG);
			}
		} else {
			// The emitted 0 is ignored; the Observable only serves to hop onto the main thread.
			Observable.just(0).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							// Re-checked when the scheduled work runs; a null event is dropped
							// here, whereas the direct path hands it to bus.post.
							if (CommonUtils
									.allNotNull(bus, event)) {
								try {
									bus.post(event);
								} catch (Throwable t) {
									Logger.error(TAG);
								}
							}
						}
					});
		}
	}

	public static void register(final Object subscriber) {
		if (bus == null)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			try {
				bus.register(subscriber);
			} catch (Throwable t) {
				Logger.error(TAG);
			}
		} else {
			Observable.just(0).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							if (CommonUtils
									.allNotNull(bus, subscriber)) {
								try {
									bus.register(subscriber);
								} catch (Throwable t) {
									Logger.error(TAG);
								}
							}
						}
					});
		}
	}

	/**
	 * 取消注册
	 */
	public static void unregister(final Object subscriber) {
		if (bus == null)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			try {
				bus.unregister(subscriber);
			} catch (Throwable t) {
				Logger.error(TAG);
			}
		} else {
			Observable.just(0).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							if (CommonUtils
									.allNotNull(bus, subscriber)) {
								try {
									bus.unregister(subscriber);
								} catch (Throwable t) {
									Logger.error(TAG);
								}
							}
						}
					});
		}
	}
}
