package chest.training.exercise.data.database;

import android.content.Context;

import chest.training.exercise.data.local.gen.DaoMaster;
import chest.training.exercise.data.local.gen.FitnessUserDao;
import chest.training.exercise.util.Logger;

import org.greenrobot.greendao.database.Database;

/**
 * Upgrade helper; each case brings one older schema version forward.
 */
public final class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
	public DatabaseUpgradeHelper(Context context,String name) {
		super(context, name);
	}

	@Override
	public void onCreate(Database db) {
		super.onCreate(db);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion,
			int newVersion) {
		// Equal or lower versions skip every step, including the log line.
		if (oldVersion < newVersion) {
			switch (oldVersion) {
			// No break on purpose: a version 1 database falls through and also gets the version 2
			// tables.
			case 1:
				// v1->v2
				db.execSQL(
						"ALTER TABLE FITNESS_USER ADD \""
								+ FitnessUserDao.Properties.Hour.columnName
								+ "\" INTEGER NOT NULL DEFAULT 20");

			// Version 2 databases start here and only get the two reminder tables.
			case 2:
				// Always true, so both statements are plain CREATE TABLE and fail if the table
				// already exists.
				final boolean constraint
						= true;
				// (_id INTEGER PRIMARY KEY AUTOINCREMENT
				// ,HOUR INTEGER NOT NULL,MINUTE INTEGER NOT NULL
				// ,WEEKDAY INTEGER NOT NULL
				// ,IS_CHECKED INTEGER NOT NULL ,COURSE_ID INTEGER NOT NULL
				// ,REMIND_ID INTEGER)
				db.execSQL(new StringBuilder(1000)
								.append("CREATE "
										+ (constraint ? "TABLE" : "TABLE IF NOT EXISTS")
										+ " ").append("")
								.append("\"REMINDER_DETAIL\" (")
								.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")
								.append("\"HOUR\" INTEGER NOT NULL ,")
								.append("\"MINUTE\" INTEGER NOT NULL ,")
								.append("\"WEEKDAY\" INTEGER NOT NULL ,")
								.append("\"IS_CHECKED\" INTEGER NOT NULL ,")
								.append("\"COURSE_ID\" INTEGER NOT NULL ,")
								.append("\"REMIND_ID\" INTEGER);")
								.toString());

				// (_id INTEGER PRIMARY KEY AUTOINCREMENT ,IS_CHECKED INTEGER
				// NOT NULL ,COURSE_ID INTEGER NOT NULL ,HOUR INTEGER NOT NULL
				// ,MINUTE INTEGER NOT NULL )
				db.execSQL(new StringBuilder(1000)
								.append("CREATE "
										+ (constraint ? "TABLE" : "TABLE IF NOT EXISTS")
										+ " ").append("")
								.append("\"REMINDER_CLASS\" (")
								.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")
								.append("\"IS_CHECKED\" INTEGER NOT NULL ,")
								.append("\"COURSE_ID\" INTEGER NOT NULL ,")
								.append("\"HOUR\" INTEGER NOT NULL ,")
								.append("\"MINUTE\" INTEGER NOT NULL );")
								.toString());
			// Any other old version changes nothing, but the log still runs.
			default:
				break;
			}
			// Logs the name of the thread that ran the upgrade.
			Logger.info("doUpgrade---thread----",
					Thread.currentThread().getName());
		}
	}
}
