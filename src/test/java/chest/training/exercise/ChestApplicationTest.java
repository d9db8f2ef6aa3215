/*
 * Checks application start. After onCreate, the database file exists and the sports course table
 * holds its seeded rows. The test then runs InitService and completes the TTS engine's init
 * through Robolectric's shadow, so the app's speak call reaches that engine.
 */
package chest.training.exercise;

import android.speech.tts.TextToSpeech;

import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ChestApplicationTest {

    @Test
    public void onCreateOpensBothDatabasesAndTheInitServiceEngineReachesTtsManagerAndSpeak() {
        ChestApplication app = (ChestApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("fitness-db").exists());
        // The copied asset, kept by DevOpenHelper as its user_version is the schema's
        assertEquals(90, app.getSportsDb().sportsCourseDao.count());

        AppTestSupport.runInitService();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // TtsManager's singleton is the engine's init listener, so the onInit call below reaches
        // it.
        assertSame(TtsManager.getInstance(), shadowOf(engine).getOnInitListener());
        // Must come before onInit, which checks the device locale against the shadow's available
        // languages.
        ShadowTextToSpeech.addLanguageAvailability(app.getResources().getConfiguration().locale);
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Written only when onInit finds the engine and the device language is available
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false));
        // The shadow records the last text spoken, which shows that speak went through the
        // initialised engine.
        app.speak("Push-ups");
        assertEquals("Push-ups", shadowOf(engine).getLastSpokenText());
    }
}
