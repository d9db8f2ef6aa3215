package chest.training.exercise.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import chest.training.exercise.ChestApplication;

import java.util.concurrent.TimeUnit;

/**
 * Keeps DataService, and with it every timed notification, alive: the job starts DataService again,
 * whose onStartCommand schedules the next job. The process start that a job may cause runs
 * InitService through ChestApplication.
 */
public class AlarmJobService extends JobService {
    static final int JOB_ID = 1;

    /**
     * The same job InitService schedules (id 1, so it replaces a pending one): one to five
     * minutes from now, not roaming, retried linearly from ten minutes.
     */
    public static void schedule() {
        Context context = ChestApplication.getInstance();
        JobScheduler js = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, AlarmJobService.class));
        builder.setMinimumLatency(TimeUnit.MINUTES.toMillis(1));
        builder.setOverrideDeadline(TimeUnit.MINUTES.toMillis(5));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        }
        builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10L), JobInfo.BACKOFF_POLICY_LINEAR);
        if (js != null) {
            js.schedule(builder.build());
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        DataService.startDataService(this);
        // Nothing runs on after this call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
