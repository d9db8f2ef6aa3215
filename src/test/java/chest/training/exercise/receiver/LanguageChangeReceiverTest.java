/*
 * Checks that a system locale change puts the language saved in preferences back in place,
 * replaces the text-to-speech engine, and posts one LanguageChangedEvent on the bus. The test
 * subscribes itself to the bus so it can count those events.
 */
package chest.training.exercise.receiver;

import android.app.Application;
import android.content.Intent;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.LanguageChangedEvent;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsManager;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

@RunWith(AppTestRunner.class)
public class LanguageChangeReceiverTest {
    /**
     * Filled by the subscriber below with each LanguageChangedEvent the bus delivers while this
     * test is registered.
     */
    private final List<LanguageChangedEvent> events = new ArrayList<>();

    @Subscribe
    public void onLanguageChanged(LanguageChangedEvent event) {
        events.add(event);
    }

    @Test
    public void localeChangeReappliesTheChosenLanguageRebuildsTheTtsAndTellsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.runInitService();
        // The engine from the init run is kept so the assertion below can tell a new engine from
        // the reused one.
        Object tts = TtsManager.getInstance().engine;
        // The saved choice, "es", must win over whatever locale the broadcast reports.
        PrefsManager.getInstance().putString("KEY_LANGUAGE_CURRENT", "es");
        // Registering only after the init run means just the events caused by the broadcast are
        // counted, so exactly one is expected.
        EventBus.register(this);

        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Lets the receiver and the work it posts finish before the checks.
        AppTestSupport.idle();

        assertEquals("es", app.getResources().getConfiguration().locale.getLanguage());
        assertNotNull(TtsManager.getInstance().engine);
        assertNotSame(tts, TtsManager.getInstance().engine);
        assertEquals(1, events.size());
    }
}
