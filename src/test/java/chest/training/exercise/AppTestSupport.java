package chest.training.exercise;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import chest.training.exercise.service.InitService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the host does around the app in tests: runs started work and drains the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the InitService intent that ChestApplication.onCreate started, as Android would. */
    public static void runInitService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (InitService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(InitService.class, intent).create().handleIntent();
                return;
            }
        }
        throw new AssertionError("InitService was not started");
    }

    /** Work sent to Schedulers.io() runs on the calling thread. */
    public static void inlineIo() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Runs everything posted to the main looper that is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
