/*
 * Runs as a started service (a foreground one from Android O) that reacts to EventBus posts and to
 * ticks from TimeTickNotifier. A "UPDATE_CONFIG" post fetches update and ad configuration from the
 * server and stores them. The same post recomputes the user's most frequent workout hour from the
 * last fifteen days of DayRecords. A StatsRecord post writes a reminder's time and course into the
 * reminder tables. Each tick reads reminder tables and preferences on the io scheduler and, when
 * the current hour and minute match a rule, shows a notification, opens the reminder screen or
 * posts an event; onDestroy disposes the subscriptions and undoes both registrations.
 */
package chest.training.exercise.service;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.ErrorConsumer;
import chest.training.exercise.base.NoOpConsumer;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.ReminderNotifyEvent;
import chest.training.exercise.data.bus.model.StatsRecord;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.DayRecordRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.local.gen.CourseRecordDao;
import chest.training.exercise.data.local.gen.ReminderClassDao;
import chest.training.exercise.data.model.DayRecord;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.data.model.WorkoutTime;
import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.ApiClient;
import chest.training.exercise.net.ServerService;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.net.response.AdsConfigResponse;
import chest.training.exercise.net.response.UpdateResponse;
import chest.training.exercise.receiver.TimeTickNotifier;
import chest.training.exercise.ui.MainNavigator;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisposeUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.NotificationHelper;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.analytics.EventTracker;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * 负责更新Ad配置、升级配置等
 * <p>
 * 所有到点需要弹出的 Notification 都放在这里
 */
public class DataService extends Service implements Observer {
    private static final String TAG = "DataService";

    /**
     * Hold the subscriptions started by onReceive and update. A field is overwritten each time its
     * job starts again, and onDestroy disposes whatever each field holds at that point.
     */
    Disposable updateConfigDisposable;
    Disposable adsConfigDisposable;
    private Disposable commonTimeDisposable;
    private Disposable timeTickDisposable;
    private ServerService serverService;
    private int randomDelay = 30;


    /**
     * Read once in onCreate; the common-hour job uses it to find the FitnessUser whose hour it
     * rewrites.
     */
    String deviceId;

    /**
     * Disposes only a non-null subscription that is still active, so onDestroy can pass fields
     * that were never set or have already ended.
     */
    private static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * From Android O a foreground start, as onCreate then calls startForeground. Every exception
     * is swallowed, so callers get no signal when the start fails.
     */
    public static void startDataService(Context context) {
        try {
            Intent intent = new Intent(context, DataService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ex) {

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both registrations are undone in onDestroy; until then each time tick calls update, and
        // each matching EventBus post calls one of the @Subscribe methods.
        TimeTickNotifier.getInstance(this).addObserver(this);
        EventBus.register(this);
        randomDelay = new Random().nextInt(60);
        // Built once here and used by both server fetches in onReceive.
        serverService = ApiClient.getInstance().create(ServerService.class);
        deviceId = AppInstallChecker.getDeviceId(DataService.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A foreground start must be followed by startForeground, or the system stops the app.
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            startForeground(NotificationHelper.NOTIFICATION_ID + 1, new NotificationCompat.Builder(this, TAG)
                    .setSmallIcon(R.mipmap.ic_notify_statusbar).setContentTitle(getString(R.string.app_name)).build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before disposing means no new post or tick can start a job after the
        // subscriptions are disposed.
        EventBus.unregister(this);
        TimeTickNotifier.getInstance(this).deleteObserver(this);
        disposeQuietly(updateConfigDisposable);
        disposeQuietly(adsConfigDisposable);
        disposeQuietly(commonTimeDisposable);
        disposeQuietly(timeTickDisposable);
    }

    @Subscribe
    public void onReceive(String event) {
        // Only this exact string starts work; TextUtils.equals returns false for a null event. The
        // three jobs below run independently, so a failure in one leaves the others running.
        if (TextUtils.equals(event, "UPDATE_CONFIG")) {
            updateConfigDisposable = serverService.getUpdateConfig()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<UpdateResponse>() {

                        @Override
                        public final void accept(UpdateResponse updateResponse) throws Exception {
                            // The build's own version number, which is compared with the server's
                            // latest version.
                            int currentVersion = 6;
                            super.accept(updateResponse);
                            if (updateResponse.code == 200) {
                                UpdateModel model = updateResponse.model;
                                Logger.debug(TAG, "onNext:" + model);

                                UpdateModel oldUpdate = UpdateConfig.loadConfig();
                                UpdateModel newUpdate = model;
                                // latestVersion is parsed as a decimal integer. A non-numeric
                                // value throws here, and RxJava hands the exception to the error
                                // consumer below, so nothing is saved.
                                int oldLatest = Integer.valueOf(oldUpdate.latestVersion);
                                int newLatest = Integer.valueOf(newUpdate.latestVersion);
                                boolean isNewUpdate = currentVersion < newLatest;
                                boolean isVersionNewer = oldLatest < newLatest;

                                // The dialog counter restarts when the server announces a version
                                // newer than the saved one. Example: with saved latest "7" and new
                                // "8", isVersionNewer is true and countDialog becomes 0; with both
                                // at "8", a saved count of 2 is carried over.
                                int countDialog = isVersionNewer ? 0 : oldUpdate.countDialog;
                                newUpdate.countDialog = countDialog;
                                // newUpdate and model are the same object, so the counter set
                                // above is part of what gets saved.
                                UpdateConfig.saveConfig(model);

                                // Example: a latest version of 8 exceeds 6, so "UPDATE_SHOW" is
                                // posted; a latest of 6 or lower only saves the config.
                                if (isNewUpdate) {
                                    EventBus.post("UPDATE_SHOW");
                                }
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public final void accept(Throwable throwable) {
                            super.accept(throwable);
                            // Disposes this subscription after the error has been passed to the
                            // base consumer.
                            DisposeUtils.disposeIfActive(updateConfigDisposable);
                        }
                    });
            adsConfigDisposable = serverService.getAdsConfig()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<AdsConfigResponse>() {

                        @Override
                        public final void accept(AdsConfigResponse adsConfigResponse) throws Exception {
                            super.accept(adsConfigResponse);
                            if (adsConfigResponse.code == 200) {
                                AdsConfigModel config = adsConfigResponse.model;
                                Logger.debug(TAG, "onNext:" + config);
                                // The config is kept twice: as Gson JSON under "ADS_CONFIG" in
                                // preferences and as the application's in-memory copy. A non-200
                                // code changes neither.
                                String json = new Gson().toJson(config);
                                PrefsManager.getInstance().putString("ADS_CONFIG", json);
                                ChestApplication.setAdConfig(config);
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public final void accept(Throwable throwable) {
                            super.accept(throwable);
                            DisposeUtils.disposeIfActive(adsConfigDisposable);
                        }
                    });

            // Runs the database work on the io scheduler. It emits no items and only completes, so
            // the NoOpConsumer never receives a value and any exception goes to the ErrorConsumer.
            commonTimeDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public final void subscribe(FlowableEmitter<String> emitter) throws Exception {
                    Date today = DateUtils.now();
                    Calendar calendar = Calendar.getInstance();
                    // 15 天前
                    calendar.setTimeInMillis(DateUtils.now().getTime() - 1296000000L);
                    List<DayRecord> dayRecordList = DayRecordRepo.loadBetween(calendar.getTime(), today);
                    List<WorkoutTime> hours = new ArrayList<>();
                    for (int i = 0; i < dayRecordList.size(); i++) {
                        hours.addAll(dayRecordList.get(i).getHourList());
                    }

                    // Counts how often each WorkoutTime appears across those days. Keys that are
                    // equal by WorkoutTime's equals and hashCode share one count.
                    Map<WorkoutTime, Integer> result = new HashMap<>();
                    for (WorkoutTime entry : hours) {
                        Integer count = result.get(entry);
                        result.put(entry, count == null ? 1 : count + 1);
                    }

                    Comparator<Map.Entry<WorkoutTime, Integer>> comp = new Comparator<Map.Entry<WorkoutTime, Integer>>() {
                        @Override
                        public final int compare(Map.Entry<WorkoutTime, Integer> p1, Map.Entry<WorkoutTime, Integer> p2) {
                            // Subtracting p1's count from p2's sorts entries by count in
                            // descending order. Example: counts {hour 20: 5, hour 7: 2} put the
                            // hour-20 entry first.
                            return (p2.getValue() - p1.getValue());
                        }
                    };

                    List<Map.Entry<WorkoutTime, Integer>> list = new ArrayList<Map.Entry<WorkoutTime, Integer>>(result.entrySet());
                    Collections.sort(list, comp);

                    // With no workouts in the window, the user's hour is left as it was. When
                    // counts tie, the winner is whichever entry HashMap iteration put first,
                    // because the sort keeps that order for equal counts.
                    if (list.size() > 0) {
                        Logger.debug(TAG, "calculateCommonTime:" + list.get(0).getKey().getHour());
                        // The user is looked up by the deviceId read in onCreate; a null result
                        // throws on the next line and reaches the ErrorConsumer.
                        FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
                        user.setHour(list.get(0).getKey().getHour());
                        FitnessUserRepo.saveOrUpdate(user);
                    } else {
                        Logger.debug(TAG, "calculateCommonTime no list:");
                    }

                    emitter.onComplete();
                }
            }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NoOpConsumer<String>(), new ErrorConsumer());
        }
    }

    @Subscribe
    public void onReminderReceive(StatsRecord statsRecord) {
        // hour, minute and courseId go to every detail under statsRecord.reminderId.
        int hour = statsRecord.hour;
        int minute = statsRecord.minute;
        int courseId = statsRecord.courseId;

        List<ReminderDetail> reminderDetailList = ReminderDetailRepo.findByReminderId(statsRecord.reminderId);
        if (reminderDetailList != null) {
            for (int i = 0; i < reminderDetailList.size(); i++) {
                ReminderDetail reminderDetail = reminderDetailList.get(i);
                reminderDetail.setHour(hour);
                reminderDetail.setCourseId(courseId);
                reminderDetail.setMinute(minute);
                ReminderDetailRepo.dao().update(reminderDetail);
            }
        }

        // Writes the same time and course to the reminder class with a true flag. update's first
        // reminder branch runs only while some ReminderClass has IsChecked true.
        ReminderClassRepo.updateReminder(statsRecord.reminderId, statsRecord.hour, statsRecord.minute, true, statsRecord.courseId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so each startService or startForegroundService call
        // schedules AlarmJobService again. START_STICKY asks the system to recreate the service
        // after it is killed, which runs onCreate and its registrations again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlarmJobService.schedule();
        }
        return START_STICKY;
    }

    @Override
    public void update(Observable o, Object arg) {

        // Only ticks from TimeTickNotifier start work; other Observables are ignored. Each tick
        // builds a new Flowable on the io scheduler and replaces timeTickDisposable.
        if (o instanceof TimeTickNotifier) {
            timeTickDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public final void subscribe(FlowableEmitter<String> emitter) throws Exception {
                    // Day, hour and minute are read once here, and every rule below compares
                    // against them, so all rules in one tick see the same minute.
                    Calendar calendar = Calendar.getInstance();
                    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int currentMin = calendar.get(Calendar.MINUTE);
                    // Loads every CourseRecord only to log how many there are.
                    Logger.info(TAG, "TimeTickReceiver list.size():"
                            + CourseRecordRepo.dao().queryBuilder().orderAsc(CourseRecordDao.Properties.Date).build().list().size());

                    boolean hasCheckedReminder;
                    List<ReminderClass> checkedClasses = ReminderClassRepo.dao().queryBuilder().
                            where(ReminderClassDao.Properties.IsChecked.eq(true))
                            .build().list();
                    // Exactly one of the two reminder branches runs. Per-day checked reminders
                    // apply when any ReminderClass is checked; otherwise the one-shot
                    // "REST_REMIND" reminder applies.
                    hasCheckedReminder = checkedClasses != null && checkedClasses.size() > 0;
                    if (hasCheckedReminder) {

                        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7); only
                        // details stored with that weekday value are found.
                        List<ReminderDetail> reminderDetailList = ReminderDetailRepo.findByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                        if (reminderDetailList != null) {
                            for (ReminderDetail reminderDetail : reminderDetailList) {
                                // A detail fires only if it is itself checked and its hour and
                                // minute equal the tick's hour and minute.
                                if (reminderDetail.getIsChecked() && currentHour == reminderDetail.getHour() && reminderDetail.getMinute() == currentMin) {
                                    // In landscape a notification is shown. In portrait the
                                    // reminder screen is opened instead, and only while the app is
                                    // not in the foreground. Any other orientation value shows
                                    // nothing.
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        NotificationHelper.showTimeNotification(DataService.this, getString(R.string.notify_fitness_reminder_content), "bannernotify");
                                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        if (!ChestApplication.isInForeground()) {
                                            EventBus.post(new ReminderNotifyEvent());
                                            MainNavigator.startNotificationActivity(DataService.this);
                                            EventTracker.trackPushNotify("banner");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Read with a false default, so this branch stays off until true is stored
                        // under this key.
                        boolean restRemind = PrefsManager.getInstance().getBoolean("REST_REMIND", false);
                        if (restRemind) {

                            List<ReminderDetail> reminderDetailList = ReminderDetailRepo.findByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                            if (reminderDetailList != null) {
                                for (ReminderDetail reminderDetail : reminderDetailList) {
                                    // Unlike the branch above, this one ignores a detail's own
                                    // checked flag.
                                    if (currentHour == reminderDetail.getHour() && reminderDetail.getMinute() == currentMin) {
                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            NotificationHelper.showTimeNotification(DataService.this, getString(R.string.notify_fitness_reminder_content), "bannernotify");
                                        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            if (!ChestApplication.isInForeground()) {
                                                EventBus.post(new ReminderNotifyEvent());
                                                MainNavigator.startNotificationActivity(DataService.this);
                                                EventTracker.trackPushNotify("banner");
                                            }
                                        }
                                        // Clearing the flag after a match makes this a one-shot
                                        // reminder, so later ticks skip the branch. Further
                                        // matches in this same loop still fire, because restRemind
                                        // was read before the loop.
                                        PrefsManager.getInstance().putBoolean("REST_REMIND", false);
                                    }
                                }
                            }
                        }
                    }

                    // regular
                    List<ReminderDetail> reminderDetailList = ReminderDetailRepo.findByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                    if (reminderDetailList != null) {
                        for (ReminderDetail reminderDetail : reminderDetailList) {
                            // Fires one hour before each of today's details, without checking any
                            // checked flag. Example: a detail at 20:15 fires at 19:15; a detail in
                            // hour 0 would need hour -1 and never fires.
                            if (currentHour == reminderDetail.getHour() - 1 && reminderDetail.getMinute() == currentMin) {
                                NotificationHelper.showTimeNotification(DataService.this, getString(R.string.notify_regular_fitness), "beforebanner");
                                EventTracker.trackPushNotify("beforebanner");
                            }
                        }
                    }

                    // regular 1
                    long closeTime = PrefsManager.getInstance().getLong("CLOSE_APP_TIME", -1L);
                    // -1 and any other non-positive value mean no close time is pending.
                    if (closeTime > 0) {
                        int closeDay = DateUtils.getDayOfMonth(closeTime);
                        // The close time stays pending only while its day of month equals today's
                        // and the hour is before 23; any other case takes the else branch.
                        if (closeDay == currentDay && currentHour < 23) {
                            ArrayList<Date> times = new ArrayList<>();
                            times.add(DateUtils.getTimeOfDay(closeTime, 0, 30));
                            times.add(DateUtils.getTimeOfDay(closeTime, 2, 0));
                            times.add(DateUtils.getTimeOfDay(closeTime, 4, 0));
                            // containsTime compares hour and minute only, so each of the three
                            // times fires on the tick with that clock reading.
                            if (containsTime(currentHour, currentMin, times)) {
                                String[] arrs = getResources().getStringArray(R.array.notification_quick_array);
                                String content = arrs[new Random().nextInt(arrs.length)];
                                Intent intent = MainNavigator.createSplashIntent(DataService.this, true, "quitback");
                                // FLAG_CANCEL_CURRENT cancels any matching PendingIntent with
                                // request code 1 before creating this one, so the notification
                                // carries the fresh extras.
                                PendingIntent pendingIntent = PendingIntent.getActivity(DataService.this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                NotificationHelper.showNotification(DataService.this, pendingIntent, getString(R.string.notify_quit_app_fixed_title), content);
                                EventTracker.trackPushNotify("quitback");
                            }
                        } else {
                            // Resetting to -1 makes the closeTime > 0 test fail on later ticks
                            // until a new close time is stored.
                            PrefsManager.getInstance().putLong("CLOSE_APP_TIME", -1L);
                        }
                    }

                    // regular 2
                    long enterAppTimeLong = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
                    boolean isSettingApp = PrefsManager.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
                    // Sent at 16:00, 18:00 and 20:00, only on the day of the first start (its day
                    // of month, less than a day after it) and only while "IS_SETTING_APP_INIT_DATA"
                    // is false.
                    if (!isSettingApp && enterAppTimeLong > 0) {
                        int enterDay = DateUtils.getDayOfMonth(enterAppTimeLong);
                        if (enterDay == currentDay && calendar.getTimeInMillis() - enterAppTimeLong < 86400000L) {
                            // Requiring minute 0 makes each of the three hours fire on a single
                            // tick.
                            if (currentMin == 0) {
                                if (currentHour == 16 || currentHour == 18 || currentHour == 20) {
                                    String[] strs = getResources().getStringArray(R.array.notification_remind_array);
                                    String content = strs[new Random().nextInt(strs.length)];
                                    NotificationHelper.showTimeNotification(DataService.this, content, "pulllive");
                                    EventTracker.trackPushNotify("pulllive");
                                }
                            }
                        }
                    }

                    // 早上8点通知
                    if (currentHour == 8 && currentMin == 0) {
                        String[] strs = getResources().getStringArray(R.array.notification_remind_array);
                        String content = strs[new Random().nextInt(strs.length)];
                        String title = getString(R.string.do_excercise);
                        Intent intent = MainNavigator.createSplashIntent(DataService.this, false, "morning");
                        PendingIntent pendingIntent = PendingIntent.getActivity(DataService.this, 1, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                        NotificationHelper.showNotification(DataService.this, pendingIntent, title, content);
                        EventTracker.trackPushNotify("morning");
                    }


                    // With no stored entry time the default is now. That puts darkTime on
                    // tomorrow's date, so the evening rule cannot fire on that tick.
                    long enterTimeLong = PrefsManager.getInstance().getLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
                    // evening
                    Calendar darkTime = Calendar.getInstance();
                    darkTime.setTimeInMillis(enterTimeLong);
                    darkTime.add(Calendar.DAY_OF_MONTH, 1);
                    // Fires only on the day after the last entry: darkTime's day of month, less
                    // than a day after darkTime. Example: last entry on the 14th, so 21:30 and
                    // 22:30 on the 15th send "evening1" and "evening2"; Calendar.add rolls over
                    // month ends.
                    if (darkTime.get(Calendar.DAY_OF_MONTH) == currentDay
                            && calendar.getTimeInMillis() - darkTime.getTimeInMillis() < 86400000L) {
                        // Only 21:30 and 22:30 set canSend; every other minute of that day leaves
                        // content and type null and sends nothing.
                        String content = null;
                        boolean canSend = false;
                        String type = null;
                        if (currentHour == 21 && currentMin == 30) {
                            String[] strs = getResources().getStringArray(R.array.notification_remind_array);
                            content = strs[new Random().nextInt(strs.length)];
                            type = "evening1";
                            canSend = true;
                        } else if (currentHour == 22 && currentMin == 30) {
                            String[] strs = getResources().getStringArray(R.array.notification_remind_array);
                            content = strs[new Random().nextInt(strs.length)];
                            type = "evening2";
                            canSend = true;
                        }

                        if (canSend) {
                            NotificationHelper.showTimeNotification(DataService.this, content, type);
                            EventTracker.trackPushNotify(type);
                        }
                    }
                    // The job emits nothing; completing ends the subscription after each tick's
                    // checks.
                    emitter.onComplete();
                }
            }, io.reactivex.BackpressureStrategy.BUFFER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<String>(), new ErrorConsumer());
        }
    }

    /**
     * Uses the Date hour and minute getters, which read in the default time zone and ignore the
     * date. Example: times at 00:30 and 02:00 match hour 2, minute 0, but not hour 2, minute 30.
     */
    static boolean containsTime(int hour, int minute, ArrayList<Date> times) {
        for (Date date : times) {
            if (hour == date.getHours() && minute == date.getMinutes()) {
                return true;
            }
        }
        return false;
    }
}
