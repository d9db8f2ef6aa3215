package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.WeekPlanDao;
import chest.training.exercise.data.model.WeekPlan;

public final class WeekPlanRepo {

  public static WeekPlanDao dao() {
    return ChestApplication.getInstance().getFitnessDb().weekPlanDao;
 }

    public static WeekPlan findByDeviceId(String deviceId) {
        return dao().queryBuilder()
                .where(WeekPlanDao.Properties.DeviceId.eq(deviceId)).build().unique();
    }

    /**
     * A null plan is ignored; unlike the other save methods, this one calls update instead of insert.
     */
    public static void save(WeekPlan weekPlan) {
        if(weekPlan != null) {
            dao().update(weekPlan);
        }
    }
}
