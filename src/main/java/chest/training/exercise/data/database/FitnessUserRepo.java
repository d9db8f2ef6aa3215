/*
 * Keeps users in the fitness database keyed by device id. saveOrUpdate looks a user up by that id,
 * then updates the row if one is found and inserts a new one if not.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.FitnessUserDao;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.util.Logger;

public final class FitnessUserRepo {

	private static FitnessUserDao dao() {
		return ChestApplication.getInstance().getFitnessDb().fitnessUserDao;
	}

	public static FitnessUser findByDeviceId(String deviceId) {
		// Returns null when no row matches, which saveOrUpdate treats as a new user.
		return dao().queryBuilder()
				.where(FitnessUserDao.Properties.DeviceId.eq(deviceId)).build().unique();
	}

	public static void save(FitnessUser fitnessUser) {
		dao().insert(fitnessUser);
	}

	/**
	 * An existing device id goes to dao().update; otherwise the user is saved as new.
	 */
	public static void saveOrUpdate(FitnessUser fitnessUser) {
		String deviceId = fitnessUser.getDeviceId();
		FitnessUser existing = findByDeviceId(deviceId);
		if (existing != null) {
			Logger.debug("acmefit", "updateFitnessUser:用户存在");
			// greenDAO update writes by the passed user's own primary key, not by the matched
			// row's key.
			dao().update(fitnessUser);
		} else {
			Logger.debug("acmefit", "updateFitnessUser:用户不存在");
			save(fitnessUser);
		}
	}

}
