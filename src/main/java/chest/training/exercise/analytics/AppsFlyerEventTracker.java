/*
 * Sends analytics events to AppsFlyer and tags every event with a device id. The id is read once,
 * when the lazily created singleton is built. Callers get the instance through getInstance and
 * then use one of the two trackEvent forms.
 */
package chest.training.exercise.analytics;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.util.AppInstallChecker;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerEventTracker extends EventTracker {

    private String deviceId;

    private static AppsFlyerEventTracker instance = null;

    private AppsFlyerEventTracker() {
        deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
    }

    public static AppsFlyerEventTracker getInstance() {
        if (null == instance) {
            synchronized (AppsFlyerEventTracker.class) {
                if (null == instance) {
                    instance = new AppsFlyerEventTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void trackEvent(String eventName) {
        // This form builds its own payload with only two entries: the event name mapped to itself,
        // and the device id.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(eventName, eventName);
        eventValue.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(ChestApplication.getInstance(), eventName, eventValue);
    }

    @Override
    public final void trackEvent(String eventName, Map<String, Object> eventValue) {
        // The caller's map is changed in place, so it must be mutable and non-null. Any
        // USER_DEVICE_ID entry already in it is overwritten.
        eventValue.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(ChestApplication.getInstance(), eventName, eventValue);
    }
}
