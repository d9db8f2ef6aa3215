package chest.training.exercise.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Facts about this app and the device's other apps, and the app's contact pages.
 */
public final class AppInfo {

    /**
     * The name of the running process, e.g. "chest.training.exercise" for the main one; null
     * when it cannot be read.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            return reader.readLine().split("\u0000")[0].trim();
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(String packageName) {
        try {
            return ChestApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a mail app addressed to R.string.feedback_email, the subject naming app and version.
     */
    public static void sendFeedback() {
        Context context = ChestApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + getVersionName(context));
        startIfHandled(context, intent);
    }

    /**
     * Opens the app's page, R.string.facebook_page_url.
     */
    public static void openFacebook() {
        Context context = ChestApplication.getInstance();
        startIfHandled(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.facebook_page_url))));
    }

    private static void startIfHandled(Context context, Intent intent) {
        // Started from the application context, so a new task is needed; with no handler
        // nothing happens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
