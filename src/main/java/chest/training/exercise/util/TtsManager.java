/*
 * A singleton that receives the text-to-speech engine's init callback. It chooses an engine, sets
 * the language to the device locale with an English fallback, and stores in preferences whether
 * the device language is available. It then reports success or failure to an optional listener.
 * Callers must assign engine, and listener if wanted, before onInit runs; TextToSpeech here is
 * from the com.google.tts library.
 */
package chest.training.exercise.util;

import android.content.res.Configuration;

import chest.training.exercise.ChestApplication;
import com.google.tts.TextToSpeech;

import java.util.Locale;

public final class TtsManager implements TextToSpeech.OnInitListener {
    private static TtsManager INSTANCE = new TtsManager();

    /**
     * Both fields are public and set by callers; when listener is null, outcomes are only logged.
     */
    public TtsListener listener;
    public TextToSpeech engine;

    private TtsManager() {

    }


    public static TtsManager getInstance() {
        return INSTANCE;
    }


    @Override
    public final void onInit(int status) {
        PrefsManager prefs = PrefsManager.getInstance();

        // A callback that arrives before engine is assigned is reported as a failure.
        if (engine == null) {
            Logger.log("TTSManager", "====onError=======>>>1:");
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // 0 means the engine initialized successfully
        if (status == TextToSpeech.SUCCESS) {
            try {
                String engineName = "com.svox.pico";
                // The engine name depends on whether TtsUtils.isTtsInstalled finds its package.
                if (TtsUtils.isTtsInstalled()) {
                    engineName = "com.google.tts";
                }
                if (engine != null) {
                    engine.setEngine(engineName);
                }

                Configuration cfg = ChestApplication.getInstance().getResources().getConfiguration();
                int result = engine.setLanguage(cfg.locale);
                // -1 and -2 mean the language is not available
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // A false flag makes TtsUtils.getLocalizedString read strings from the default
                    // resources, so the text handed to speech suits the English fallback.
                    engine.setLanguage(Locale.ENGLISH);
                    prefs.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
                } else {
                    prefs.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
                }
                Logger.log("TTSManager", "====onFinish=======>>>1:");
                if (listener != null) {
                    listener.onSuccess();
                }
            } catch (Exception e) {
                Logger.log("TTSManager", "====onError=======>>>2:");
                if (listener != null) {
                    listener.onFailure();
                }
            }
        } else {
            Logger.log("TTSManager", "====onError=======>>>3:");
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public interface TtsListener {
        void onSuccess();

        void onFailure();
    }


}
