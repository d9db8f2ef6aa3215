package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.DayRecordDao;
import chest.training.exercise.data.model.DayRecord;

import java.util.Date;
import java.util.List;

import org.a.a.d.f;

/**
 * Read-only access to day records in the fitness database.
 */
public final class DayRecordRepo {

  public static DayRecordDao dao() {
    return ChestApplication.getInstance().getFitnessDb().dayRecordDao;
  }

  /**
   * start and end go unchanged into the Date property query.
   */
  public static List<DayRecord> loadBetween(Date start, Date end) {
    return f.a(dao())
        .a(DayRecordDao.Properties.Date.a(start, end))
        .b().b();
  }
}
