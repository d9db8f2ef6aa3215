/*
 * Language helpers for speech. They resolve strings based on the flag TtsManager stores, map
 * stored language codes to Locales, apply the chosen app language, and open the speech engine's
 * install, settings and store pages. applyLanguageSetting records the current locale under
 * key_language_sys and applies KEY_LANGUAGE_CURRENT; parseLocale falls back to that recorded value
 * when no language was chosen. Locale changes go through Configuration.locale and
 * Resources.updateConfiguration on the shared application resources, so they affect every later
 * lookup.
 */
package chest.training.exercise.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;

import java.util.Locale;

public final class TtsUtils {

    /**
     * When the flag is true, the string comes from the current resources. When it is false or was
     * never written, the string is read through a temporary Resources with an empty locale, which
     * selects the default resources, and then the stored language is applied again.
     */
    public static String getLocalizedString(int stringId) {
        Resources resources = ChestApplication.getInstance().getResources();
        String stringTemp;
        if (PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false)) {
            stringTemp = resources.getString(stringId);
        } else {
            // Copying the configuration keeps the empty locale off the app's shared configuration.
            Configuration cfg = new Configuration(resources.getConfiguration());
            cfg.locale = new Locale("");
            Resources defaultResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), cfg);
            stringTemp = defaultResources.getString(stringId);
            // The temporary Resources shares the app's AssetManager, so the app's configuration is
            // set again afterwards to the stored language.
            Configuration configuration = resources.getConfiguration();
            configuration.locale = parseLocale(PrefsManager.getInstance().getString("KEY_LANGUAGE_CURRENT", ""));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return stringTemp;
    }


    /**
     * Examples: "zh-TW" is lowercased to "zh-tw" and maps to zh_HK's neighbour zh_TW; "en-GB" maps
     * to Locale.US by prefix; "" uses key_language_sys, say "zh-CN", which lowercases to "zh-cn"
     * and gives Locale.CHINA. A code like "zh-sg" or "fr-fr" matches nothing and keeps the current
     * locale.
     */
    private static Locale parseLocale(String language) {
        language = language.toLowerCase();
        if (language.isEmpty()) {
            language = PrefsManager.getInstance().getString("key_language_sys", "en").toLowerCase();
        }
        if (language.startsWith("en")) {
            return Locale.US;
        }
        if (language.equals("zh")) {
            return Locale.CHINA;
        }
        if (language.equals("zh-cn")) {
            return Locale.CHINA;
        }
        if (language.equals("zh-hk")) {
            return new Locale("zh", "HK");
        }
        if (language.equals("zh-tw")) {
            return new Locale("zh", "TW");
        }
        if (language.startsWith("ar")) {
            return new Locale("ar");
        }
        if (language.startsWith("es")) {
            return new Locale("es");
        }
        if (language.startsWith("in")) {
            return new Locale("in");
        }
        if (language.startsWith("ko")) {
            return Locale.KOREA;
        }
        if (language.startsWith("vi")) {
            return new Locale("vi");
        }

        return ChestApplication.getInstance().getResources().getConfiguration().locale;
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
     */
    public static void openTtsPlayPage(Context context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * On API 24 and above the first configured locale is used; a toString prefix test with "en"
     * makes "en_US" true and "fr_FR" false.
     */
    public static boolean isEnglishLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ChestApplication.getInstance().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ChestApplication.getInstance().getResources().getConfiguration().locale;
        }
        return locale.toString().startsWith(Locale.ENGLISH.toString());
    }

    public static void openTtsSettings(Context context) {
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
        context.startActivity(intent);
    }

    /**
     * Only checks presence: NameNotFoundException leaves packageInfo null, which gives false.
     */
    public static boolean isTtsInstalled() {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = ChestApplication.getInstance().getPackageManager();
            packageInfo = packageManager.getPackageInfo(
                    "com.google.android.tts",
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }

    /**
     * Stores the locale as language-country, for example "en-US"; until this has run,
     * parseLocale's empty-language fallback sees the default "en".
     */
    public static void applyLanguageSetting() {
        PrefsManager prefsManager = PrefsManager.getInstance();
        Resources resources = ChestApplication.getInstance().getResources();
        Locale locale = resources.getConfiguration().locale;
        prefsManager.putString("key_language_sys", locale.getLanguage() + "-" + locale.getCountry());
        String language = prefsManager.getString("KEY_LANGUAGE_CURRENT", "");
        if (!TextUtils.isEmpty(language)) {
            resources = ChestApplication.getInstance().getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = parseLocale(language);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static void openVoiceDataInstall(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.
                getLaunchIntentForPackage("com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity");

        // The component is explicit, so if that package or activity is missing, startActivity
        // throws ActivityNotFoundException; the handler then opens the store page and shows a
        // toast.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.google.android.tts", "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity"));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            openTtsPlayPage(context);
            String tip = ChestApplication.getInstance().getString(R.string.personal_install_tts_notice);
            Toast.makeText(
                    context,
                    tip,
                    Toast.LENGTH_SHORT)
                    .show();
            anf.printStackTrace();
        }
    }
}
