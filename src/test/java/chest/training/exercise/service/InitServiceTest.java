/*
 * Tests InitService's first-start seeding and its moving of old Reminder rows. Seeding creates
 * reminder 1 with seven weekday rows, a user and a week plan, starts DataService, and schedules a
 * job that restarts it. The second test checks that old rows are moved under reminder 1 and that
 * running the service again adds no rows.
 */
package chest.training.exercise.service;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.database.ReminderRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.Reminder;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.util.AppInstallChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class InitServiceTest {

    /**
     * Takes the next recorded start request and returns its class name, so each call uses up one
     * start.
     */
    private static String nextStartedService(Application app) {
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void firstStartSeedsReminderUserAndPlanThenKeepsDataServiceAliveByItsJob() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.runInitService();

        List<ReminderDetail> details = ReminderDetailRepo.findByReminderId(1L);
        assertEquals(7, details.size());
        // The rows come back ordered by weekday, from 0 to 6.
        for (int weekday = 0; weekday < 7; weekday++) {
            assertEquals(weekday, details.get(weekday).getWeekday());
        }
        assertEquals(1L, (long) ReminderClassRepo.findById(1L).getId());
        String deviceId = AppInstallChecker.getDeviceId(app);
        // A new user defaults to hour 20, and the plan to 3 days.
        assertEquals(20, FitnessUserRepo.findByDeviceId(deviceId).getHour());
        assertEquals(3, WeekPlanRepo.findByDeviceId(deviceId).getDays());
        assertEquals(DataService.class.getName(), nextStartedService(app));

        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(AlarmJobService.class.getName(), job.getService().getClassName());
        // Job 1 targets AlarmJobService and waits at least 60 s before running.
        assertEquals(60000L, job.getMinLatencyMillis());
        // Running the job restarts DataService, which shows up as a new start request.
        Robolectric.buildService(AlarmJobService.class).create().get().onStartJob(null);
        assertEquals(DataService.class.getName(), nextStartedService(app));
    }

    /**
     * Writes a row in the old Reminder table, which InitService moves into the new tables.
     */
    private static void oldReminder(int weekday, int hour, int minute, boolean on) {
        Reminder reminder = new Reminder();
        reminder.setWeekday(weekday);
        reminder.setHour(hour);
        reminder.setMinute(minute);
        reminder.setIsChecked(on);
        ReminderRepo.dao().insert(reminder);
    }

    @Test
    public void oldRemindersMoveUnderReminderOneAndARunAgainAddsNothing() {
        // Monday 7:15 is on and Wednesday 8:30 is off. Afterwards, reminder 1 holds both days in
        // that order and takes 8:30, yet is on even though that row was off.
        oldReminder(1, 7, 15, true);
        oldReminder(3, 8, 30, false);
        AppTestSupport.runInitService();

        List<ReminderDetail> details = ReminderDetailRepo.findByReminderId(1L);
        assertEquals(2, details.size());
        assertEquals(3, details.get(1).getWeekday());
        assertTrue(details.get(0).getIsChecked() && !details.get(1).getIsChecked());
        ReminderClass reminder = ReminderClassRepo.findById(1L);
        assertEquals(8, reminder.getHour());
        assertEquals(30, reminder.getMinute());
        assertTrue(reminder.getIsChecked());
        // Moved rows are removed from the old table.
        assertEquals(0, ReminderRepo.dao().count());

        // Queues the service the way the app does and runs it a second time. The row and plan
        // counts must stay at 2 and 1.
        InitService.startInitService(RuntimeEnvironment.getApplication());
        AppTestSupport.runInitService();
        assertEquals(2, ReminderDetailRepo.loadAll().size());
        assertEquals(1, WeekPlanRepo.dao().count());
    }
}
