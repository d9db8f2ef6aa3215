/*
 * Maps ReminderDetail objects to the REMINDER_DETAIL table through the AbstractDao hooks. Writing
 * binds the seven columns by 1-based parameter index, and reading takes them from a cursor at
 * zero-based positions offset+0 to offset+6. Hour, minute and weekday are stored in that order,
 * unlike the REMINDER table. The nullable _id and REMIND_ID columns are left unbound when their
 * values are null, and they are read back as null through isNull checks.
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

import chest.training.exercise.data.model.ReminderDetail;

/**
 * DAO for table "REMINDER_DETAIL".
 */
public class ReminderDetailDao extends AbstractDao<ReminderDetail, Long> {

    public static final String TABLENAME = "REMINDER_DETAIL";

    /**
     * Properties of entity ReminderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        /**
         * Weekday is ordinal 3 here, after hour and minute, so bind index 4 and cursor offset+3
         * refer to it; code that copies between this table and REMINDER must go by name, not
         * position.
         */
        public final static Property Weekday = new Property(3, int.class, "weekday", false, "WEEKDAY");
        public final static Property IsChecked = new Property(4, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(5, int.class, "courseId", false, "COURSE_ID");
        /**
         * A boxed Long, and the only column besides _id without NOT NULL, so a detail row can
         * exist with no REMIND_ID value.
         */
        public final static Property RemindId = new Property(6, Long.class, "remindId", false, "REMIND_ID");
    }

    public ReminderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"WEEKDAY\" INTEGER NOT NULL ," + // 3: weekday
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 4: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 5: courseId
                "\"REMIND_ID\" INTEGER);"); // 6: remindId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderDetail entity) {
        // Clearing the bindings guarantees that a null id or remindId reaches SQLite as NULL, even
        // on a statement that earlier held another entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        // courseId is a primitive int and its column is NOT NULL, so it is always bound.
        stmt.bindLong(6, entity.getCourseId());

        Long remindId = entity.getRemindId();
        if (remindId != null) {
            // When remindId is null, parameter 7 stays cleared and REMIND_ID is written as NULL.
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderDetail entity) {
        // Wraps the Android statement so this overload and the one above share a single binding
        // path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway into a wider row; column 0 of the entity
        // is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReminderDetail readEntity(Cursor cursor, int offset) {
        ReminderDetail entity = new ReminderDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReminderDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setWeekday(cursor.getInt(offset + 3));
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
        entity.setCourseId(cursor.getInt(offset + 5));
        // Without the isNull check, getLong would return a number for a NULL column and turn a
        // missing REMIND_ID into a value; the check keeps it null.
        entity.setRemindId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReminderDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderDetail entity) {
        // Returns false only while the entity is unsaved and has no id yet; a null entity is not
        // handled here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
