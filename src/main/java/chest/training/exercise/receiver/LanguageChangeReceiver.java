/*
 * Reacts to the system locale-change broadcast by logging it, reapplying the text-to-speech
 * language setting, calling the application's initTts with null, and then posting a
 * LanguageChangedEvent on the event bus. Broadcasts with any other action do nothing.
 */
package chest.training.exercise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.LanguageChangedEvent;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.TtsUtils;

public class LanguageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            Logger.log(LanguageChangeReceiver.class.getSimpleName(), "ACTION_LOCALE_CHANGED");
            TtsUtils.applyLanguageSetting();
            ChestApplication.getInstance().initTts(null);
            EventBus.post(new LanguageChangedEvent());
        }
    }
}
