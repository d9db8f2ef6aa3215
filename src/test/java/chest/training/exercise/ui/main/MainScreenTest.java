/*
 * Drives MainActivity and SelectPlanActivity under Robolectric and checks the 30-day plan list,
 * the drawer, the back-key dialogs and the rate and update dialogs. Each test seeds preferences
 * and repository rows first, because start writes the chosen plan and its passed-day count before
 * the activity is built and set up. Helpers then tap rows, send back key-ups or post EventBus
 * messages. Results are read from the adapter's items, from fragments in the support
 * FragmentManager and from intents the activity started. The default time zone is captured per
 * instance and restored in tearDown, because atNoon replaces it.
 */
package chest.training.exercise.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.CourseItem;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.ui.action.TrainFragment;
import chest.training.exercise.ui.action.TrainRecordingActivity;
import chest.training.exercise.ui.action.WorkoutDetailsActivity;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.ui.main.adapter.DayPlanAdapter;
import chest.training.exercise.ui.main.holder.DayViewHolder;
import chest.training.exercise.ui.setting.AboutUsActivity;
import chest.training.exercise.ui.setting.OptionVoiceActivity;
import chest.training.exercise.ui.setting.ProfileFragment;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.view.BackPressDialog;
import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.server.LocalApiServer;
import chest.training.exercise.ui.action.dialog.RateDialog;
import chest.training.exercise.ui.action.dialog.UpdateDialog;
import chest.training.exercise.ui.main.holder.SelectHolder;
import chest.training.exercise.ui.main.model.IntPair;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen (30-day plan, drawer, back key, rate/update dialogs) and plan choice. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * Shared preference store; tests write the same keys the app reads, such as GUIDE_PAGE for the
     * current plan.
     */
    private final PrefsManager prefs = PrefsManager.getInstance();
    /**
     * Captured when the test instance is created, before any atNoon call replaces the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        AppTestSupport.inlineIo();
        // what SplashActivity stores on the first start
        prefs.putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * plan is the GUIDE_PAGE index and passedDays the continuous-day count for that plan. Both are
     * stored before the activity is built, so its setup sees them.
     */
    private MainActivity start(int plan, int passedDays) {
        prefs.putInt("GUIDE_PAGE", plan);
        SportsCourseRepo.saveContinuousDays(plan, passedDays);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The plan list's adapter; its days field holds one item per day, 30 in all.
     */
    private static DayPlanAdapter days(MainActivity main) {
        return (DayPlanAdapter) ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter();
    }

    /** Binds the row of the given day as the list does and taps it. */
    private static void tapDay(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler);
        // Building and binding a holder by hand reaches any position without scrolling or laying
        // out the list; view type 0 is the day row.
        DayViewHolder row = (DayViewHolder) days(main).createViewHolder(list, 0);
        days(main).bindViewHolder(row, position);
        row.dayLayout.performClick();
        AppTestSupport.idle();
    }

    private static Intent next(MainActivity main) {
        // Each call takes the next intent off the shadow's queue, so repeated calls return later
        // starts, and null once none are left.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the first attached fragment of the type, or null. Tests rely on the null to assert
     * that a dialog did not appear.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** A phone with a browser and no store app. */
    private static void addBrowser(MainActivity main) {
        // Without an activity matching an https VIEW intent in the DEFAULT category, the shadow
        // package manager resolves nothing for web links.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    private static void back(MainActivity main) {
        // Only a key-up is sent, and the tests expect the back dialogs and finishing to follow
        // from it.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTestSupport.idle();
    }

    @Test
    public void tapOnCurrentOrEarlierDayOpensThatDaysCourse() {
        // Plan 1 with two passed days makes index 2 the current day. Tapping it starts details
        // with start type "go" and no first-run flag. It also caches that day's course with main
        // level 2 and level 1, the plan.
        MainActivity main = start(1, 2);
        tapDay(main, 2);
        Intent details = next(main);
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("go", details.getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE"));
        assertFalse(details.getBooleanExtra("EXTRA_IS_FIRST", true));
        assertEquals(2, SessionActionCache.getInstance().course.getMainLevel());
        assertEquals(1, SessionActionCache.getInstance().course.getLevel());
        // An earlier day opens too, caching main level 0.
        tapDay(main, 0);
        assertEquals(WorkoutDetailsActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(0, SessionActionCache.getInstance().course.getMainLevel());
    }

    @Test
    public void tapOnCurrentRestDaySkipsItAndAdvances() {
        // Plan 0 with three passed days makes a rest day current; done is set on rest days in the
        // items.
        MainActivity main = start(0, 3);
        assertTrue(days(main).days.get(3).done);
        // Tapping the rest day starts nothing, moves the count to 4 and makes day 4 current.
        // locked is set only on the current day.
        tapDay(main, 3);
        assertNull(next(main));
        assertEquals(4, SportsCourseRepo.getContinuousDays(0));
        assertTrue(days(main).days.get(4).locked);
        assertFalse(days(main).days.get(3).locked);
    }

    @Test
    public void tapOnFutureDayShowsBackPressDialogAndStartsNothing() {
        MainActivity main = start(0, 2);
        // Day 5 lies beyond current day 2, so nothing starts. The dialog's button names the
        // current day one-based, here "3".
        tapDay(main, 5);
        assertNull(next(main));
        BackPressDialog dialog = shown(main, BackPressDialog.class);
        assertEquals(main.getString(R.string.please_finish_previous), dialog.contentView.getText().toString());
        TextView button = dialog.getView().findViewById(R.id.tv_back_btn);
        assertEquals(main.getString(R.string.app_back_dialog_btn, "3"), button.getText().toString());
        // The dialog's button opens the current day's course with start type "back".
        button.performClick();
        AppTestSupport.idle();
        Intent details = next(main);
        assertEquals("back", details.getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE"));
        assertEquals(2, SessionActionCache.getInstance().course.getMainLevel());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity main = start(0, 0);
        // ids and screens are parallel: entry i must open screens[i], so both arrays need the same
        // order and length.
        int[] ids = {R.id.tv_workout_record, R.id.tv_physical_date, R.id.tv_select_plan, R.id.tv_setting, R.id.tv_about_us};
        Class<?>[] screens = {TrainRecordingActivity.class, PhysicalActivity.class, SelectPlanActivity.class,
                OptionVoiceActivity.class, AboutUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            AppTestSupport.idle();
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        // the store and the page open in whatever handles a web link
        addBrowser(main);
        // With no store app installed, the rate entry opens the store's https page through the
        // browser.
        main.findViewById(R.id.tv_rate_us).performClick();
        AppTestSupport.idle();
        assertEquals("https://play.google.com/store/apps/details?id=chest.training.exercise",
                next(main).getDataString());
        main.findViewById(R.id.tv_facebook).performClick();
        assertEquals(main.getString(R.string.facebook_page_url), next(main).getDataString());
    }

    @Test
    public void drawerHostsWorkoutAndProfileFragments() {
        MainActivity main = start(0, 0);
        // tv_total puts TrainFragment in content_layout and tv_profile swaps in ProfileFragment.
        // Back from the profile returns to TrainFragment, and the activity keeps running.
        main.findViewById(R.id.tv_total).performClick();
        AppTestSupport.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof TrainFragment);
        main.findViewById(R.id.tv_profile).performClick();
        AppTestSupport.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof ProfileFragment);
        back(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof TrainFragment);
        assertFalse(main.isFinishing());
    }

    private static void reminder(int hour, int minute) {
        ReminderClass reminder = new ReminderClass();
        reminder.setHour(hour);
        reminder.setMinute(minute);
        ReminderClassRepo.dao().insert(reminder);
    }

    /** Local time becomes 12:mm for the rest of the test, whatever the hour is in UTC. */
    private static void atNoon() {
        // The offset makes the local hour 12. For example, with UTC at 15:xx the zone is (12 - 15)
        // × 3600000 = -10800000 ms. Minutes are untouched, since the shift is in whole hours.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600000, "noon"));
    }

    @Test
    public void backShowsFirstInstallDialogThenNotTrainedDialogWithTheReminderTime() {
        // At noon, with one reminder at 18:30 and the first-install flag unset, the first back
        // shows BackPressDialog naming day "1". Closing it stores IS_FIRST_OPEN_INSTALL as false.
        atNoon();
        // Cleared so only the reminders added here exist.
        ReminderClassRepo.dao().deleteAll();
        reminder(18, 30);
        MainActivity main = start(0, 0);
        back(main);
        BackPressDialog first = shown(main, BackPressDialog.class);
        TextView button = first.getView().findViewById(R.id.tv_back_btn);
        assertEquals(main.getString(R.string.app_back_dialog_btn, "1"), button.getText().toString());
        first.getView().findViewById(R.id.tv_back_close).performClick();
        AppTestSupport.idle();
        assertFalse(prefs.getBoolean("IS_FIRST_OPEN_INSTALL", true));

        // The second back shows ExerBackDialog with 18:30 written "06:30PM" in its above button.
        // Its below button stores CLOSE_APP_TIME and finishes the activity.
        back(main);
        ExerBackDialog notTrained = shown(main, ExerBackDialog.class);
        TextView above = notTrained.getView().findViewById(R.id.tv_above_btn);
        assertEquals(main.getString(R.string.workout_back_dialog_two_btn, "06:30PM"), above.getText().toString());
        notTrained.getView().findViewById(R.id.tv_below_btn).performClick();
        assertTrue(prefs.getLong("CLOSE_APP_TIME", -1L) > 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterTheReminderTimeOffersLaterAndOnATrainedDayFinishes() {
        // Noon, with an 11:00 reminder already past and one at 18:30 ahead. The first-install flag
        // is false, so back goes straight to ExerBackDialog, whose above button carries the
        // one-button text rather than a time.
        atNoon();
        ReminderClassRepo.dao().deleteAll();
        reminder(11, 0);
        reminder(18, 30);
        prefs.putBoolean("IS_FIRST_OPEN_INSTALL", false);
        MainActivity main = start(0, 0);
        back(main);
        ExerBackDialog notTrained = shown(main, ExerBackDialog.class);
        TextView above = notTrained.getView().findViewById(R.id.tv_above_btn);
        assertEquals(main.getString(R.string.workout_back_dialog_one_btn), above.getText().toString());
        // Closing through the icon keeps the activity open. A second back and the above button
        // then set REST_REMIND and finish.
        notTrained.getView().findViewById(R.id.iv_close).performClick();
        AppTestSupport.idle();
        assertFalse(main.isFinishing());
        back(main);
        shown(main, ExerBackDialog.class).getView().findViewById(R.id.tv_above_btn).performClick();
        assertTrue(prefs.getBoolean("REST_REMIND", false));
        assertTrue(main.isFinishing());

        // With a finished workout dated today, back finishes at once and no ExerBackDialog is
        // shown.
        finishWorkouts(1);
        main = start(0, 0);
        back(main);
        assertNull(shown(main, ExerBackDialog.class));
        assertTrue(main.isFinishing());
    }

    @Test
    public void daysAreColouredByProgressAndRecolouredByACompletedCourse() {
        // Five passed days of plan 0. In each item, seconds holds the icon and minutes the colour.
        // Days 0-4 are complete except rest day 3, day 5 is current in white, day 6 is ahead and
        // day 7 is rest.
        MainActivity main = start(0, 5);
        List<CourseItem> items = days(main).days;
        assertEquals(30, items.size());
        int[] icons = {R.drawable.ic_main_completes, R.drawable.ic_main_completes, R.drawable.ic_main_completes,
                R.drawable.ic_main_rest, R.drawable.ic_main_completes, R.drawable.ic_main_arrows_white,
                R.drawable.ic_main_arrows_back, R.drawable.ic_main_rest};
        for (int i = 0; i < icons.length; i++) {
            assertEquals("day " + i, icons[i], items.get(i).seconds);
            assertEquals(i == 5 ? R.color.color_white : R.color.primary, items.get(i).minutes);
            assertEquals(i == 5, items.get(i).locked);
            assertEquals(i == 3 || i == 7, items.get(i).done);
        }
        // An IntPair whose second is 8 makes day 8 current and turns day 6 complete. A value of
        // 35, past the last day, leaves day 29 current.
        IntPair completed = new IntPair();
        completed.second = 8;
        EventBus.post(completed);
        assertEquals(R.drawable.ic_main_completes, items.get(6).seconds);
        assertEquals(R.drawable.ic_main_arrows_white, items.get(8).seconds);
        assertTrue(items.get(8).locked);
        assertFalse(items.get(5).locked);
        completed.second = 35;
        EventBus.post(completed);
        assertTrue(items.get(29).locked);
    }

    private MainActivity startDaysAfterFirstStart(int days) {
        // Moves the first-start time back by the given number of days.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_YEAR, -days);
        prefs.putLong("FIRST_START_APP_LONG_TIME", first.getTimeInMillis());
        return start(0, 0);
    }

    @Test
    public void rateDialogOnDaysOneFourAndNineUnlessRatedOrClosedWithinADay() {
        // Shown on days 1, 4 and 9 after first start, and not on day 2.
        assertTrue(shown(startDaysAfterFirstStart(1), RateDialog.class) != null);
        assertNull(shown(startDaysAfterFirstStart(2), RateDialog.class));
        assertTrue(shown(startDaysAfterFirstStart(4), RateDialog.class) != null);
        assertTrue(shown(startDaysAfterFirstStart(9), RateDialog.class) != null);
        // A close an hour ago suppresses the dialog. Resetting the close time to -1 then leaves
        // only CLICK_RATE to suppress it in the last check.
        prefs.putLong("RATE_CLOSE_TIME", System.currentTimeMillis() - 3600000L);
        assertNull(shown(startDaysAfterFirstStart(4), RateDialog.class));
        prefs.putLong("RATE_CLOSE_TIME", -1L);
        prefs.putBoolean("CLICK_RATE", true);
        assertNull(shown(startDaysAfterFirstStart(4), RateDialog.class));
    }

    private static void finishWorkouts(int count) {
        // Adds count finished records dated now. Rows stay between calls, so totals accumulate
        // within a test.
        for (int i = 0; i < count; i++) {
            CourseRecord record = new CourseRecord();
            record.setDate(new Date());
            record.setFinish(true);
            CourseRecordRepo.dao().insert(record);
        }
    }

    /** A finished workout: PhysicalActivity's SHOW_RATE (if its health page was passed), then the course event. */
    private static boolean rateAfterTraining(boolean showRate) {
        // Each call builds its own MainActivity, posts the events and ends it with pause, stop and
        // destroy, so that activity is gone before the next call builds another.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        if (showRate) EventBus.post("SHOW_RATE");
        EventBus.post(new IntPair());
        AppTestSupport.idle();
        boolean shown = shown(main.get(), RateDialog.class) != null;
        main.pause().stop().destroy();
        return shown;
    }

    @Test
    public void rateDialogAfterTheFirstFifthAndNinthFinishedWorkout() {
        // Counts accumulate. One finished workout gives a dialog only with SHOW_RATE posted, two
        // give none, and five give one again.
        finishWorkouts(1);
        assertFalse(rateAfterTraining(false));
        assertTrue(rateAfterTraining(true));
        finishWorkouts(1);
        assertFalse(rateAfterTraining(true));
        finishWorkouts(3);
        assertTrue(rateAfterTraining(true));
    }

    @Test
    public void storedUpdateConfigShowsForcedOrOptionalUpdateThatOpensTheStore() throws Exception {
        // the update config as the app's server serves it
        UpdateModel config = new Gson().fromJson(new JsonParser().parse(new String(Files.readAllBytes(LocalApiServer.DATA.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().get("update_config"), UpdateModel.class);
        // forceVersion "7" gives a forced dialog without a close icon. Its button opens the
        // store's https page through the browser, and the dialog stays shown.
        config.forceVersion = "7";
        UpdateConfig.saveConfig(config);
        MainActivity main = start(0, 0);
        UpdateDialog forced = shown(main, UpdateDialog.class);
        assertTrue(forced.forceUpdate);
        assertEquals(View.GONE, forced.getView().findViewById(R.id.iv_dialog_close).getVisibility());
        addBrowser(main);
        forced.getView().findViewById(R.id.tv_dialog_btn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=chest.training.exercise", next(main).getDataString());
        assertTrue(forced.isDialogShowing());

        // forceVersion "6" with showDialog and countDialog 2 shows no dialog on start, only the
        // iv_new and iv_point markers.
        config.forceVersion = "6";
        config.showDialog = true;
        config.countDialog = 2;
        UpdateConfig.saveConfig(config);
        main = start(0, 0);
        assertNull(shown(main, UpdateDialog.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_point).getVisibility());
        // UPDATE_SHOW then shows an optional dialog and raises the stored count from 2 to 3.
        EventBus.post("UPDATE_SHOW");
        AppTestSupport.idle();
        assertFalse(shown(main, UpdateDialog.class).forceUpdate);
        assertEquals(3, UpdateConfig.loadConfig().countDialog);
        // with the store app, its own page opens in it
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).installPackage(store);
        shown(main, UpdateDialog.class).getView().findViewById(R.id.tv_dialog_btn).performClick();
        assertEquals("market://details?id=chest.training.exercise", next(main).getDataString());
        // A further UPDATE_SHOW leaves no update dialog shown.
        EventBus.post("UPDATE_SHOW");
        AppTestSupport.idle();
        assertNull(shown(main, UpdateDialog.class));
    }

    @Test
    public void aFinishedPlanSwitchesToTheNextUnfinishedOne() {
        // start(0, 30) marks plan 0 finished, so the list switches to plan 1 and GUIDE_PAGE
        // becomes 1. Every start call rewrites the given plan's count.
        assertEquals(1, days(start(0, 30)).days.get(0).course.getLevel());
        assertEquals(1, prefs.getInt("GUIDE_PAGE", -1));
        // With plan 1 also at 30, starting on plan 0 lands on plan 2. Plan 2 with 29 days stays
        // put.
        SportsCourseRepo.saveContinuousDays(1, 30);
        assertEquals(2, days(start(0, 30)).days.get(0).course.getLevel());
        assertEquals(2, days(start(2, 29)).days.get(0).course.getLevel());
        SportsCourseRepo.saveContinuousDays(2, 30);
        // all finished: the plan stays, with its last day current
        MainActivity main = start(2, 30);
        assertEquals(2, prefs.getInt("GUIDE_PAGE", -1));
        assertTrue(days(main).days.get(29).locked);
    }

    @Test
    public void selectPlanSavesTheTappedPlanAndTheMainListReloadsIt() {
        MainActivity main = start(0, 0);
        main.findViewById(R.id.tv_select_plan).performClick();
        // The selection screen is built from the intent the drawer entry started.
        SelectPlanActivity select = Robolectric.buildActivity(SelectPlanActivity.class, next(main)).setup().get();
        RecyclerView list = select.findViewById(R.id.select_plan_recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        String[] names = select.getResources().getStringArray(R.array.course_name);
        SelectHolder row = null;
        // Each of the three rows shows its course_name title and its getLevelImage drawable. row
        // ends as the level 2 holder.
        for (int level = 0; level < 3; level++) {
            row = (SelectHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, level);
            assertEquals(names[level], row.mTitleTv.getText().toString());
            assertEquals(SportsCourseRepo.getLevelImage(level),
                    shadowOf(row.mLevelImg.getDrawable()).getCreatedFromResId());
        }
        // Tapping it stores GUIDE_PAGE 2 and finishes the selection screen. The main list, still
        // open, reloads with plan 2.
        row.itemView.performClick();
        AppTestSupport.idle();
        assertEquals(2, prefs.getInt("GUIDE_PAGE", -1));
        assertTrue(select.isFinishing());
        assertEquals(2, days(main).days.get(0).course.getLevel());
    }
}
