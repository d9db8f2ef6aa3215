/*
 * Persists SportsAction rows in the SPORTS_ACTION table for AbstractDao. The table mixes NOT NULL
 * integer columns with four nullable TEXT columns: NAME, UNIT, IMAGE_PATH and VIDEO_PATH.
 * bindValues skips each null string so that it stays NULL, and readEntity restores each one as
 * null through isNull. The id is handled the same way, and updateKeyAfterInsert writes the
 * assigned row id back after an insert.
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

import chest.training.exercise.data.model.SportsAction;

/**
 * DAO for table "SPORTS_ACTION".
 */
public class SportsActionDao extends AbstractDao<SportsAction, Long> {

    public static final String TABLENAME = "SPORTS_ACTION";

    /**
     * Properties of entity SportsAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionId = new Property(1, int.class, "actionId", false, "ACTION_ID");
        /**
         * Only the String properties map to nullable columns; the int properties map to NOT NULL
         * columns and must always hold a value.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
        public final static Property Rest = new Property(6, int.class, "rest", false, "REST");
        public final static Property ImagePath = new Property(7, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property VideoPath = new Property(8, String.class, "videoPath", false, "VIDEO_PATH");
    }

    public SportsActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty string means plain CREATE TABLE, which fails if SPORTS_ACTION already exists;
        // pass true to tolerate an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_ACTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_ID\" INTEGER NOT NULL ," + // 1: actionId
                "\"NAME\" TEXT," + // 2: name
                "\"UNIT\" TEXT," + // 3: unit
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"REST\" INTEGER NOT NULL ," + // 6: rest
                "\"IMAGE_PATH\" TEXT," + // 7: imagePath
                "\"VIDEO_PATH\" TEXT);"); // 8: videoPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_ACTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsAction entity) {
        // Clearing first matters because any of the four string parameters, or the id, may be
        // skipped below, and a skipped parameter must read as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActionId());

        String name = entity.getName();
        // Parameter 3 corresponds to Name's ordinal 2, since bind indexes are 1-based and property
        // ordinals are 0-based.
        if (name != null) {
            stmt.bindString(3, name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getTime());
        // duration, time and rest are primitives and are bound unconditionally, matching their NOT
        // NULL columns.
        stmt.bindLong(7, entity.getRest());

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(8, imagePath);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(9, videoPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsAction entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsAction readEntity(Cursor cursor, int offset) {
        // Creates an empty SportsAction, then fills it through the overload below, so the column
        // mapping lives in one place.
        SportsAction entity = new SportsAction();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsAction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionId(cursor.getInt(offset + 1));
        // Checking isNull keeps a NULL NAME as null instead of relying on what getString returns
        // for a NULL column.
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
        entity.setRest(cursor.getInt(offset + 6));
        entity.setImagePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // VIDEO_PATH is the last column, at offset+8, matching Properties ordinal 8 and bind index
        // 9.
        entity.setVideoPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsAction entity, long rowId) {
        // Called after an insert with SQLite's row id, which equals the AUTOINCREMENT _id, so the
        // entity and the row share the same key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsAction entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsAction entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update entities, including writing the new key back
        // through updateKeyAfterInsert after an insert.
        return true;
    }

}
