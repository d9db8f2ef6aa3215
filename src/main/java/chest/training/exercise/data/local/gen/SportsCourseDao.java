/*
 * Stores SportsCourse rows in the SPORTS_COURSE table for AbstractDao. Eight numeric columns,
 * including a long course time, are bound and read directly. The exercise list is converted to a
 * TEXT column by a SportsItemConverter held by this DAO: convertToDatabaseValue runs in
 * bindValues, and convertToEntityProperty runs in readEntity. IMAGE_PATH and EXERCISE are nullable
 * and are skipped when their values are null. The id is assigned by SQLite and copied back after
 * an insert.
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

import chest.training.exercise.data.model.SportsItemConverter;
import chest.training.exercise.data.model.SportsItem;
import chest.training.exercise.data.model.SportsCourse;

/**
 * DAO for table "SPORTS_COURSE".
 */
public class SportsCourseDao extends AbstractDao<SportsCourse, Long> {

    public static final String TABLENAME = "SPORTS_COURSE";

    /**
     * Properties of entity SportsCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property MainLevel = new Property(2, int.class, "mainLevel", false, "MAIN_LEVEL");
        public final static Property CourseId = new Property(3, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(4, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property Difficulty = new Property(5, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property Calories = new Property(6, int.class, "calories", false, "CALORIES");
        /**
         * courseTime is a long, so it is bound with bindLong and read with getLong; reading it
         * with getInt would cut off values above the int range.
         */
        public final static Property CourseTime = new Property(7, long.class, "courseTime", false, "COURSE_TIME");
        public final static Property ImagePath = new Property(8, String.class, "imagePath", false, "IMAGE_PATH");
        /**
         * Although the entity holds a List of SportsItem, this property is typed String because
         * the column stores the converted text.
         */
        public final static Property Exercise = new Property(9, String.class, "exercise", false, "EXERCISE");
    }

    /**
     * One converter instance per DAO serves every write and read of the EXERCISE column.
     */
    private final SportsItemConverter exerciseConverter = new SportsItemConverter();

    public SportsCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"MAIN_LEVEL\" INTEGER NOT NULL ," + // 2: mainLevel
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 4: courseType
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 5: difficulty
                "\"CALORIES\" INTEGER NOT NULL ," + // 6: calories
                "\"COURSE_TIME\" INTEGER NOT NULL ," + // 7: courseTime
                "\"IMAGE_PATH\" TEXT," + // 8: imagePath
                "\"EXERCISE\" TEXT);"); // 9: exercise
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsCourse entity) {
        // Clearing the bindings keeps skipped parameters (id, image path or exercise) NULL,
        // instead of carrying over values from the previous bind on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getMainLevel());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());
        stmt.bindLong(6, entity.getDifficulty());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getCourseTime());

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(9, imagePath);
        }

        List<SportsItem> exercise = entity.getExercise();
        if (exercise != null) {
            // The list is turned into a single string before binding; a null list is not converted
            // at all and leaves EXERCISE NULL.
            stmt.bindString(10, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsCourse entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at the caller's offset, and is null when _id is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsCourse readEntity(Cursor cursor, int offset) {
        SportsCourse entity = new SportsCourse();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsCourse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setMainLevel(cursor.getInt(offset + 2));
        entity.setCourseId(cursor.getInt(offset + 3));
        entity.setCourseType(cursor.getInt(offset + 4));
        entity.setDifficulty(cursor.getInt(offset + 5));
        entity.setCalories(cursor.getInt(offset + 6));
        // getLong matches the bindLong write above, so the full 64-bit courseTime round-trips.
        entity.setCourseTime(cursor.getLong(offset + 7));
        entity.setImagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Unlike IMAGE_PATH, this column has no isNull check: the converter receives the raw
        // getString result even when the column is NULL, so it decides what a stored NULL becomes.
        entity.setExercise(exerciseConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsCourse entity, long rowId) {
        // Stores SQLite's new row id as the entity's id; for this INTEGER PRIMARY KEY column the
        // two are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsCourse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsCourse entity) {
        // Tells the base class whether the entity is already stored under a key; passing null here
        // throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
