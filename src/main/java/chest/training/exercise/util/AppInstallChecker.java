package chest.training.exercise.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identity of this install and device facts sent to the server.
 */
public final class AppInstallChecker {

    /**
     * ANDROID_ID, or where the device has none a random id made once and kept in the prefs.
     * It also keys the user's FitnessUser and WeekPlan rows.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = PrefsManager.getInstance().getString("DEVICE_ID", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                PrefsManager.getInstance().putString("DEVICE_ID", id);
            }
        }
        return id;
    }

    /**
     * The current locale, e.g. "en_US".
     */
    public static String getLocal(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
