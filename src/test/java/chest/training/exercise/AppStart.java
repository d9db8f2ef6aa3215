package chest.training.exercise;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import chest.training.exercise.server.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire does not pick this name by default):
 * mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the app's server (the local stand-in), then does the host's part as a phone would, and
 * no more: starts the manifest's launcher activity with the real ChestApplication, keeps the task
 * (only the top activity is created and shown), runs the services the app starts, reports the TTS
 * engine ready, and lets 20 seconds pass. Each screen is drawn to a PNG under target/app-start/
 * when it leaves the top, and at the end; each step is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static LocalApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The task, bottom to top: each intent and its activity, null until it first comes to the top. */
    private final List<Intent> intents = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> task = new ArrayList<>();
    private ActivityController<? extends Activity> shown;
    private TextToSpeech readyEngine;
    private File out;
    private int shots;

    /** The app's server: the local stand-in, started before the application is created. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = LocalApiServer.start(URI.create(System.getProperty("api.base.url")).getPort(), LocalApiServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // robolectric.properties lies in the build folder's test-classes
        out = new File(new File(getClass().getClassLoader().getResource("robolectric.properties").toURI())
                .getParentFile().getParentFile(), "app-start");
        out.mkdirs();
        for (File old : out.listFiles()) {
            old.delete();
        }

        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int second = 0; second <= 20; second++) {
            activities();
            services();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        activities();
        if (shown != null) {
            draw(shown.get());
            System.out.println("[app-start] on screen: " + shown.get().getClass().getSimpleName());
        }
    }

    /** Follows the activities that were started or finished, as Android's task would. */
    private void activities() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next); // the most recent comes first
        }
        if (!started.isEmpty() && shown != null && !shown.get().isFinishing()) {
            leave();
        }
        for (int i = task.size() - 1; i >= 0; i--) {
            if (task.get(i) != null && task.get(i).get().isFinishing()) {
                if (task.get(i) == shown) {
                    leave();
                }
                System.out.println("[app-start] finished: " + task.get(i).get().getClass().getSimpleName());
                task.remove(i).destroy();
                intents.remove(i);
            }
        }
        for (Intent intent : started) {
            intents.add(intent);
            task.add(null);
        }
        int top = task.size() - 1;
        if (top < 0) {
            return; // the app closed its last screen
        }
        if (task.get(top) == null) {
            Class<? extends Activity> type = Class.forName(intents.get(top).getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("[app-start] activity: " + type.getSimpleName());
            task.set(top, Robolectric.buildActivity(type, intents.get(top)).setup());
        } else if (task.get(top) != shown) {
            System.out.println("[app-start] back to: " + task.get(top).get().getClass().getSimpleName());
            task.get(top).restart().resume();
        }
        shown = task.get(top);
    }

    private void leave() throws Exception {
        draw(shown.get());
        shown.pause().stop();
        shown = null;
    }

    /** Runs each started service, and tells a newly built TTS engine's listener that it is ready. */
    private void services() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            System.out.println("[app-start] service: " + type.getSimpleName());
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent();
            } else {
                Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
        }
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (engine != null && engine != readyEngine) {
            readyEngine = engine;
            System.out.println("[app-start] TTS engine ready");
            shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
    }

    /**
     * Writes the window to a PNG with the dialogs showing over it, unless the activity set no
     * content (it finished at once).
     */
    private void draw(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (((ViewGroup) decor.findViewById(android.R.id.content)).getChildCount() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) { // over the dimmed screen, centred as a dialog window is
                View window = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
                System.out.println("[app-start] dialog: " + dialog.getClass().getSimpleName());
            }
        }
        File file = new File(out, (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[app-start] screen: " + file);
    }
}
