/*
 * Maps ReminderClass objects to rows of the REMINDER_CLASS table and back. Beside the
 * auto-assigned key, each row holds a checked flag, a course id, an hour and a minute, all
 * required. bindValues writes them into a prepared statement at index ordinal plus one, and the
 * readEntity methods read them from a cursor row at offset plus ordinal. After an insert, the new
 * row id is copied into the object. Only the id can be null, so it is the one value bound or read
 * conditionally.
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

import chest.training.exercise.data.model.ReminderClass;

/**
 * DAO for table "REMINDER_CLASS".
 */
public class ReminderClassDao extends AbstractDao<ReminderClass, Long> {

    public static final String TABLENAME = "REMINDER_CLASS";

    /**
     * Properties of entity ReminderClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IsChecked is a boolean stored as an INTEGER. CourseId here is an int, while
         * COURSE_RECORD keeps its courseId as a long.
         */
        public final static Property IsChecked = new Property(1, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        /**
         * Hour and Minute are stored exactly as given, and this DAO performs no range check on
         * them.
         */
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "minute", false, "MINUTE");
    }

    public ReminderClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER_CLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 1: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"HOUR\" INTEGER NOT NULL ," + // 3: hour
                "\"MINUTE\" INTEGER NOT NULL );"); // 4: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER_CLASS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderClass entity) {
        // Cleared so that a null id leaves the key slot NULL. AUTOINCREMENT then picks a new id
        // instead of reusing the last bound one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The flag is stored as 1 or 0.
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderClass entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReminderClass readEntity(Cursor cursor, int offset) {
        ReminderClass entity = new ReminderClass();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReminderClass entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any non-zero IS_CHECKED value, such as a stored 1 or 2, reads back as true.
        entity.setIsChecked(cursor.getShort(offset + 1) != 0);
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setHour(cursor.getInt(offset + 3));
        entity.setMinute(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReminderClass entity, long rowId) {
        // Stores SQLite's row id in the object so that later updates and deletes reach its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderClass entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderClass entity) {
        // Returns false for a reminder that has not been inserted and has no id set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
