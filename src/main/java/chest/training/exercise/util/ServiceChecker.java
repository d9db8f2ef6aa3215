/*
 * Reports whether a service of a given class from this app's package is running, by scanning
 * ActivityManager's running-services list. A match needs both the class name and the package
 * "chest.training.exercise", so a class with the same name in another app doesn't count.
 */
package chest.training.exercise.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Checker for service running states
 */
public class ServiceChecker {

    private static final String TAG = ServiceChecker.class.getSimpleName();


    /**
     * Check is the service running or not
     *
     * @param clazz Class to find the service
     * @return True if service is running
     */
    public static boolean isServiceRunning(Context context, Class<?> clazz) {
        boolean running = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE asks for the whole list; on API 26 and above, getRunningServices
            // returns only the caller's own services.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = manager.getRunningServices(Integer.MAX_VALUE);
            if (runningServiceInfos == null || runningServiceInfos.isEmpty()) {
                return running;
            }
            android.os.Process.myPid();
            for (int i = 0; i < runningServiceInfos.size(); i++) {
                ActivityManager.RunningServiceInfo serviceInfo = runningServiceInfos.get(i);

                // clazz.getName() gives the fully qualified name, the same form that
                // ComponentName.getClassName() returns.
                if (serviceInfo.service.getClassName()
                        .equals(clazz.getName()) && "chest.training.exercise".equals(serviceInfo.service.getPackageName())) {
                    running = true;
                    break;
                }
            }
        }
        return running;
    }
}
