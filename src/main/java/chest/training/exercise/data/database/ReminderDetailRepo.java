/*
 * Reads reminder-detail rows from the fitness database by weekday, by parent reminder id, or all
 * at once. save inserts new rows.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.ReminderDetailDao;
import chest.training.exercise.data.model.ReminderDetail;

import java.util.List;

public final class ReminderDetailRepo {

    public static ReminderDetailDao dao() {
        return ChestApplication.getInstance().getFitnessDb().reminderDetailDao;
    }

    /**
     * findByWeekday(3) queries rows whose Weekday is 2.
     */
    public static List<ReminderDetail> findByWeekday(int weekday) {
        // stored weekdays are one lower than the given value
        return dao().queryBuilder().where(ReminderDetailDao.Properties.Weekday.eq(weekday-1)).build().list();
    }

    /**
     * Matches the RemindId column; no matches gives an empty list.
     */
    public static List<ReminderDetail> findByReminderId(long reminderId) {
        return dao().queryBuilder().where(ReminderDetailDao.Properties.RemindId.eq(reminderId)).build().list();
    }

    /**
     * Always goes through dao().insert, with no check for an existing row.
     */
    public static void save(ReminderDetail reminderDetail) {
        dao().insert(reminderDetail);
    }

    /**
     * No ordering is applied.
     */
    public static List<ReminderDetail> loadAll() {
        return dao()
            .queryBuilder()
            .build().list();
    }
}
