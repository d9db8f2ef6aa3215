/*
 * Stores daily weight entries in the fitness database and reads them back sorted by ascending
 * date. saveOrUpdate inserts a new entry or rewrites one whose id already has a row.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.DayWeightDao;
import chest.training.exercise.data.model.DayWeight;

import java.util.List;

public final class DayWeightRepo {

  public static DayWeightDao dao() {
    return ChestApplication.getInstance().getFitnessDb().dayWeightDao;
  }

  public static void save(DayWeight dayWeight) {
    dao().insert(dayWeight);
  }

  public static List<DayWeight> loadAll() {
    return dao()
        .queryBuilder()
        .orderAsc(DayWeightDao.Properties.Date)
        .build().list();
  }

	/**
	 * Picks between dao().update and save depending on whether the id is already stored.
	 */
	public static void saveOrUpdate(DayWeight day) {
		long id = day.getId();
		// The found row is only a presence test; the passed object is what gets written.
		DayWeight existing = dao().queryBuilder()
				.where(DayWeightDao.Properties.Id.eq(id)).build().unique();
		if (existing != null) {
			dao().update(day);
		} else {
			save(day);
		}
	}
}
