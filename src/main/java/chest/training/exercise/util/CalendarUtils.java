package chest.training.exercise.util;

import java.util.Date;

public final class CalendarUtils {

    /**
     * The first day of the records' date bar: the day of the app's first start (written by
     * SplashActivity), today when it is not stored yet.
     */
    public static Date getFocusDate() {
        long firstStart = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
        return firstStart > 0 ? new Date(firstStart) : DateUtils.now();
    }
}
