/*
 * Drives the app's install-conversion callback and its return-from-background interstitial, then
 * checks what AdsShadows recorded. AdsShadows records tracked events and saved native flags. setUp
 * clears those records and fixes the device id before each test, and AppTestRunner has already
 * reset the app's statics.
 */
package chest.training.exercise;

import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.util.PrefsManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = {"com.appsflyer", "history.winter.summer"},
        shadows = {AdsShadows.AppsFlyer.class, AdsShadows.Ads.class})
public class AdsAttributionTest {
    @Before
    public void setUp() {
        AdsShadows.reset();
    }

    // pairs alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on the
    // last key. It calls the listener that the app registered when the application was created.
    private static void convert(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        AdsShadows.conversionListener.onInstallConversionDataLoaded(data);
    }

    @Test
    public void firstLaunchStatusSetsTheNativeFlagAndEveryCallbackIsTracked() {
        // Five callbacks: every one is tracked, but only three save a native flag, in the order
        // true, false, true.
        convert("af_status", "Organic", "is_first_launch", "true", "is_fb", "true");
        convert("af_status", "Non-organic");
        convert("af_status", "Error");
        convert("is_first_launch", "true");
        convert("af_status", "Organic", "is_first_launch", "false");
        assertEquals(asList(true, false, true), AdsShadows.nativeFlags);
        assertEquals(5, AdsShadows.events.size());
        Map<String, Object> first = AdsShadows.events.get(0);
        assertEquals(Arrays.<Object>asList("AF_STATISTICS", "Organic", true, true, AdsShadows.DEVICE_ID),
                asList(first.get("EVENT"), first.get("af_status"), first.get("af_is_first_launch"),
                        first.get("af_is_fb"), first.get("USER_DEVICE_ID")));
        // The fourth callback carried no af_status. It is still tracked, with an empty status and
        // af_is_fb false.
        Map<String, Object> missing = AdsShadows.events.get(3);
        assertEquals(asList("AF_STATISTICS", "", false), asList(missing.get("EVENT"), missing.get("af_status"), missing.get("af_is_fb")));
    }

    @Test
    public void returningFromBackgroundLoadsTheReturnInterstitial() {
        AppTestSupport.runInitService();
        // The slot value takes the form "ADMOB,unit", the network then the unit id.
        PrefsManager.getInstance().putString("return_inter", "ADMOB,unit-r");
        // activities that earlier tests left started still count as started: stop them, as Android would
        for (int i = 0; i < 100 && ChestApplication.isInForeground(); i++) {
            ChestApplication.getInstance().onActivityStopped(null);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first launch loads nothing for this slot. Only a return from the background does.
        assertEquals(Collections.emptyList(), AdsShadows.adEvents("return_inter"));
        main.pause().stop();
        // Bringing the screen back after a stop triggers the load.
        main.restart().start().resume();
        assertEquals(asList("Interstitial ads_loading"), AdsShadows.adEvents("return_inter"));
        // The failure is posted to the main looper, so the error event appears only after idling.
        AppTestSupport.idle();
        assertEquals(asList("Interstitial ads_loading", "Interstitial ads_error"), AdsShadows.adEvents("return_inter"));
    }
}
