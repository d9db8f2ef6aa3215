/*
 * Launches the app as the launcher does and again from a notification tap, then checks which
 * activities each launch starts and what it writes to PrefsManager.
 */
package chest.training.exercise.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.R;
import chest.training.exercise.data.model.CourseItem;
import chest.training.exercise.ui.MainNavigator;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.ui.main.adapter.DayPlanAdapter;
import chest.training.exercise.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherEndsOnTheMainScreenListingTheStoredPlansThirtyDays() {
        PrefsManager.getInstance().putInt("GUIDE_PAGE", 2);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The splash finishes during setup, after starting the two activities read below.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, launch).setup().get().isFinishing());
        Intent top = shadowOf(app).getNextStartedActivity(); // the most recent first
        Intent below = shadowOf(app).getNextStartedActivity();
        assertEquals(StartUpActivity.class.getName(), top.getComponent().getClassName());
        // MainActivity was started first and StartUpActivity on top of it.
        assertEquals(MainActivity.class.getName(), below.getComponent().getClassName());

        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, top).setup().get();
        // Five seconds is the wait after which StartUpActivity closes itself when no ad unit is
        // stored.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(startUp.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, below).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recycler);
        List<CourseItem> days = ((DayPlanAdapter) recycler.getAdapter()).days;
        // Thirty plans, all of course type 2, with main level 0 to 29 matching each plan's
        // position.
        assertEquals(30, days.size());
        for (int i = 0; i < days.size(); i++) {
            assertEquals(2, days.get(i).course.getCourseType());
            assertEquals(i, days.get(i).course.getMainLevel());
        }
        // The fourth day's course has no exercises.
        assertTrue(days.get(3).course.getExercise().isEmpty());
    }

    @Test
    public void firstLaunchTimeIsWrittenOnceAndANotificationTapClearsTheCloseTime() {
        PrefsManager prefs = PrefsManager.getInstance();
        Robolectric.buildActivity(SplashActivity.class).setup();
        long firstLaunch = prefs.getLong("FIRST_START_APP_LONG_TIME", -1L);
        // The default is -1, so a positive value proves the first launch wrote the time.
        assertTrue(firstLaunch > 0);
        prefs.putLong("CLOSE_APP_TIME", 5L);

        // Moves the clock on, so a second write of the launch time would store a different value.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent tap = MainNavigator.createSplashIntent(app, true, "morning");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        assertEquals(firstLaunch, prefs.getLong("FIRST_START_APP_LONG_TIME", -1L));
        // The default here is 0, so -1 proves the notification launch stored -1.
        assertEquals(-1L, prefs.getLong("CLOSE_APP_TIME", 0L));
    }
}
