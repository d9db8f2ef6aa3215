package chest.training.exercise.data.bus;

import a.b.a.b.a_2;
import a.b.d.d_2;
import a.b.i;

import android.os.Looper;

import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.Logger;

import com.squareup.a.b_2;

/**
 * Static wrapper around a single bus instance; every call is a silent no-op until createBus runs.
 */
public class EventBus {

	private static b_2 bus;

	public static String TAG = EventBus.class.getSimpleName();


    /**
     * Each call replaces the stored instance with a new one.
     */
    public static b_2 createBus() {
        bus = new b_2();
        return bus;
    }


	/**
	 * 发布事件
	 */
	public static void post(final Object event) {
		// Events posted before createBus are dropped without any log.
		boolean isNull = bus == null;
		if (isNull)
			return;
		// On the main thread the call is made directly; from other threads it is handed to a
		// callback.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			try {
				bus.c(event);
			} catch (Throwable t) {
				// Any failure is swallowed and only TAG is logged, so callers never see an
				// exception.
				Logger.error(TAG);
			}
		} else {
			i.a(0).a(a_2.a())
					.a(new d_2<Object>() {
						@Override
						public void a(Object o) throws Exception {
							// Rechecked inside the callback, because bus and the event are read
							// again when the callback runs.
							if (CommonUtils
									.allNotNull(bus, event)) {
								try {
									bus.c(event);
								} catch (Throwable t) {
									Logger.error(TAG);
								}
							}
						}
					});
		}
	}

	/**
	 * Same thread split and error swallowing as post.
	 */
	public static void register(final Object subscriber) {
		boolean isNull = bus == null;
		if (isNull)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			try {
				bus.a(subscriber);
			} catch (Throwable t) {
				Logger.error(TAG);
			}
		} else {
			i.a(0).a(a_2.a())
					.a(new d_2<Object>() {
						@Override
						public void a(Object o) throws Exception {
							if (CommonUtils
									.allNotNull(bus, subscriber)) {
								try {
									bus.a(subscriber);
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
		boolean isNull = bus == null;
		if (isNull)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			try {
				bus.b(subscriber);
			} catch (Throwable t) {
				Logger.error(TAG);
			}
		} else {
			i.a(0).a(a_2.a())
					.a(new d_2<Object>() {
						@Override
						public void a(Object o) throws Exception {
							if (CommonUtils
									.allNotNull(bus, subscriber)) {
								try {
									bus.b(subscriber);
								} catch (Throwable t) {
									Logger.error(TAG);
								}
							}
						}
					});
		}
	}
}
