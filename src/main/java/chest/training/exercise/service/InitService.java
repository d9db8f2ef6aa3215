/*
 * Performs the app's start-up data setup for each ACTION_INIT intent on IntentService's worker
 * thread. It migrates old Reminder rows into ReminderDetail rows tied to ReminderClass 1, or, when
 * there is nothing to migrate, seeds seven details and class 1 if they are missing. It then
 * creates a default FitnessUser and a first WeekPlan for this device when none exist. After
 * calling the application's ad-config and TTS setup, it records an "OPEN_APP" event, starts
 * DataService and schedules AlarmJobService through JobScheduler.
 */
package chest.training.exercise.service;

import android.app.IntentService;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.database.ReminderRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.model.Reminder;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.net.ApiClient;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.TtsUtils;
import chest.training.exercise.analytics.AppsFlyerEventTracker;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class InitService extends IntentService {

    private static final String ACTION_INIT = "chest.training.exercise.service.action.INIT";
    private static final String TAG = InitService.class.getSimpleName();

    public InitService() {
        super("InitializeService");
    }

    /**
     * A plain startService, with every exception swallowed.
     */
    public static void startInitService(Context context) {
        try {
            Intent intent = new Intent(context, InitService.class);
            intent.setAction(ACTION_INIT);
            context.startService(intent);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // A null intent, or an intent with any other action, does nothing.
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {

            ApiClient.disableLogging();
            // 数据迭代：把旧的 Reminder 迁移到 ReminderDetail 和 ReminderClass
            List<Reminder> reminders = ReminderRepo.dao().queryBuilder().build().list();
            // Migration runs only when old Reminder rows exist. They are deleted afterwards, so a
            // later run takes the else branch.
            if (reminders != null && reminders.size() != 0) {
                int hour = 0, min = 0;
                for (Reminder entry : reminders) {
                    ReminderDetail reminderDetail = new ReminderDetail();
                    reminderDetail.setWeekday(entry.getWeekday());
                    reminderDetail.setCourseId(0);
                    reminderDetail.setHour(entry.getHour());
                    reminderDetail.setMinute(entry.getMinute());
                    reminderDetail.setIsChecked(entry.getIsChecked());
                    // Remind id 1 ties every migrated detail to the ReminderClass with id 1
                    // inserted below; courseId is set to 0 for all of them.
                    reminderDetail.setRemindId(1L);
                    ReminderDetailRepo.save(reminderDetail);
                    hour = entry.getHour(); // 取以前的reminder的最后一个
                    min = entry.getMinute();
                }

                ReminderClass reminderClass = new ReminderClass();
                reminderClass.setHour(hour);
                reminderClass.setMinute(min);
                reminderClass.setId(1L);
                reminderClass.setIsChecked(true); // 迁移到新数据结构里，默认是开启状态
                ReminderClassRepo.dao().insert(reminderClass);

                ReminderRepo.dao().deleteAll();
            } else {
                List<ReminderDetail> reminderDetailList = ReminderDetailRepo.loadAll();
                if (reminderDetailList == null || reminderDetailList.size() == 0) {
                    // Seeds one detail for each weekday value from 0 to 6, all under remind id 1,
                    // leaving time, course and checked flag at their defaults.
                    for (int i = 0; i < 7; i++) {
                        ReminderDetail reminderDetail = new ReminderDetail();
                        reminderDetail.setWeekday(i);
                        reminderDetail.setRemindId(1L);
                        ReminderDetailRepo.save(reminderDetail);
                    }
                }

                // Class 1 is created with default fields only when missing, so the remind id used
                // by the details refers to an existing row.
                if (ReminderClassRepo.findById(1L) == null) {
                    ReminderClass reminderClass = new ReminderClass();
                    reminderClass.setId(1L);
                    ReminderClassRepo.dao().insert(reminderClass);
                }
            }

            // we have no user yet, just add one
            String deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
            FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
            // A new user starts with hour 20; DataService's common-hour job overwrites it once
            // workout records exist.
            if (user == null) {
                user = new FitnessUser();
                user.setDeviceId(deviceId);
                user.setAge(17);
                user.setGender(1);
                user.setHeightUnit(0);
                user.setWeightUnit(0);
                user.setLevel(1);
                user.setGrowth(0);
                user.setHour(20);
                FitnessUserRepo.save(user);
            }

            // 产生第一个计划
            String planDeviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
            // The plan is found and made by this device id; the first plan spans 3 days.
            WeekPlan weekPlan = WeekPlanRepo.findByDeviceId(planDeviceId);
            if (weekPlan == null) {
                weekPlan = new WeekPlan();
                weekPlan.setDeviceId(planDeviceId);
                weekPlan.setCreateTimes(0L);
                weekPlan.setFinishTimes(0L);
                weekPlan.setStartDay(0);
                weekPlan.setDays(3); // 三天
                weekPlan.setVitality(false);
                weekPlan.setNotify(false);
                WeekPlanRepo.dao().insert(weekPlan);
            }

            // other works to do in application, like prepare something
            ChestApplication.getAdConfig();
            ((ChestApplication) getApplication()).initTts(null);
            TtsUtils.applyLanguageSetting();

            // 统计。只统计打开app的数量
            AppsFlyerEventTracker.getInstance().trackEvent("OPEN_APP");

            // Starts DataService on each init; from Android O this is a foreground start.
            DataService.startDataService(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler js = (JobScheduler) ChestApplication.getInstance().getSystemService(JOB_SCHEDULER_SERVICE);
                // Reusing AlarmJobService.JOB_ID means this schedule replaces any pending job with
                // that id.
                JobInfo.Builder builder = new JobInfo.Builder(AlarmJobService.JOB_ID,
                        new ComponentName(ChestApplication.getInstance(), AlarmJobService.class));
                // TimeUnit.MILLISECONDS.toMillis leaves the value unchanged. The job waits at
                // least 60,000 ms (one minute) and runs by 300,000 ms (five minutes), even if its
                // network condition is unmet.
                builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(60 * 1000));
                builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(300 * 1000));
                // Before Android N no network condition is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
                }
                // A job reported as failed is retried after 10 minutes, with the delay growing
                // linearly on each retry.
                builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10L),
                        JobInfo.BACKOFF_POLICY_LINEAR);
                if (js != null) {
                    js.schedule(builder.build());
                }
            }
        }
    }
}
