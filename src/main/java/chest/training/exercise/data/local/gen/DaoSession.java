/*
 * Holds one DAO per entity type for a single greenDAO session, all sharing the session's database.
 * The constructor clones each DAO's config from the map built by DaoMaster, gives the clone a
 * fresh identity scope of the requested type and builds the DAO from it. It then registers each
 * DAO under its entity class so the base class's generic entity methods can find it. The public
 * final fields give direct, typed access to the same DAO instances.
 */
package chest.training.exercise.data.local.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.DayRecord;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.model.Reminder;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.data.model.WeekPlan;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each field is set once in the constructor and points to the same object that is registered
     * for its entity class below.
     */
    public final CourseRecordDao courseRecordDao;
    public final DayRecordDao dayRecordDao;
    public final DayWeightDao dayWeightDao;
    public final FitnessUserDao fitnessUserDao;
    public final ReminderDao reminderDao;
    public final ReminderClassDao reminderClassDao;
    public final ReminderDetailDao reminderDetailDao;
    public final SportsActionDao sportsActionDao;
    public final SportsCourseDao sportsCourseDao;
    public final VitalityRecordDao vitalityRecordDao;
    public final WeekPlanDao weekPlanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Every DAO gets its own cloned config, so identity scopes are kept per DAO and per
        // session, and two sessions never share cached entities.
        courseRecordDao = new CourseRecordDao(config(daoConfigMap, CourseRecordDao.class, type), this);
        dayRecordDao = new DayRecordDao(config(daoConfigMap, DayRecordDao.class, type), this);
        dayWeightDao = new DayWeightDao(config(daoConfigMap, DayWeightDao.class, type), this);
        fitnessUserDao = new FitnessUserDao(config(daoConfigMap, FitnessUserDao.class, type), this);
        reminderDao = new ReminderDao(config(daoConfigMap, ReminderDao.class, type), this);
        reminderClassDao = new ReminderClassDao(config(daoConfigMap, ReminderClassDao.class, type), this);
        reminderDetailDao = new ReminderDetailDao(config(daoConfigMap, ReminderDetailDao.class, type), this);
        sportsActionDao = new SportsActionDao(config(daoConfigMap, SportsActionDao.class, type), this);
        sportsCourseDao = new SportsCourseDao(config(daoConfigMap, SportsCourseDao.class, type), this);
        vitalityRecordDao = new VitalityRecordDao(config(daoConfigMap, VitalityRecordDao.class, type), this);
        weekPlanDao = new WeekPlanDao(config(daoConfigMap, WeekPlanDao.class, type), this);

        // registerDao lets the session's generic insert, load or delete calls pick the DAO from
        // the entity's class. An entity class not registered here cannot go through those calls.
        registerDao(CourseRecord.class, courseRecordDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(DayWeight.class, dayWeightDao);
        registerDao(FitnessUser.class, fitnessUserDao);
        registerDao(Reminder.class, reminderDao);
        registerDao(ReminderClass.class, reminderClassDao);
        registerDao(ReminderDetail.class, reminderDetailDao);
        registerDao(SportsAction.class, sportsActionDao);
        registerDao(SportsCourse.class, sportsCourseDao);
        registerDao(VitalityRecord.class, vitalityRecordDao);
        registerDao(WeekPlan.class, weekPlanDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's map untouched, so each new session starts with an empty
        // identity scope. For a DAO class that DaoMaster never registered, get returns null and
        // this line throws.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        // With IdentityScopeType.None no cache is created, and every load builds a new object.
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

}
