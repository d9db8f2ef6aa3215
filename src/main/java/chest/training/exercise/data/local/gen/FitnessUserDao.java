/*
 * Maps FitnessUser profile objects to rows of the FITNESS_USER table and back. It handles eleven
 * columns: the key, a nullable device id, height and weight kept as text, and seven ints stored in
 * NOT NULL INTEGER columns. bindValues writes them into a prepared statement at index ordinal plus
 * one, and the readEntity methods read them back from a cursor row at offset plus ordinal. After
 * an insert, the row id is copied into the object.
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

import chest.training.exercise.data.model.FitnessUser;

/**
 * DAO for table "FITNESS_USER".
 */
public class FitnessUserDao extends AbstractDao<FitnessUser, Long> {

    public static final String TABLENAME = "FITNESS_USER";

    /**
     * Properties of entity FitnessUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 10. For example, Hour has ordinal 10, is bound at index 11 and is
         * read at offset + 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Age = new Property(2, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property HeightUnit = new Property(4, int.class, "heightUnit", false, "HEIGHT_UNIT");
        public final static Property WeightUnit = new Property(5, int.class, "weightUnit", false, "WEIGHT_UNIT");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property Growth = new Property(7, int.class, "growth", false, "GROWTH");
        /**
         * Height and Weight are Strings here, unlike the int columns, so the DAO stores and
         * returns their text unchanged and never parses it.
         */
        public final static Property Height = new Property(8, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(9, String.class, "weight", false, "WEIGHT");
        public final static Property Hour = new Property(10, int.class, "hour", false, "HOUR");
    }

    public FitnessUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every INTEGER column except _id is NOT NULL, which matches the primitive ints that
        // cannot hold null. IF NOT EXISTS is added only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FITNESS_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"AGE\" INTEGER NOT NULL ," + // 2: age
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"HEIGHT_UNIT\" INTEGER NOT NULL ," + // 4: heightUnit
                "\"WEIGHT_UNIT\" INTEGER NOT NULL ," + // 5: weightUnit
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"GROWTH\" INTEGER NOT NULL ," + // 7: growth
                "\"HEIGHT\" TEXT," + // 8: height
                "\"WEIGHT\" TEXT," + // 9: weight
                "\"HOUR\" INTEGER NOT NULL );"); // 10: hour
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FITNESS_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitnessUser entity) {
        // Cleared first so that a null device id, height or weight leaves NULL in the reused
        // statement rather than the previous user's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Only the device id, height and weight are nullable besides the key, and each is bound
        // only when set.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        // Primitive ints are widened by bindLong, and readEntity narrows them back with getInt.
        stmt.bindLong(3, entity.getAge());
        stmt.bindLong(4, entity.getGender());
        stmt.bindLong(5, entity.getHeightUnit());
        stmt.bindLong(6, entity.getWeightUnit());
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getGrowth());

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(9, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(10, weight);
        }
        // HOUR is the last column, bound at index 11.
        stmt.bindLong(11, entity.getHour());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitnessUser entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column at offset, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FitnessUser readEntity(Cursor cursor, int offset) {
        FitnessUser entity = new FitnessUser();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FitnessUser entity, int offset) {
        // A NULL text column gives null rather than an empty string. The ints are read without
        // checks because their columns are NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAge(cursor.getInt(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setHeightUnit(cursor.getInt(offset + 4));
        entity.setWeightUnit(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setGrowth(cursor.getInt(offset + 7));
        entity.setHeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHour(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(FitnessUser entity, long rowId) {
        // Copies SQLite's row id into the object so that a later update or delete targets the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FitnessUser entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitnessUser entity) {
        // Returns false for a user object that has not been inserted and has no id set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
