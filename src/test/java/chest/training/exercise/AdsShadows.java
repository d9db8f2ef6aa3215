package chest.training.exercise;

import android.content.Context;
import android.provider.Settings;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import history.winter.summer.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Sees what the app hands the attribution and ad-SDK stand-ins, through the members the app calls.
 * Test classes take @Config(instrumentedPackages = {"com.appsflyer", "history.winter.summer"},
 * shadows = {AdsShadows.AppsFlyer.class, AdsShadows.Ads.class}) and call reset() first.
 */
public final class AdsShadows {
    public static final String DEVICE_ID = "device-7";
    /** Each tracked event: its map plus "EVENT" = its name. */
    public static final List<Map<String, Object>> events = new ArrayList<>();
    public static final List<Boolean> nativeFlags = new ArrayList<>();
    public static AppsFlyerConversionListener conversionListener;

    private AdsShadows() {
    }

    /** Clears what was seen; fixes the device's ANDROID_ID before any tracker reads it. */
    public static void reset() {
        events.clear();
        nativeFlags.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /** "ADS_TYPE ADS_LOAD_TYPE" of each ADS_MANAGER event for the slot adId, in order. */
    public static List<String> adEvents(String adId) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> e : events) {
            if ("ADS_MANAGER".equals(e.get("EVENT")) && adId.equals(e.get("ADS_ID"))) {
                out.add(e.get("ADS_TYPE") + " " + e.get("ADS_LOAD_TYPE"));
            }
        }
        return out;
    }

    @Implements(AppsFlyerLib.class)
    public static class AppsFlyer {
        @Implementation
        protected void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
            conversionListener = listener;
        }

        @Implementation
        protected void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
            Map<String, Object> event = new HashMap<>(eventValues);
            event.put("EVENT", eventName);
            events.add(event);
        }
    }

    @Implements(AdManager.class)
    public static class Ads {
        @Implementation
        protected static void saveNativeFlag(Context context, boolean flag) {
            nativeFlags.add(flag);
        }
    }
}
