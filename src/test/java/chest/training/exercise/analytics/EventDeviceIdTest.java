/*
 * Checks that analytics events reach the attribution library with the device id attached, using
 * the AdsShadows shadows that record each call in AdsShadows.events. The test only runs
 * InitService and one push event, then looks for two whole event maps among the recorded ones.
 */
package chest.training.exercise.analytics;

import chest.training.exercise.AdsShadows;
import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = {"com.appsflyer", "history.winter.summer"},
        shadows = {AdsShadows.AppsFlyer.class, AdsShadows.Ads.class})
public class EventDeviceIdTest {
    @Before
    public void setUp() {
        // Runs before each test so that anything left in the shadows by an earlier test is reset
        // before this one records.
        AdsShadows.reset();
    }

    @Test
    public void eventsReachTheAttributionServiceWithTheDeviceId() {
        // The test never sends OPEN_APP itself, so the open event checked below can only come from
        // this init run.
        AppTestSupport.runInitService();
        EventTracker.trackPushNotify("morning"); // as DataService's morning notice does
        // The maps are compared with equals, so a recorded event matches only if it holds exactly
        // these three keys with these values.
        Map<String, Object> open = new HashMap<>();
        open.put("OPEN_APP", "OPEN_APP");
        open.put("USER_DEVICE_ID", AdsShadows.DEVICE_ID);
        open.put("EVENT", "OPEN_APP");
        Map<String, Object> push = new HashMap<>();
        push.put("USER_GET_NOTIFY", "morning");
        push.put("USER_DEVICE_ID", AdsShadows.DEVICE_ID);
        push.put("EVENT", "event_push");
        assertTrue(AdsShadows.events.contains(open));
        assertTrue(AdsShadows.events.contains(push));
    }
}
