/*
 * Maps CourseRecord objects to rows of the COURSE_RECORD table and back, as greenDAO's AbstractDao
 * requires. createTable and dropTable issue the schema SQL. bindValues writes an entity's fields
 * into a prepared statement in column order, and the readEntity pair rebuild an entity from a
 * cursor row that starts at a given column offset. The Properties ordinals, the CREATE TABLE
 * column order, the bind indices (ordinal plus one) and the cursor offsets all line up, so a
 * column that is added or moved must change in all four places. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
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

import chest.training.exercise.data.model.CourseRecord;

/**
 * DAO for table "COURSE_RECORD".
 */
public class CourseRecordDao extends AbstractDao<CourseRecord, Long> {

    public static final String TABLENAME = "COURSE_RECORD";

    /**
     * Properties of entity CourseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal. For example, Calories has
         * ordinal 7, is bound at index 8 and is read from cursor column offset + 7. Only Id is
         * marked as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property CourseType = new Property(5, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Calories = new Property(7, int.class, "calories", false, "CALORIES");
        public final static Property IsFinish = new Property(8, boolean.class, "isFinish", false, "IS_FINISH");
    }

    public CourseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"NAME\" TEXT," + // 4: name
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 5: courseType
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"CALORIES\" INTEGER NOT NULL ," + // 7: calories
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 8: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseRecord entity) {
        // The statement is reused across entities, so it is cleared first. A null id, date or name
        // is simply not bound, and without the clear that slot would keep the previous entity's
        // value instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Dates are stored as epoch milliseconds in an INTEGER column, and a null date leaves the
        // column NULL.
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCourseType());
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        // The boolean is stored in the NOT NULL IS_FINISH column as 1 or 0.
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseRecord entity) {
        // Wraps the Android statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the row segment that begins at offset, and a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseRecord readEntity(Cursor cursor, int offset) {
        CourseRecord entity = new CourseRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseRecord entity, int offset) {
        // Nullable columns are checked with isNull first, while the NOT NULL primitive columns are
        // read directly. IS_FINISH reads back as true for any non-zero stored value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseType(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setCalories(cursor.getInt(offset + 7));
        entity.setFinish(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseRecord entity, long rowId) {
        // Gives the entity the id that SQLite assigned, so later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseRecord entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseRecord entity) {
        // An entity that has never been inserted and has no id set reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
