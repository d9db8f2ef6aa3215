/*
 * Persists WeekPlan objects in the WEEK_PLAN table for AbstractDao. The two boolean flags,
 * isNotify and isVitality, are stored as 1 or 0 and read back as nonzero equals true. The long
 * fields use bindLong and getLong so their full range is kept, and the int fields use getInt.
 * DEVICE_ID is the only nullable data column: it is skipped when null and read back through an
 * isNull check. The id follows the usual pattern: it is unbound when null, assigned by SQLite, and
 * copied back after an insert.
 */
package chest.training.exercise.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import chest.training.exercise.data.model.WeekPlan;

/**
 * DAO for table "WEEK_PLAN".
 */
public class WeekPlanDao extends AbstractDao<WeekPlan, Long> {

    public static final String TABLENAME = "WEEK_PLAN";

    /**
     * Properties of entity WeekPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        /**
         * boolean maps to an INTEGER column, since SQLite has no boolean type; the 1/0 encoding is
         * in bindValues.
         */
        public final static Property IsNotify = new Property(3, boolean.class, "isNotify", false, "IS_NOTIFY");
        public final static Property StartDay = new Property(4, int.class, "startDay", false, "START_DAY");
        public final static Property Days = new Property(5, int.class, "days", false, "DAYS");
        public final static Property IsVitality = new Property(6, boolean.class, "isVitality", false, "IS_VITALITY");
        public final static Property CreateTimes = new Property(7, long.class, "createTimes", false, "CREATE_TIMES");
        public final static Property FinishTimes = new Property(8, long.class, "finishTimes", false, "FINISH_TIMES");
        /**
         * The one String property; its column lacks NOT NULL, so it may be stored and loaded as
         * null.
         */
        public final static Property DeviceId = new Property(9, String.class, "deviceId", false, "DEVICE_ID");
    }

    public WeekPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Pass true to make creation a no-op on a database that already has WEEK_PLAN; false fails
        // in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEEK_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: endTime
                "\"IS_NOTIFY\" INTEGER NOT NULL ," + // 3: isNotify
                "\"START_DAY\" INTEGER NOT NULL ," + // 4: startDay
                "\"DAYS\" INTEGER NOT NULL ," + // 5: days
                "\"IS_VITALITY\" INTEGER NOT NULL ," + // 6: isVitality
                "\"CREATE_TIMES\" INTEGER NOT NULL ," + // 7: createTimes
                "\"FINISH_TIMES\" INTEGER NOT NULL ," + // 8: finishTimes
                "\"DEVICE_ID\" TEXT);"); // 9: deviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEEK_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeekPlan entity) {
        // A null id or deviceId is skipped below, so clearing makes sure those parameters go in as
        // NULL on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        // isNotify is written as 1 for true and 0 for false into IS_NOTIFY, parameter 4.
        stmt.bindLong(4, entity.getIsNotify() ? 1L: 0L);
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        // isVitality uses the same 1/0 encoding, in parameter 7.
        stmt.bindLong(7, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(8, entity.getCreateTimes());
        // createTimes and finishTimes are longs, bound in full to parameters 8 and 9.
        stmt.bindLong(9, entity.getFinishTimes());

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(10, deviceId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeekPlan entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WeekPlan readEntity(Cursor cursor, int offset) {
        WeekPlan entity = new WeekPlan();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeekPlan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        // Reading checks only whether the value is nonzero, so a stored 1, or any other nonzero
        // value, yields true.
        entity.setIsNotify(cursor.getShort(offset + 3) != 0);
        entity.setStartDay(cursor.getInt(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
        entity.setIsVitality(cursor.getShort(offset + 6) != 0);
        entity.setCreateTimes(cursor.getLong(offset + 7));
        entity.setFinishTimes(cursor.getLong(offset + 8));
        // The isNull check makes a NULL DEVICE_ID load as null, matching the skipped bind on
        // write.
        entity.setDeviceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(WeekPlan entity, long rowId) {
        // The row id from the insert becomes the entity's id, because _id is the table's INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WeekPlan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeekPlan entity) {
        // Requires a non-null entity and reports whether it has been given an id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to modify entities, such as setting the key after
        // an insert.
        return true;
    }

}
