/*
 * Drives the settings screen end to end under Robolectric. Each test opens the screen from the
 * main screen's drawer, clicks through the reminder list, the reminder editor and the test-voice
 * dialogs, and checks what lands in the reminder repos, PrefsManager, DataService's tick and the
 * started activities. setUp hands RxJava's computation scheduler to the test's own TestScheduler,
 * so the 3-second wait before the voice question passes only when clock is advanced. Every click
 * goes through click, which idles the main looper so the next click is accepted. follow then
 * builds whichever activity the last click started, after checking its class.
 */
package chest.training.exercise.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.service.DataService;
import chest.training.exercise.service.DataServiceTickTest;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.ui.setting.dialog.TTSDialog;
import chest.training.exercise.ui.setting.widget.TimePickFragment;
import chest.training.exercise.util.PrefsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's settings: reminder list and editor, the test voice, its dialogs and the engine pages. */
@RunWith(AppTestRunner.class)
public class VoiceSettingsTest {
    /**
     * Compared with the intent's data URI, which nextStarted returns when the intent names no
     * component.
     */
    private static final String PLAY_PAGE = "https://play.google.com/store/apps/details?id=com.google.android.tts";
    private static final String VOICE_DATA = "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity";
    /**
     * Nothing the app schedules on RxJava's computation scheduler runs until the test advances
     * this clock.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        AppTestSupport.inlineIo();
        // Installed before any activity is built, so every computation-scheduler delay in these
        // tests waits on clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppTestSupport.runInitService();
    }

    @After
    public void tearDown() {
        AppTestSupport.idle(); // lets ButterKnife's click guard open again
    }

    /** A click as the user makes it: ButterKnife takes one click per main-looper turn. */
    static void click(View view) {
        view.performClick();
        AppTestSupport.idle();
    }

    /**
     * Reads and removes the next intent started from `from` and fails unless it names expected. It
     * then builds that activity from the same intent, so the intent's extras reach it.
     */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /**
     * Throws NullPointerException if root has no view with that id, and ClassCastException if the
     * view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh MainActivity each time, so every test reaches the settings the way a user
     * does, from the drawer item.
     */
    static OptionVoiceActivity openSettingsFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_setting));
        return follow(main, OptionVoiceActivity.class);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position the list has not laid out, and
     * this then fails with NullPointerException.
     */
    private static View row(OptionVoiceActivity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.rv_reminder_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds a reminder at hour:00 with its seven day rows, as the editor saves it. */
    private static void addReminder(int hour, boolean on) {
        ReminderClass reminder = new ReminderClass();
        reminder.setHour(hour);
        reminder.setIsChecked(on);
        // The id returned by insert ties the seven day rows below to this reminder through
        // setRemindId.
        long id = ReminderClassRepo.dao().insert(reminder);
        // Weekday index 1 is Monday and 5 is Friday, as the editor tests below show by which row
        // each checkbox changes.
        for (int i = 0; i < 7; i++) {
            ReminderDetail day = new ReminderDetail();
            day.setWeekday(i);
            day.setHour(hour);
            day.setIsChecked(on);
            day.setRemindId(id);
            ReminderDetailRepo.save(day);
        }
    }

    /** Sends DataService's minute tick at hour:00 and returns the click action of the notice it showed, or null. */
    private static String tickAt(int hour) {
        DataServiceTickTest.clockAt(hour, 0);
        return DataServiceTickTest.tick();
    }

    @Test
    public void switchingAReminderOffSilencesItWhileAnotherOneStillFires() {
        // Creates DataService from the start intent recorded for the application, so the service
        // exists before the reminders are switched. Only onCreate runs, not onStartCommand.
        Robolectric.buildService(DataService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // Applies to activities built after this line, so the settings screen below is made with
        // the landscape resources.
        RuntimeEnvironment.setQualifiers("+land");
        addReminder(19, true);
        // Row 0 is the reminder that exists before the test, at 00:00 and with id 1. The 19:00
        // reminder added above lies further down the list.
        View row = row(openSettingsFromDrawer(), 0);
        assertEquals("00:00", text(row, R.id.tv_remind_time));
        // That reminder starts switched off, so one click turns it and all seven of its day rows
        // on.
        click(row.findViewById(R.id.reminder_switch));
        assertTrue(ReminderClassRepo.findById(1L).getIsChecked());
        for (ReminderDetail day : ReminderDetailRepo.findByReminderId(1L)) {
            assertTrue(day.getIsChecked());
        }
        // With reminder 1 on, the 0:00 tick now shows its notice.
        assertEquals("bannernotify", tickAt(0));

        click(row.findViewById(R.id.reminder_switch));
        assertFalse(ReminderClassRepo.findById(1L).getIsChecked());
        // Switched off again, reminder 1 gives no notice at 0:00, while the 19:00 reminder still
        // fires. Switching one reminder leaves the other as it was.
        assertNull(tickAt(0));
        assertEquals("bannernotify", tickAt(19));
        // A third click turns reminder 1 back on, and the 0:00 tick fires again.
        click(row.findViewById(R.id.reminder_switch));
        assertEquals("bannernotify", tickAt(0));
    }

    @Test
    public void addingAReminderSavesItWithItsSevenDayRows() {
        OptionVoiceActivity settings = openSettingsFromDrawer();
        click(settings.findViewById(R.id.add_reminders));
        WRemindActivity editor = follow(settings, WRemindActivity.class);
        // A new reminder has nothing stored to delete, so the delete icon stays hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.iv_delete).getVisibility());
        // The editor opens with a time already shown as HH:mm. The expected result is derived from
        // that time rather than fixed.
        String[] held = text(editor.getWindow().getDecorView(), R.id.tv_time).split(":");
        // One wheel step forward, wrapping past midnight: a shown 23:41 gives hour (23 + 1) % 24 =
        // 0, expected as 00:41.
        int hour = (Integer.parseInt(held[0]) + 1) % 24;
        click(editor.findViewById(R.id.ll_time));
        // Assumes the time picker is the only fragment the editor holds.
        View picker = ((TimePickFragment) editor.getSupportFragmentManager().getFragments().get(0)).getView();
        // a tap below the middle of the wheel steps it one hour on
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN then UP with no MOVE between them counts as a tap on the wheel. A y of 10000
            // lies below the middle of the wheel's measured height, so the hour steps forward.
            picker.findViewById(R.id.wheel_hour).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10000, 0));
        }
        click(picker.findViewById(R.id.tv_ok));
        // The hour is zero-padded (7 becomes "07") and followed by the minute text, which the
        // picker left unchanged.
        assertEquals(String.format("%02d:%s", hour, held[1]), text(editor.getWindow().getDecorView(), R.id.tv_time));
        // Unticks Monday, which is weekday 1 in the rows checked at the end.
        click(editor.findViewById(R.id.cb_monday));
        click(editor.findViewById(R.id.reminders_for));
        // The third choice is stored as course id 2, as asserted below for the reminder and for
        // each day.
        click(editor.findViewById(R.id.select_three_tv));
        click(editor.findViewById(R.id.tv_save));

        assertTrue(editor.isFinishing());
        // Index 0 is the reminder that exists before the test, so the new one is at index 1.
        ReminderClass added = ReminderClassRepo.loadAll().get(1);
        assertEquals(hour, added.getHour());
        assertEquals(2, added.getCourseId());
        assertTrue(added.getIsChecked());
        List<ReminderDetail> days = ReminderDetailRepo.findByReminderId(added.getId());
        assertEquals(7, days.size());
        for (int i = 0; i < 7; i++) {
            assertEquals(i, days.get(i).getWeekday());
            // Compared as minutes since midnight, e.g. 07:41 gives 7 * 60 + 41 = 461 on every day.
            assertEquals(hour * 60 + Integer.parseInt(held[1]), days.get(i).getHour() * 60 + days.get(i).getMinute());
            assertEquals(2, days.get(i).getCourseId());
            // Every day stays ticked except Monday.
            assertEquals(i != 1, days.get(i).getIsChecked());
        }
    }

    @Test
    public void editingUpdatesTheRowsAndDeleteRemovesThemAll() {
        // Added switched off at 18:00. It becomes row 1, after the 00:00 reminder in row 0.
        addReminder(18, false);
        OptionVoiceActivity settings = openSettingsFromDrawer();
        click(row(settings, 0));
        WRemindActivity editor = follow(settings, WRemindActivity.class);
        // Ticking Friday on the switched-off reminder 1 turns the reminder itself on when saved.
        // Only day row 5 changes; Thursday's row 4 stays off.
        click(editor.findViewById(R.id.cb_friday));
        click(editor.findViewById(R.id.tv_save));
        assertTrue(ReminderClassRepo.findById(1L).getIsChecked());
        assertEquals(true, ReminderDetailRepo.findByReminderId(1L).get(5).getIsChecked());
        assertEquals(false, ReminderDetailRepo.findByReminderId(1L).get(4).getIsChecked());

        // The list still shows both reminders after the editor closes, and row 1 is the 18:00 one,
        // as the time check confirms.
        click(row(settings, 1));
        editor = follow(settings, WRemindActivity.class);
        assertEquals("18:00", text(editor.getWindow().getDecorView(), R.id.tv_time));
        click(editor.findViewById(R.id.iv_delete));

        assertTrue(editor.isFinishing());
        // Only reminder 1 and its seven day rows are left, so delete removed the 18:00 reminder
        // together with all of its day rows.
        assertEquals(1, ReminderClassRepo.loadAll().size());
        assertEquals(7, ReminderDetailRepo.loadAll().size());
    }

    @Test
    public void aSaveThatStoresNothingIsNotShownAsDone() {
        // Drops the last stored day row. These rows all belong to the reminder that exists before
        // the test, so that reminder now has six day rows instead of seven.
        ReminderDetailRepo.dao().delete(ReminderDetailRepo.loadAll().get(6));
        OptionVoiceActivity settings = openSettingsFromDrawer();
        click(row(settings, 0));
        WRemindActivity editor = follow(settings, WRemindActivity.class);
        click(editor.findViewById(R.id.tv_save));
        assertFalse(editor.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Plays the test voice on a ready engine; 3 s later the question is asked. */
    private View testVoice(OptionVoiceActivity settings) {
        click(settings.findViewById(R.id.voice_option_test));
        // Robolectric's shadow leaves onInit to the test, so the next line reports the engine as
        // ready and lets the click's speech go ahead.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(settings.getString(R.string.personal_test_voice), shadowOf(engine).getLastSpokenText());
        // The question waits 3 s on the scheduler that setUp replaced with clock. It appears only
        // after this advance and the looper idle that follows.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppTestSupport.idle();
        View dialog = shownDialog(settings);
        assertEquals(settings.getString(R.string.personal_test_notice_content), text(dialog, R.id.personal_dialog_msg));
        return dialog;
    }

    /**
     * Keeps the last TTSDialog in the fragment list that is not being removed, so a dialog that a
     * click just closed is skipped. Returns null when there is none.
     */
    private static View shownDialog(OptionVoiceActivity settings) {
        View shown = null;
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            shown = fragment instanceof TTSDialog && !fragment.isRemoving() ? fragment.getView() : shown;
        }
        return shown;
    }

    /**
     * Reduces a started intent to one string: the class name for an explicit intent, else its data
     * URI, else its action, so each kind of page compares the same way. Each call consumes one
     * intent.
     */
    private static String nextStarted(OptionVoiceActivity settings) {
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getData() != null ? intent.getData().toString() : intent.getAction();
    }

    @Test
    public void heardTestVoiceSwitchesTheVoiceGuideOn() {
        OptionVoiceActivity settings = openSettingsFromDrawer();
        click(testVoice(settings).findViewById(R.id.personal_dialog_ok));
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false));
    }

    @Test
    public void notHeardOffersTheEnginePagesThatFitWhatIsInstalled() {
        OptionVoiceActivity settings = openSettingsFromDrawer();
        click(testVoice(settings).findViewById(R.id.personal_dialog_cancel));
        // The default given here is true, so passing proves that false was stored.
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", true));
        // No engine package is installed yet, so the follow-up dialog offers the download.
        View download = shownDialog(settings);
        assertEquals(settings.getString(R.string.personal_notice_download_engine_content), text(download, R.id.personal_dialog_msg));
        click(download.findViewById(R.id.personal_dialog_ok));
        assertEquals(PLAY_PAGE, nextStarted(settings));
        // Without the engine, the data option also leads to the Play page and shows the install
        // toast.
        click(settings.findViewById(R.id.voice_option_download_data));
        assertEquals(PLAY_PAGE, nextStarted(settings));
        assertEquals(settings.getString(R.string.personal_install_tts_notice), ShadowToast.getTextOfLatestToast());

        // Installing a package under the engine's name changes where the same steps lead.
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.google.android.tts";
        shadowOf(settings.getPackageManager()).installPackage(engine);
        click(testVoice(settings).findViewById(R.id.personal_dialog_cancel));
        View select = shownDialog(settings);
        assertEquals(settings.getString(R.string.personal_notice_select_engine_content), text(select, R.id.personal_dialog_msg));
        click(select.findViewById(R.id.personal_dialog_ok));
        // The engine settings page is opened by its action alone, so nextStarted returns the
        // action string.
        assertEquals("com.android.settings.TTS_SETTINGS", nextStarted(settings));
        click(testVoice(settings).findViewById(R.id.personal_dialog_cancel));
        // Cancelling the select-engine dialog opens the engine's voice-data page instead.
        click(shownDialog(settings).findViewById(R.id.personal_dialog_cancel));
        assertEquals(VOICE_DATA, nextStarted(settings));

        // With the engine installed, each option on the screen opens the same page as the dialog
        // step for it. The data option now gives the voice-data page rather than the Play page.
        click(settings.findViewById(R.id.voice_option_download_engine));
        assertEquals(PLAY_PAGE, nextStarted(settings));
        click(settings.findViewById(R.id.voice_option_select_engine));
        assertEquals("com.android.settings.TTS_SETTINGS", nextStarted(settings));
        click(settings.findViewById(R.id.voice_option_download_data));
        assertEquals(VOICE_DATA, nextStarted(settings));
    }
}
