/*
 * Opens the profile from MainActivity's drawer and follows it to the screens it links to. It also
 * checks paging in the growth record list and drives DataService through a reminder that comes
 * due. Computation-scheduled Rx work is routed to a TestScheduler, so timed loads run only when a
 * test triggers or advances that clock. Tests seed the user, records or reminder rows through the
 * repositories before building screens, then follow started activities with helpers from
 * VoiceSettingsTest. tearDown idles the looper and restores the default time zone captured when
 * the class loaded.
 */
package chest.training.exercise.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.database.ReminderRulesTest;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.receiver.TimeTickNotifier;
import chest.training.exercise.service.DataService;
import chest.training.exercise.ui.action.TrainRecordingActivity;
import chest.training.exercise.ui.health.BIMActivity;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.ui.splash.SplashActivity;
import chest.training.exercise.util.AppInstallChecker;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static chest.training.exercise.ui.setting.VoiceSettingsTest.click;
import static chest.training.exercise.ui.setting.VoiceSettingsTest.follow;
import static chest.training.exercise.ui.setting.VoiceSettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, the pages it leads to, and the reminder screen that DataService opens. */
@RunWith(AppTestRunner.class)
public class ProfilePagesTest {
    /**
     * Captured once at class load, before any test can change the default zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    /**
     * Virtual clock; nothing scheduled on it runs until triggerActions or advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        AppTestSupport.inlineIo();
        // Installed before runInitService, so computation work started from then on goes to the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppTestSupport.runInitService();
    }

    @After
    public void tearDown() {
        AppTestSupport.idle();
        TimeZone.setDefault(ZONE);
    }

    /** The drawer's "Profile" entry puts the profile over the main screen. */
    private static View openProfile(int growth) {
        // The user stored under this device's id gets its growth and level set before MainActivity
        // is built.
        FitnessUser user = FitnessUserRepo.findByDeviceId(AppInstallChecker.getDeviceId(RuntimeEnvironment.getApplication()));
        user.setGrowth(growth);
        user.setLevel(3);
        FitnessUserRepo.saveOrUpdate(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_profile));
        // The fragment now in content_layout is the profile; its view is what the tests query.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
    }

    @Test
    public void profileShowsLevelAndGrowthAndLinksToItsScreens() {
        // Growth 25999 is shown as "25K", so thousands are truncated rather than rounded. Level 3
        // is shown with level 4 as the next.
        View profile = openProfile(25999);
        assertEquals("25K", text(profile, R.id.tv_score));
        assertEquals("Level 3", text(profile, R.id.tv_low_level));
        assertEquals("Level 4", text(profile, R.id.tv_hight_level));
        assertEquals(View.GONE, profile.findViewById(R.id.img_new_point).getVisibility());
        // UPDATE_SHOW reveals the new-point marker on the profile that is already open.
        EventBus.post("UPDATE_SHOW");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_new_point).getVisibility());
        Activity main = (Activity) profile.getContext();

        // Saving the reminder screen unchanged leaves two reminder rows.
        click(profile.findViewById(R.id.tv_reaminder));
        click(follow(main, WRemindActivity.class).findViewById(R.id.tv_save));
        assertEquals(2, ReminderClassRepo.loadAll().size());
        click(profile.findViewById(R.id.tv_workout_recording));
        assertEquals(TrainRecordingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(profile.findViewById(R.id.tv_physical));
        assertEquals(BIMActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsLeadToAboutPrivacyAndVoice() throws Exception {
        View profile = openProfile(0);
        click(profile.findViewById(R.id.tv_setting));
        SettingActivity settings = follow((Activity) profile.getContext(), SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.iv_new).getVisibility());
        click(settings.findViewById(R.id.ll_about_us));
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        // Expects "Version " followed by the installed package's versionName.
        assertEquals("Version " + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName,
                text(about.getWindow().getDecorView(), R.id.tv_version));
        click(about.findViewById(R.id.ll_privacy));
        PrivacyActivity privacy = follow(about, PrivacyActivity.class);
        WebView page = privacy.findViewById(R.id.browser_web);
        assertEquals(privacy.getString(R.string.privacy_url), shadowOf(page).getLastLoadedUrl());
        click(settings.findViewById(R.id.ll_voice_option));
        follow(settings, OptionVoiceActivity.class);
    }

    @Test
    public void growthRecordsComeNewestFirstTwentyAPage() {
        long now = System.currentTimeMillis();
        // 25 records one minute apart, with r0 the newest and r24 the oldest.
        for (int i = 0; i < 25; i++) {
            VitalityRecordRepo.save(new VitalityRecord().setTitle("r" + i).setGrowth(i).setDate(new Date(now - i * 60000L)));
        }
        View profile = openProfile(300);
        click(profile.findViewById(R.id.tv_recoding));
        DevelopmentRecordingActivity records = follow((Activity) profile.getContext(), DevelopmentRecordingActivity.class);
        assertEquals("300", text(records.getWindow().getDecorView(), R.id.tv_vitality_total));
        // Runs the load that is due now: a first page of 20, newest first.
        clock.triggerActions();
        AppTestSupport.idle();
        RecyclerView list = records.findViewById(R.id.rv_growth_record);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("r0", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        // Scrolling far past the end asks for the next page. Advancing the clock 500 ms lets that
        // load run, giving all 25.
        list.scrollBy(0, 100000);
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        AppTestSupport.idle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void reminderDueInTheBackgroundOpensTheReminderScreen() {
        // Clock at 12:00, with reminder 1 and today's weekday detail both checked at hour 12, so
        // the next update finds a reminder due.
        ReminderRulesTest.clockAt(12, 0);
        ReminderClass reminder = ReminderClassRepo.findById(1L);
        reminder.setIsChecked(true);
        ReminderClassRepo.dao().update(reminder);
        ReminderDetail today = ReminderDetailRepo.findByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).get(0);
        today.setIsChecked(true);
        today.setHour(12);
        ReminderDetailRepo.dao().update(today);
        Application app = RuntimeEnvironment.getApplication();
        // DataService is built from the next service intent the app started.
        ServiceController<DataService> service = Robolectric.buildService(DataService.class, shadowOf(app).getNextStartedService()).create();
        try {
            // One update from TimeTickNotifier starts NotificationActivity. It needs
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
            // non-activity context.
            service.get().update(TimeTickNotifier.getInstance(app), null);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            ActivityController<NotificationActivity> shown = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
            assertEquals(app.getString(R.string.notify_fitness_reminder_content), text(shown.get().getWindow().getDecorView(), R.id.tv_notify_content));

            // left unanswered in the background, it gives way to the next reminder
            shown.pause().stop();
            // Another update while the first screen is stopped finishes it and starts a new one.
            service.get().update(TimeTickNotifier.getInstance(app), null);
            assertTrue(shown.get().isFinishing());
            NotificationActivity next = Robolectric.buildActivity(NotificationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Start opens SplashActivity with EXTRA_CLICK_NOTIFY "banner" and closes the reminder
            // screen.
            click(next.findViewById(R.id.tv_notify_start));
            Intent splash = shadowOf(next).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            assertEquals("banner", splash.getStringExtra("EXTRA_CLICK_NOTIFY"));
            assertTrue(next.isFinishing());
        } finally {
            // Destroyed in finally, so a failed assertion still ends the service.
            service.destroy();
        }
    }
}
