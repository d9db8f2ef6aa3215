package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.CourseRecordDao;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Static helpers for course records stored in the fitness database.
 */
public final class CourseRecordRepo {

  public static CourseRecordDao dao() {
    return ChestApplication.getInstance().getFitnessDb().courseRecordDao;
  }

  public static void save(CourseRecord courseRecord) {
    dao().insert(courseRecord);
  }

  /**
   * The query is built on IsFinish with true and the Date property.
   */
  public static List<CourseRecord> loadAll() {
    return dao().queryBuilder()
        .where(CourseRecordDao.Properties.IsFinish.eq(true))
        .orderAsc(CourseRecordDao.Properties.Date)
        .build().list();
  }

	/**
	 * Picks between dao().update and save depending on whether the id is already stored.
	 */
	public static void saveOrUpdate(CourseRecord courseRecord) {
		// getId() is read as a primitive long for the lookup.
		long id = courseRecord.getId();
		CourseRecord existing = dao().queryBuilder()
				.where(CourseRecordDao.Properties.Id.eq(id)).build().unique();
		// A found row is not merged; the passed record goes to dao().update as it is.
		if (existing != null) {
			dao().update(courseRecord);
		} else {
			save(courseRecord);
		}
	}

	/**
	 * Tells whether any finished course record lies in the range before the current one.
	 */
	public static boolean hasRecentRecords() {
		// the current range shifted back by one day
		Calendar start = Calendar.getInstance();
		// 86400000 ms is 24 × 60 × 60 × 1000; both ends move back by the same amount.
		start.setTimeInMillis(DateUtils.getRangeStart().getTime() - 86400000L);
		Date startTime = start.getTime();
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(DateUtils.getRangeEnd().getTime() - 86400000L);
		List<CourseRecord> recordList = dao().queryBuilder()
				.where(CourseRecordDao.Properties.Date.between(startTime, end.getTime())
						, CourseRecordDao.Properties.IsFinish.eq(true))
				.build().list();
		// An empty result gives false.
		return !CommonUtils.isEmptyCollection(recordList);
	}

  /**
   * Same query as hasRecentRecords but over the unshifted range.
   */
  public static List<CourseRecord> loadRangeRecords() {
    return dao().queryBuilder()
        .where(CourseRecordDao.Properties.Date.between(DateUtils.getRangeStart(), DateUtils.getRangeEnd())
            , CourseRecordDao.Properties.IsFinish.eq(true))
        .build().list();
  }
}
