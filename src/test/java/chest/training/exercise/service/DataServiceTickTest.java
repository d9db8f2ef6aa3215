/*
 * Tests DataService's reaction to the minute tick: it either opens the reminder screen or shows
 * one timed notice, depending on the reminder rows, preference values and the wall-clock time.
 * Each test moves the default time zone so the clock reads a chosen minute, sets up the rows or
 * preferences, and then sends ACTION_TIME_TICK. Notices are read from notification id 0 by their
 * EXTRA_CLICK_NOTIFY action. The service is created by hand from InitService's start intent and
 * destroyed afterwards, and the saved zone is put back.
 */
package chest.training.exercise.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.ui.setting.NotificationActivity;
import chest.training.exercise.util.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DataService's minute tick: the reminder and the timed notices. */
@RunWith(AppTestRunner.class)
public class DataServiceTickTest {
    /**
     * Read at class load, before any clockAt call, so tearDown restores the real zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    private Application app;
    private ServiceController<DataService> service;

    @Before
    public void startDataService() {
        AppTestSupport.inlineIo();
        AppTestSupport.runInitService();
        app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        // Confirms the first start request from the init run is DataService's before building the
        // service from it.
        assertEquals(DataService.class.getName(), intent.getComponent().getClassName());
        service = Robolectric.buildService(DataService.class, intent).create().startCommand(0, 1);
    }

    @After
    public void stopDataService() {
        service.destroy();
        TimeZone.setDefault(ZONE);
    }

    /** Moves the default time zone so that the wall clock reads hour:minute:05 now. */
    public static Calendar clockAt(int hour, int minute) {
        long day = TimeUnit.DAYS.toMillis(1);
        // Aiming 5 seconds into the minute keeps the tick inside that minute.
        long wanted = hour * HOUR + TimeUnit.MINUTES.toMillis(minute) + 5000;
        // floorMod keeps the current time of day non-negative, so local time works out to the UTC
        // date's start plus wanted, on the same date. For example, 23:00 UTC with 01:00:05 wanted
        // gives an offset of about -22h.
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - Math.floorMod(System.currentTimeMillis(), day)), "test"));
        // The Calendar is read in the new zone, so tests can use its millis as "now".
        return Calendar.getInstance();
    }

    /** Today's detail of reminder 1 at hour:minute, as the reminder screen saves it. */
    private static void remindAt(int hour, int minute, boolean detailOn, boolean reminderOn) {
        // Uses Calendar's DAY_OF_WEEK, where Sunday is 1, in the zone clockAt set, so clockAt must
        // run first or "today" could be another day.
        ReminderDetail detail = ReminderDetailRepo.findByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).get(0);
        detail.setHour(hour);
        detail.setMinute(minute);
        detail.setIsChecked(detailOn);
        ReminderDetailRepo.dao().update(detail);
        ReminderClassRepo.updateReminder(1L, hour, minute, reminderOn, 0);
    }

    /** Sends the minute tick and returns the click action of the notice it showed, or null. */
    public static String tick() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notices so that id 0 after the tick can only be this tick's notice.
        manager.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppTestSupport.idle();
        Notification notice = shadowOf(manager).getNotification(0);
        // A tick that showed no notice gives null. Otherwise the click action is read from the
        // intent the notice's PendingIntent wraps.
        return notice == null ? null : shadowOf(notice.contentIntent).getSavedIntent().getStringExtra("EXTRA_CLICK_NOTIFY");
    }

    private String shownTitle() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Inflates the notice's custom layout to read the title as shown.
        View notice = shadowOf(manager).getNotification(0).contentView.apply(app, null);
        return ((TextView) notice.findViewById(R.id.notify_title)).getText().toString();
    }

    @Test
    public void reminderOpensTheNotificationScreenAtItsMinuteWhileTheAppIsAway() {
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification()); // so the system keeps it while the app is away
        // Clock and the detail agree on 19:45, so this tick falls on the reminder's minute.
        clockAt(19, 45);
        remindAt(19, 45, true, true);
        tick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        // The activity is started from a service, which needs a new task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void reminderNeedsItsDetailOnWhileAnyReminderIsOnElseTheRestFlagOnce() {
        clockAt(19, 45);
        // Only the detail is off here, and that alone stops the reminder: there is neither a
        // notice nor an activity.
        remindAt(19, 45, false, true);
        assertNull(tick());
        assertNull(shadowOf(app).getNextStartedActivity());

        remindAt(19, 45, false, false);
        // With everything off, the REST_REMIND flag brings one bannernotify notice, then reads
        // false, and the next tick shows nothing.
        PrefsManager.getInstance().putBoolean("REST_REMIND", true);
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals("bannernotify", tick());
        assertEquals(app.getString(R.string.notify_fitness_reminder_content), shownTitle());
        assertFalse(PrefsManager.getInstance().getBoolean("REST_REMIND", true));
        assertNull(tick());
    }

    @Test
    public void noticeAnHourBeforeEachDetailOfTheDayEvenWhenOff() {
        // 18:45 is one hour before the 19:45 detail, and the notice comes even though both the
        // detail and the reminder are off.
        clockAt(18, 45);
        remindAt(19, 45, false, false);
        assertEquals("beforebanner", tick());
    }

    @Test
    public void quitBackNoticeFollowsTheCloseTimeOnItsDayOnly() {
        Calendar now = clockAt(12, 0);
        // Closed two hours ago on the same day, so the quit notice shows.
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", now.getTimeInMillis() - 2 * HOUR);
        assertEquals("quitback", tick());
        assertEquals(app.getString(R.string.notify_quit_app_fixed_title), shownTitle());
        // 26 hours before 12:00 falls on the previous day, so no notice shows, and the stored
        // close time is reset to -1.
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", now.getTimeInMillis() - 26 * HOUR);
        assertNull(tick());
        assertEquals(-1L, PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0L));
    }

    @Test
    public void dailyNoticesComeAtTheirMinutes() {
        clockAt(8, 0);
        // At 8:00 the morning notice shows, with no other setup.
        assertEquals("morning", tick());
        Robolectric.buildActivity(MainActivity.class).setup().destroy(); // closing the app clears the notice
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));

        Calendar now = clockAt(16, 0);
        // First start an hour ago gives the 16:00 notice. Setting IS_SETTING_APP_INIT_DATA then
        // stops it.
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", now.getTimeInMillis() - HOUR);
        assertEquals("pulllive", tick());
        PrefsManager.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
        assertNull(tick());

        now = clockAt(21, 30);
        // At 21:30 the evening notice shows when the app was last used a day ago, but not when it
        // was used an hour ago.
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", now.getTimeInMillis() - 24 * HOUR);
        assertEquals("evening1", tick());
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", now.getTimeInMillis() - HOUR);
        assertNull(tick());
    }
}
