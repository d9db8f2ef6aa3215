/*
 * Checks when StartUpActivity closes itself: after 5000 ms when no opening ad unit is stored, and
 * as soon as the main looper idles once the stored unit's ad fails to load.
 */
package chest.training.exercise.ui.splash;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartUpActivityTest {

    @Test
    public void closesAfterTheWaitWithNoAdUnitAndAtOnceWhenTheOpeningAdFails() {
        StartUpActivity waiting = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(waiting.isFinishing());
        // 4900 + 100 reaches exactly the 5000 ms wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(waiting.isFinishing());

        // The unit stored as the server's ad ids are: the ad network fills nothing
        PrefsManager.getInstance().putString("openapp_inter", "ADMOB,unit-1");
        StartUpActivity failed = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // The failure is posted to the main looper, so one idle delivers it and the activity
        // closes.
        shadowOf(getMainLooper()).idle();
        assertTrue(failed.isFinishing());
    }
}
