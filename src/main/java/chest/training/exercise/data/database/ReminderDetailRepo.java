package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.ReminderDetailDao;
import chest.training.exercise.data.model.ReminderDetail;

import java.util.List;

import org.a.a.d.f;

/**
 * Reminder details in the fitness database, looked up by weekday or reminder id.
 */
public final class ReminderDetailRepo {

    public static ReminderDetailDao dao() {
        return ChestApplication.getInstance().getFitnessDb().reminderDetailDao;
    }

    /**
     * For example, passing 1 queries rows whose WEEKDAY is 0.
     */
    public static List<ReminderDetail> findByWeekday(int weekday) {
        // stored weekdays are one lower than the given value
        return f.a(dao()).a(ReminderDetailDao.Properties.Weekday.a(weekday-1)).b().b();
    }

    public static List<ReminderDetail> findByReminderId(long reminderId) {
        return f.a(dao()).a(ReminderDetailDao.Properties.RemindId.a(reminderId)).b().b();
    }

    /**
     * Always goes through dao().b, with no check for an existing row.
     */
    public static void save(ReminderDetail reminderDetail) {
        dao().b(reminderDetail);
    }

    public static List<ReminderDetail> loadAll() {
        return f
            .a(dao())
            .b().b();
    }
}
