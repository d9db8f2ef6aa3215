/*
 * Maps VitalityRecord objects to the VITALITY_RECORD table for AbstractDao. The java.util.Date
 * field is stored as a nullable INTEGER holding its millisecond value, and readEntity rebuilds a
 * Date from that value. The separate TIME column is a plain NOT NULL long. The nullable DATE,
 * TITLE and _id columns are left unbound when their values are null and are restored as null on
 * read. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity.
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

import chest.training.exercise.data.model.VitalityRecord;

/**
 * DAO for table "VITALITY_RECORD".
 */
public class VitalityRecordDao extends AbstractDao<VitalityRecord, Long> {

    public static final String TABLENAME = "VITALITY_RECORD";

    /**
     * Properties of entity VitalityRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java type is Date, but the column is INTEGER because only the millisecond count is
         * stored.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Growth = new Property(3, int.class, "growth", false, "GROWTH");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
    }

    public VitalityRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VITALITY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"GROWTH\" INTEGER NOT NULL ," + // 3: growth
                "\"TITLE\" TEXT);"); // 4: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VITALITY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VitalityRecord entity) {
        // Clearing the bindings makes a skipped id, date or title bind as NULL, not as a value
        // left over from a previous use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // date.getTime() gives milliseconds since the epoch; for example, a Date one second
            // after the epoch is stored as 1000.
            stmt.bindLong(2, date.getTime());
        }
        // TIME is independent of DATE: it is a primitive long and is always bound, even when date
        // is null.
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getGrowth());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VitalityRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VitalityRecord readEntity(Cursor cursor, int offset) {
        VitalityRecord entity = new VitalityRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VitalityRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The reverse of the bindValues step: a stored 1000 becomes new Date(1000), and a NULL
        // column gives a null Date, not a Date at zero.
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setGrowth(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(VitalityRecord entity, long rowId) {
        // Sets the id from the row id returned by the insert, so later updates and deletes of this
        // entity find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VitalityRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VitalityRecord entity) {
        // False means the record has no id yet and has not been inserted; the entity itself must
        // not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
