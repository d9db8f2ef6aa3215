/*
 * Holds no state; it resolves the DAO through the application singleton on every call.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.VitalityRecordDao;
import chest.training.exercise.data.model.VitalityRecord;

/**
 * Writes vitality records to the fitness database through dao().insert.
 */
public final class VitalityRecordRepo {

  public static VitalityRecordDao dao() {
    return ChestApplication.getInstance().getFitnessDb().vitalityRecordDao;
  }

  /**
   * Each call adds a new row; there is no existence check.
   */
  public static void save(VitalityRecord vitalityRecord) {
    dao().insert(vitalityRecord);
  }
}
