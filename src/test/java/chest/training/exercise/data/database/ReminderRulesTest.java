/*
 * Tests the reminder rules through ReminderClassRepo, ReminderDetailRepo and the two setting
 * models, on the data InitService seeds before each test. Some tests shift the default time zone
 * so the wall clock shows a chosen minute, and tearDown puts the saved zone back. Reminders are
 * written straight through the DAO, so each rule is checked against only the rows the test put
 * there.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.setting.presenter.ReminderModel;
import chest.training.exercise.ui.setting.presenter.ReminderListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the reminders rest on: weekday rows, the earliest time and the pending check. */
@RunWith(AppTestRunner.class)
public class ReminderRulesTest {
    /**
     * Read once when the class loads, before any test moves the default, so tearDown can restore
     * the real zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(ZONE);
    }

    /** Moves the default time zone so that the wall clock reads hour:minute:30 now. */
    public static void clockAt(int hour, int minute) {
        long day = 86400000L;
        // The gap between the wanted time of day and the current UTC time of day. For example, at
        // 10:00 UTC with 12:00 wanted, the gap is 2h plus 30s. Landing 30 seconds into the minute
        // leaves some room before that minute ends.
        long offset = ((hour * 60 + minute) * 60000L + 30000L - System.currentTimeMillis() % day) % day;
        // Java's % keeps the sign of the left side, so the gap can fall anywhere in (-1 day, 1
        // day); this folds it to within half a day. For example, 23:00 UTC with 01:00 wanted gives
        // about -22h, which becomes +2h.
        offset += offset > day / 2 ? -day : offset < -day / 2 ? day : 0;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    private static void reminder(int hour, int minute) {
        ReminderClass reminder = new ReminderClass();
        reminder.setHour(hour);
        reminder.setMinute(minute);
        // Only the class row is inserted, with no weekday rows, so the time rules see nothing but
        // hour and minute.
        ReminderClassRepo.dao().insert(reminder);
    }

    @Test
    public void earliestTimeIsTheFirstOfTheDayInTwelveHourForm() {
        // Removes the reminder InitService seeded, so only the rows inserted below are in play.
        ReminderClassRepo.dao().deleteAll();
        assertNull(ReminderClassRepo.formatEarliestTime());
        reminder(21, 30);
        reminder(13, 5);
        // 13:05 is earlier than 21:30 and comes out in 12-hour form as 01:05PM.
        assertEquals("01:05PM", ReminderClassRepo.formatEarliestTime());
        reminder(12, 40);
        // Noon hours stay 12 and are marked PM.
        assertEquals("12:40PM", ReminderClassRepo.formatEarliestTime());
        reminder(7, 9);
        reminder(7, 0);
        assertEquals("07:00AM", ReminderClassRepo.formatEarliestTime());
        reminder(0, 15);
        // Midnight hours come out as 00 rather than 12, so 0:15 formats as 00:15AM.
        assertEquals("00:15AM", ReminderClassRepo.formatEarliestTime());
    }

    @Test
    public void reminderIsPendingOnlyBeforeTheEarliestTime() {
        ReminderClassRepo.dao().deleteAll();
        clockAt(12, 0);
        assertFalse(ReminderClassRepo.isReminderPending());
        reminder(13, 0);
        // At 12:00:30, a 13:00 reminder is still ahead of the clock.
        assertTrue(ReminderClassRepo.isReminderPending());
        reminder(12, 0);
        // Once 12:00, already past, becomes the earliest time, nothing is pending, even though
        // 13:00 still lies ahead. Only the earliest time is checked.
        assertFalse(ReminderClassRepo.isReminderPending());
    }

    @Test
    public void weekdayRowsAreSundayFirstEnablingFillsAnEmptyWeekAndDisablingEmptiesIt() {
        // InitService made reminder 1 with seven unchecked rows, weekdays 0 (Sunday) to 6
        assertEquals(0, ReminderDetailRepo.findByWeekday(Calendar.SUNDAY).get(0).getWeekday());
        assertEquals(6, ReminderDetailRepo.findByWeekday(Calendar.SATURDAY).get(0).getWeekday());
        ReminderListModel model = new ReminderListModel();
        // All seven rows start unchecked, so turning the reminder on checks every day, and turning
        // it off clears them all.
        model.setReminderEnabled(1L, true);
        assertEquals(7, checkedDays());
        model.setReminderEnabled(1L, false);
        assertEquals(0, checkedDays());

        // Leaves only Monday (weekday 1) checked. Turning the reminder on then keeps that single
        // day rather than filling the week, because the week is no longer empty.
        for (ReminderDetail day : ReminderDetailRepo.loadAll()) {
            day.setIsChecked(day.getWeekday() == 1);
            ReminderDetailRepo.dao().update(day);
        }
        model.setReminderEnabled(1L, true);
        assertEquals(1, checkedDays());
    }

    @Test
    public void editorModelDeletesTheDayRowsItIsGiven() {
        // InitService's seven rows are the only rows, so nothing may be left afterwards.
        new ReminderModel().deleteDetails(ReminderDetailRepo.findByReminderId(1L));
        assertEquals(0, ReminderDetailRepo.loadAll().size());
    }

    /**
     * Counts the checked weekday rows of reminder 1.
     */
    private static int checkedDays() {
        int checked = 0;
        for (ReminderDetail day : ReminderDetailRepo.findByReminderId(1L)) {
            checked += day.getIsChecked() ? 1 : 0;
        }
        return checked;
    }
}
