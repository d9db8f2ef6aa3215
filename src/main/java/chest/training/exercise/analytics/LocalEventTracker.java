/*
 * Local counterpart to the AppsFlyer tracker. It has the same lazily created singleton, holds a
 * device id read at construction, and adds the same USER_DEVICE_ID key to event payloads.
 */
package chest.training.exercise.analytics;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.util.AppInstallChecker;

import java.util.HashMap;
import java.util.Map;

public class LocalEventTracker extends EventTracker {

    private String deviceId;

    private static LocalEventTracker instance = null;

    private LocalEventTracker() {
        // The device id is fetched once from the application instance, so it stays fixed for the
        // singleton's lifetime.
        deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
    }

    public static LocalEventTracker getInstance() {
        if (null == instance) {
            synchronized (LocalEventTracker.class) {
                if (null == instance) {
                    instance = new LocalEventTracker();
                }
            }
        }
        return instance;
    }


    @Override
    public final void trackEvent(String eventName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(eventName, eventName);
        eventValue.put("USER_DEVICE_ID", deviceId);
    }


    @Override
    public final void trackEvent(String eventName, Map<String, Object> eventValue) {
        // This writes into the caller's map, so a read-only map makes it throw, and the caller
        // sees the added USER_DEVICE_ID entry afterwards.
        eventValue.put("USER_DEVICE_ID", deviceId);
    }
}
