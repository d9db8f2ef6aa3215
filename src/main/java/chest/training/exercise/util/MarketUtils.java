/*
 * Opens the store page for a package. It prefers the Play Store app's browser activity, reached
 * through a market: URI, and falls back to an https web link when that app is not installed or its
 * activity can't be started. Every intent is started from the application context, which is why
 * each one carries FLAG_ACTIVITY_NEW_TASK.
 */
package chest.training.exercise.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import chest.training.exercise.ChestApplication;

/**
 * Utils for market
 */
public final class MarketUtils {

    private static Uri buildUri(String storeLink, String packageName, boolean isLink) {
        Uri uri;
        if (!TextUtils.isEmpty(storeLink)) {
            uri = Uri.parse(storeLink);
        } else {
            if (isLink) {
                uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            } else {
                uri = Uri.parse("market://details?id=" + packageName);
            }
        }
        return uri;
    }

    /**
     * Open store.
     *
     * @param packageName package name
     */
    public static void openStore(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AppInfo.isInstalled("com.android.vending")) {
                intent.setData(buildUri("", packageName, false));
                // Naming an explicit activity class means a store app without it throws
                // ActivityNotFoundException, which is caught below and sent to the web link.
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                ChestApplication.getInstance().startActivity(intent);
            } else {
                openPlayStoreLink("", packageName);
            }
        } catch (ActivityNotFoundException anf) {
            openPlayStoreLink("", packageName);
        }
    }

    private static void openPlayStoreLink(String storeLink, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(buildUri(storeLink, packageName, true));
        PackageManager packageManager = ChestApplication.getInstance()
                .getPackageManager();
        // resolveActivity returns null when nothing can open the link; the method then starts
        // nothing and raises no error.
        if (intent.resolveActivity(packageManager) != null) {
            ChestApplication.getInstance()
                    .startActivity(intent);
        }
    }
}
