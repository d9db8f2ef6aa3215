/*
 * Maps DayWeight objects, a weight value with a date, to rows of the DAY_WEIGHT table and back.
 * createTable and dropTable issue the schema SQL. bindValues writes the fields into a prepared
 * statement in column order, and the readEntity methods rebuild an object from a cursor row that
 * starts at a given column offset. Property ordinals, column order, bind indices (ordinal plus
 * one) and cursor offsets stay aligned across these methods.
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

import chest.training.exercise.data.model.DayWeight;

/**
 * DAO for table "DAY_WEIGHT".
 */
public class DayWeightDao extends AbstractDao<DayWeight, Long> {

    public static final String TABLENAME = "DAY_WEIGHT";

    /**
     * Properties of entity DayWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is a nullable java.util.Date stored as epoch milliseconds. DateTime is a separate
         * primitive long that cannot be null.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        /**
         * The float weight is stored in a REAL column.
         */
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
    }

    public DayWeightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call on an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_WEIGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"WEIGHT\" REAL NOT NULL );"); // 3: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_WEIGHT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayWeight entity) {
        // Cleared first because a null id or date is not bound, and the reused statement would
        // otherwise keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        // The float is widened to double for binding, and readEntity narrows it back with
        // getFloat, so a value such as 72.5f round-trips unchanged.
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayWeight entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DayWeight readEntity(Cursor cursor, int offset) {
        DayWeight entity = new DayWeight();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DayWeight entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Only id and date can be NULL, so only they are checked. DATE_TIME and WEIGHT are read
        // straight into primitives.
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DayWeight entity, long rowId) {
        // Stores SQLite's row id in the entity so that later updates and deletes of the same
        // object reach its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DayWeight entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayWeight entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
