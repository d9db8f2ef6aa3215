/*
 * Builds small event maps in static helpers and hands them to track, which sends them through the
 * AppsFlyer singleton; the abstract overloads let subclasses take either a bare name or a name
 * with a map.
 */
package chest.training.exercise.analytics;

import java.util.HashMap;
import java.util.Map;

public abstract class EventTracker {

    public abstract void trackEvent(String eventName);

    public abstract void trackEvent(String eventName, Map<String, Object> eventValue);

    public static void trackAds(String adsId, String adsType, String loadType) {
        Map<String, Object> adsEvent = new HashMap<String, Object>();
        adsEvent.put("ADS_ID", adsId);
        adsEvent.put("ADS_TYPE", adsType);
        adsEvent.put("ADS_LOAD_TYPE", loadType);
        // The map is a fresh HashMap, so the tracker's write of the device id into it cannot fail.
        track("ADS_MANAGER", adsEvent);
    }

    public static void trackPushNotify(String notifyType) {
        Map<String, Object> pushEvent = new HashMap<String, Object>();
        pushEvent.put("USER_GET_NOTIFY", notifyType);
        track("event_push", pushEvent);
    }

    /**
     * Every static helper goes through the AppsFlyer tracker, so each map also gains
     * USER_DEVICE_ID.
     */
    public static void track(String eventName, Map<String, Object> eventValue) {
        // The first call builds the singleton, which reads the device id once.
        AppsFlyerEventTracker.getInstance().trackEvent(eventName, eventValue);
    }
}
