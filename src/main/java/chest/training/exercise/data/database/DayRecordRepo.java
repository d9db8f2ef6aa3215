/*
 * Lists day records from the fitness database whose Date falls within a given range.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.DayRecordDao;
import chest.training.exercise.data.model.DayRecord;

import java.util.Date;
import java.util.List;

public final class DayRecordRepo {

  public static DayRecordDao dao() {
    return ChestApplication.getInstance().getFitnessDb().dayRecordDao;
  }

  /**
   * SQL BETWEEN includes both ends, so records dated exactly start or end are returned.
   */
  public static List<DayRecord> loadBetween(Date start, Date end) {
    return dao().queryBuilder()
        .where(DayRecordDao.Properties.Date.between(start, end))
        .build().list();
  }
}
