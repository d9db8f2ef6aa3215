/*
 * Builds an older fitness database by hand with plain SQLite, stamps its version, then opens it
 * through DatabaseUpgradeHelper as the app would. Each test checks three things: the version
 * reaches DaoMaster.SCHEMA_VERSION, both reminder tables accept inserts, and the user's HOUR
 * follows that version's rule. The one shared helper takes the table's extra column text, so
 * version 1 leaves HOUR out and version 2 includes it.
 */
package chest.training.exercise.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.data.local.gen.DaoMaster;
import chest.training.exercise.data.local.gen.DaoSession;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class DatabaseUpgradeHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a fitness-db file of an older version holding one user, then opens it as the app does. */
    private DaoSession upgrade(String name, int version, String hourColumn) {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        // hourColumn is pasted straight into the CREATE statement, so it must be valid column SQL
        // that starts with its own comma, or be empty to leave HOUR out.
        old.execSQL("CREATE TABLE \"FITNESS_USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DEVICE_ID\" TEXT,"
                + "\"AGE\" INTEGER NOT NULL ,\"GENDER\" INTEGER NOT NULL ,\"HEIGHT_UNIT\" INTEGER NOT NULL ,"
                + "\"WEIGHT_UNIT\" INTEGER NOT NULL ,\"LEVEL\" INTEGER NOT NULL ,\"GROWTH\" INTEGER NOT NULL ,"
                + "\"HEIGHT\" TEXT,\"WEIGHT\" TEXT" + hourColumn + ");");
        ContentValues user = new ContentValues();
        user.put("DEVICE_ID", "device-1");
        for (String column : new String[]{"AGE", "GENDER", "HEIGHT_UNIT", "WEIGHT_UNIT", "LEVEL", "GROWTH"}) {
            user.put(column, 1);
        }
        // HOUR is set only when the table has that column, otherwise the insert would fail on an
        // unknown column.
        if (!hourColumn.isEmpty()) {
            user.put("HOUR", 7);
        }
        old.insertOrThrow("FITNESS_USER", null, user);
        // The stored version is what the helper compares against the current schema when it opens
        // the file, so this number decides which upgrade steps run.
        old.setVersion(version);
        // The file is closed before the helper reopens it, so the helper finds the old version and
        // the user row already written to disk.
        old.close();
        SQLiteDatabase db = new DatabaseUpgradeHelper(context, name).getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession session = new DaoMaster(new StandardDatabase(db)).newSession();
        // Both reminder tables exist after either upgrade
        session.reminderDetailDao.insert(new ReminderDetail());
        session.reminderClassDao.insert(new ReminderClass());
        return session;
    }

    @Test
    public void version1GetsTheHourColumnDefaulting20AndTheReminderTables() {
        // Version 1 had no HOUR column, so the 20 read back must have been filled in by the
        // upgrade for the existing user.
        assertEquals(20, upgrade("v1-db", 1, "").fitnessUserDao.loadAll().get(0).getHour());
    }

    @Test
    public void version2GetsOnlyTheReminderTables() {
        // Version 2 already stored 7, and reading 7 back shows the upgrade left the column and its
        // value alone. A separate file name keeps this test from sharing the version 1 database.
        assertEquals(7, upgrade("v2-db", 2, ",\"HOUR\" INTEGER NOT NULL ").fitnessUserDao.loadAll().get(0).getHour());
    }
}
