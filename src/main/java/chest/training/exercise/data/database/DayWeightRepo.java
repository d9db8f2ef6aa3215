package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.DayWeightDao;
import chest.training.exercise.data.model.DayWeight;

import java.util.List;

import org.a.a.d.f;

/**
 * Day weight records in the fitness database.
 */
public final class DayWeightRepo {

  public static DayWeightDao dao() {
    return ChestApplication.getInstance().getFitnessDb().dayWeightDao;
  }

  public static void save(DayWeight dayWeight) {
    dao().b(dayWeight);
  }

  /**
   * The query is built on the Date property with no other condition.
   */
  public static List<DayWeight> loadAll() {
    return f
        .a(dao())
        .a(DayWeightDao.Properties.Date)
        .b().b();
  }

	/**
	 * Picks between dao().d and save depending on whether the id is already stored.
	 */
	public static void saveOrUpdate(DayWeight day) {
		long id = day.getId();
		DayWeight cursor = f.a(dao())
				.a(DayWeightDao.Properties.Id.a(id)).b().c();
		if (cursor != null) {
			dao().d(day);
		} else {
			save(day);
		}
	}
}
