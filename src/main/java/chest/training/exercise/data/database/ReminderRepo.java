/*
 * Exposes the reminder DAO from the fitness database; it has no queries of its own.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.ReminderDao;

public final class ReminderRepo {

  public static ReminderDao dao() {
    return ChestApplication.getInstance().getFitnessDb().reminderDao;
  }

}
