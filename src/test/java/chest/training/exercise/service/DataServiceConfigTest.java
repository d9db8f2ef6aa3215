/*
 * Tests DataService's bus handling against a LocalApiServer serving the DATA responses.
 * InitService's start request gives the intent, and the test then creates and starts DataService
 * by hand. Posting "UPDATE_CONFIG" fetches the update and ads configs, stores them, and works out
 * the user's usual workout hour from recent day records. Posting a StatsRecord rewrites a
 * reminder's time and course. The test also subscribes to String events to see what DataService
 * posts back.
 */
package chest.training.exercise.service;

import android.content.Intent;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.StatsRecord;
import chest.training.exercise.data.database.DayRecordRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.model.DayRecord;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.data.model.WorkoutTime;
import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.server.LocalApiServer;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.PrefsManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DataService's bus events: the server's configs on "UPDATE_CONFIG", and a reminder's new time. */
@RunWith(AppTestRunner.class)
public class DataServiceConfigTest {
    private LocalApiServer server;
    private ServiceController<DataService> service;
    private final List<String> posted = new ArrayList<>();

    @Before
    public void startDataService() throws Exception {
        // The server listens on the port of the api.base.url property, so requests the app builds
        // from that address reach it.
        server = LocalApiServer.start(URI.create(System.getProperty("api.base.url")).getPort(), LocalApiServer.DATA);
        AppTestSupport.inlineIo();
        AppTestSupport.runInitService();
        // Robolectric only records startService calls, so the intent InitService asked for is
        // taken here and the service is created and started by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(DataService.class, intent).create().startCommand(0, 1);
        EventBus.register(this);
    }

    @After
    public void stopDataService() {
        // Destroying the service before stopping the server lets each test end with nothing left
        // talking to the port.
        service.destroy();
        server.stop();
    }

    /**
     * Otto delivers every posted String here, including this test's own "UPDATE_CONFIG" and
     * DataService's "UPDATE_SHOW".
     */
    @Subscribe
    public void onPosted(String event) {
        posted.add(event);
    }

    private static WorkoutTime hour(int hour) {
        return new WorkoutTime().setHour(hour);
    }

    /**
     * Dates the record daysAgo whole days before now and stores the given workout hours on it.
     */
    private static void dayRecord(int daysAgo, WorkoutTime... hours) {
        DayRecord record = new DayRecord();
        record.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        record.setHourList(Arrays.asList(hours));
        DayRecordRepo.dao().insert(record);
    }

    @Test
    public void updateConfigStoresTheServedConfigsAndTheUsualWorkoutHour() {
        // Across both records, 19 leads 7 by four to two. The three-day-old record alone gives 7
        // two to one, which is the hour the assertion expects.
        dayRecord(3, hour(7), hour(7), hour(19));
        dayRecord(20, hour(19), hour(19), hour(19));
        EventBus.post("UPDATE_CONFIG");
        // Lets the fetch and its follow-up work finish before reading what was stored.
        AppTestSupport.idle();

        UpdateModel update = UpdateConfig.loadConfig();
        assertEquals("7", update.latestVersion);
        assertEquals("A new version with more workouts is out.", update.content);
        assertTrue(posted.contains("UPDATE_SHOW"));
        // The ads config is checked in both places it lives: as JSON under ADS_CONFIG, and applied
        // in ChestApplication.
        AdsConfigModel ads = new Gson().fromJson(PrefsManager.getInstance().getString("ADS_CONFIG", ""), AdsConfigModel.class);
        assertEquals(90, ads.returnAppInter);
        assertEquals(40, ChestApplication.getAdConfig().clickButtonInter);
        // only the record inside the last 15 days counts
        assertEquals(7, FitnessUserRepo.findByDeviceId(AppInstallChecker.getDeviceId(RuntimeEnvironment.getApplication())).getHour());
    }

    @Test
    public void theDialogCountCarriesOverForAKnownVersionAndNothingChangesWithoutTheServer() {
        // Marks version 7, the version the server serves, as already known with two dialogs shown.
        // The fetch must keep that count rather than start it over.
        UpdateModel known = UpdateConfig.loadConfig();
        known.latestVersion = "7";
        known.countDialog = 2;
        UpdateConfig.saveConfig(known);
        EventBus.post("UPDATE_CONFIG");
        AppTestSupport.idle();
        assertEquals(2, UpdateConfig.loadConfig().countDialog);

        // With the server down and the stored config blanked, the loaded config reads version 6
        // rather than anything served, and no UPDATE_SHOW goes out.
        server.stop();
        PrefsManager.getInstance().putString("UPDATE_CONFIG", "");
        // Clearing the list means only posts from this second run are checked.
        posted.clear();
        EventBus.post("UPDATE_CONFIG");
        AppTestSupport.idle();
        assertEquals("6", UpdateConfig.loadConfig().latestVersion);
        assertFalse(posted.contains("UPDATE_SHOW"));
    }

    @Test
    public void statsRecordGivesAReminderItsNewTimeAndCourse() {
        StatsRecord record = new StatsRecord();
        record.reminderId = 1L;
        record.hour = 6;
        record.minute = 30;
        record.courseId = 2;
        // No idle follows the post, so the handler writes the details and the reminder before post
        // returns.
        EventBus.post(record);

        // Every weekday row of reminder 1 takes the new time and course, not only today's.
        for (ReminderDetail detail : ReminderDetailRepo.findByReminderId(1L)) {
            assertEquals(6, detail.getHour());
            assertEquals(30, detail.getMinute());
            assertEquals(2, detail.getCourseId());
        }
        ReminderClass reminder = ReminderClassRepo.findById(1L);
        assertEquals(6, reminder.getHour());
        assertEquals(30, reminder.getMinute());
        assertTrue(reminder.getIsChecked());
    }
}
