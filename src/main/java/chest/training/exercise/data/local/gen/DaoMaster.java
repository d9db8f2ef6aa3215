/*
 * Ties the DAOs of this schema together for greenDAO. One static method creates every table and
 * another drops them. The constructor registers each DAO class so that newSession can build
 * DaoSession objects from the shared config map. OpenHelper, used in Android's database open flow,
 * creates all tables when the database is new. DevOpenHelper also handles an upgrade from an older
 * version by dropping every table and creating it again. SCHEMA_VERSION is passed to both the
 * master and the helper, so raising it is what triggers onUpgrade on an existing database.
 */
package chest.training.exercise.data.local.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 * Version 2 added FITNESS_USER.HOUR, version 3 the tables REMINDER_DETAIL and REMINDER_CLASS.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper compares this with the version stored in the database, and a higher value
     * here leads to onUpgrade.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseRecordDao.createTable(db, ifNotExists);
        DayRecordDao.createTable(db, ifNotExists);
        DayWeightDao.createTable(db, ifNotExists);
        FitnessUserDao.createTable(db, ifNotExists);
        ReminderDao.createTable(db, ifNotExists);
        ReminderClassDao.createTable(db, ifNotExists);
        ReminderDetailDao.createTable(db, ifNotExists);
        SportsActionDao.createTable(db, ifNotExists);
        SportsCourseDao.createTable(db, ifNotExists);
        VitalityRecordDao.createTable(db, ifNotExists);
        WeekPlanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Lists the same DAOs as createAllTables, so a table added to one list must also be added
        // to the other.
        CourseRecordDao.dropTable(db, ifExists);
        DayRecordDao.dropTable(db, ifExists);
        DayWeightDao.dropTable(db, ifExists);
        FitnessUserDao.dropTable(db, ifExists);
        ReminderDao.dropTable(db, ifExists);
        ReminderClassDao.dropTable(db, ifExists);
        ReminderDetailDao.dropTable(db, ifExists);
        SportsActionDao.dropTable(db, ifExists);
        SportsCourseDao.dropTable(db, ifExists);
        VitalityRecordDao.dropTable(db, ifExists);
        WeekPlanDao.dropTable(db, ifExists);
    }

    /**
     * Each registerDaoClass call builds the DaoConfig for that DAO and stores it in daoConfigMap.
     * A DAO left out here would have no entry for DaoSession to clone.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseRecordDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(DayWeightDao.class);
        registerDaoClass(FitnessUserDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(ReminderClassDao.class);
        registerDaoClass(ReminderDetailDao.class);
        registerDaoClass(SportsActionDao.class);
        registerDaoClass(SportsCourseDao.class);
        registerDaoClass(VitalityRecordDao.class);
        registerDaoClass(WeekPlanDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per primary key for the life of the session, so loading
        // the same row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None gives fresh objects on every load instead of cached ones.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means plain CREATE TABLE: on a new database no table exists yet, and a
            // leftover table would make this call fail.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing ifExists true lets this run even when the old schema lacked some tables.
            // onCreate then rebuilds every table, empty, in the current layout.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
