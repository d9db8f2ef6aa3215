package chest.training.exercise;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import chest.training.exercise.receiver.SystemDialogNotifier;
import chest.training.exercise.receiver.TimeTickNotifier;
import chest.training.exercise.service.InitService;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.PrefsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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

    /**
     * Robolectric keeps the app's classes, and so their static state, for every test of a run,
     * while each test gets a new application and empty files. AppTestRunner calls this before
     * each test's application starts: the preferences cache, the app's activity counts and
     * workout session, the receivers' singletons and ButterKnife's click guard start over, as in
     * a new process.
     */
    public static void resetStatics() throws ReflectiveOperationException {
        PrefsManager prefs = PrefsManager.getInstance();
        set(PrefsManager.class, prefs, "prefs", null);
        set(PrefsManager.class, prefs, "editor", null);
        set(ChestApplication.class, null, "startedActivityCount", 0);
        set(ChestApplication.class, null, "inForeground", false);
        set(ChestApplication.class, null, "adShowing", false);
        ChestApplication.adConfig = null;
        ChestApplication.interstitialAd = null;
        set(TimeTickNotifier.class, null, "instance", null);
        set(SystemDialogNotifier.class, null, "instance", null);
        set(WorkoutState.class, null, "sInstance", null);
        set(SessionActionCache.class, null, "sInstance", null);
        set(DebouncingOnClickListener.class, null, "enabled", true);
        RxJavaPlugins.reset();
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
