package chest.training.exercise.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Date helpers in the default time zone. A day key is "yyyy-MM-dd".
 */
public final class DateUtils {
    private static final String DAY_KEY = "yyyy-MM-dd";

    /**
     * Today at 00:00:00.000.
     */
    public static Date getRangeStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Today at 23:59:59.999.
     */
    public static Date getRangeEnd() {
        return new Date(getRangeStart().getTime() + TimeUnit.DAYS.toMillis(1) - 1);
    }

    public static Date getToday() {
        return getRangeStart();
    }

    public static Date now() {
        return new Date();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DAY_KEY);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The start of the day that formatDate(Date) gave as dayKey; 0 when it is not a day key.
     */
    public static long toMillis(String dayKey) {
        try {
            return new SimpleDateFormat(DAY_KEY, Locale.getDefault()).parse(dayKey).getTime();
        } catch (ParseException e) {
            Logger.logError(e);
            return 0L;
        }
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The moment hours and minutes after base.
     */
    public static Date getTimeOfDay(long base, int hours, int minutes) {
        return new Date(base + TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes));
    }

    /**
     * Emits n, n - 1, ..., 0, the first at once and then one a second, on the main thread.
     */
    public static Observable<Integer> countdownSeconds(final int n) {
        return Observable.intervalRange(0, n + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return n - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
