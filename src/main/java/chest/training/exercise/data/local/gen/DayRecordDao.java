/*
 * Maps DayRecord objects to rows of the DAY_RECORD table and back. Besides the id, an optional
 * date and two flags, a day's list of WorkoutTime values is kept in the single TEXT column
 * HOUR_LIST. bindValues turns that list into a string through WorkoutTimeConverter, and readEntity
 * turns the stored string back into a list. The Properties ordinals, the CREATE TABLE order, the
 * bind indices (ordinal plus one) and the cursor offsets must stay aligned. After an insert, the
 * new row id is copied back into the entity.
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

import java.util.List;

import chest.training.exercise.data.model.WorkoutTimeConverter;
import chest.training.exercise.data.model.WorkoutTime;
import chest.training.exercise.data.model.DayRecord;

/**
 * DAO for table "DAY_RECORD".
 */
public class DayRecordDao extends AbstractDao<DayRecord, Long> {

    public static final String TABLENAME = "DAY_RECORD";

    /**
     * Properties of entity DayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * HourList is typed as String because that is its stored form, while the entity itself
         * holds a List of WorkoutTime.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property HourList = new Property(2, String.class, "hourList", false, "HOUR_LIST");
        public final static Property IsFinish = new Property(3, boolean.class, "isFinish", false, "IS_FINISH");
        public final static Property IsVitality = new Property(4, boolean.class, "isVitality", false, "IS_VITALITY");
    }

    /**
     * One converter per DAO is used in both directions. Its string format is what HOUR_LIST
     * contains, so changing the format changes how existing rows are read.
     */
    private final WorkoutTimeConverter hourListConverter = new WorkoutTimeConverter();

    public DayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HOUR_LIST\" TEXT," + // 2: hourList
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 3: isFinish
                "\"IS_VITALITY\" INTEGER NOT NULL );"); // 4: isVitality
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayRecord entity) {
        // Cleared first so that a null id, date or hour list leaves NULL in the reused statement
        // rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        // A null list leaves the column NULL. An empty list is still passed to the converter and
        // stored as whatever string it produces.
        List<WorkoutTime> hourList = entity.getHourList();
        if (hourList != null) {
            stmt.bindString(3, hourListConverter.convertToDatabaseValue(hourList));
        }
        // Both flags are stored as 1 or 0 in NOT NULL columns.
        stmt.bindLong(4, entity.isFinish() ? 1L: 0L);
        stmt.bindLong(5, entity.isVitality() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DayRecord readEntity(Cursor cursor, int offset) {
        DayRecord entity = new DayRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DayRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        // The raw HOUR_LIST string goes to the converter without the isNull check that the id and
        // date get, so how a NULL column comes back depends on the converter.
        entity.setHourList(hourListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        // Any non-zero stored value reads back as true.
        entity.setFinish(cursor.getShort(offset + 3) != 0);
        entity.setVitality(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DayRecord entity, long rowId) {
        // Copies SQLite's row id into the entity so that a later update or delete targets that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DayRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayRecord entity) {
        // Returns false for a record that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
