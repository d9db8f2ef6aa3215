package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.local.gen.WeekPlanDao;
import chest.training.exercise.data.model.WeekPlan;

import org.a.a.d.f;

public final class WeekPlanRepo {

  public static WeekPlanDao dao() {
    return ChestApplication.getInstance().getFitnessDb().weekPlanDao;
 }

    /**
     * Returns the row matching the given Name.
     */
    public static WeekPlan findByName(String name) {
        return f.a(dao())
                .a(WeekPlanDao.Properties.Name.a(name)).b().c();
    }

    /**
     * A null plan is ignored; unlike the other save methods, this one calls d instead of b.
     */
    public static void save(WeekPlan weekPlan) {
        if(weekPlan != null) {
            dao().d(weekPlan);
        }
    }
}
