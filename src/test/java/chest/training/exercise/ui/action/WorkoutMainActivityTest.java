package chest.training.exercise.ui.action;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.DayRecordRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.model.SportsItem;
import chest.training.exercise.receiver.SystemDialogNotifier;
import chest.training.exercise.receiver.SystemDialogState;
import chest.training.exercise.service.PlayerService;
import chest.training.exercise.ui.action.fragment.ExerciseCompleteFragment;
import chest.training.exercise.ui.action.fragment.ExercisePauseFragment;
import chest.training.exercise.ui.action.fragment.ExerciseRestFragment;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A workout of day 1 of program 0, cut to a timed action (5 s, rest 2 s) and a counted one (2 reps). */
@RunWith(AppTestRunner.class)
public class WorkoutMainActivityTest {
    private final TestScheduler clock = new TestScheduler();
    private PlayerService player;
    private ActivityController<WorkoutMainActivity> controller;

    @Before
    public void setUp() {
        AppTestSupport.inlineIo();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppTestSupport.runInitService();
        SportsCourse day1 = SportsCourseRepo.findCourse(0, 0);
        day1.setExercise(Arrays.asList(new SportsItem(null, 0, 0, 5, 2), new SportsItem(null, 0, 2, 2, 0)));
        ChestApplication.getInstance().getSportsDb().sportsCourseDao.update(day1);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        player = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), player.onBind(null));
    }

    @After
    public void tearDown() {
        WorkoutState.getInstance().reset();
        SessionActionCache.getInstance().clearActions();
    }

    private void seconds(int n) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            AppTestSupport.idle();
        }
    }

    private WorkoutMainActivity start(Intent details) {
        WorkoutDetailsActivity activity = Robolectric.buildActivity(WorkoutDetailsActivity.class, details).setup().get();
        activity.findViewById(R.id.button_start).performClick();
        controller = Robolectric.buildActivity(WorkoutMainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        return controller.get();
    }

    /** Opens the course the way the main screen does and starts it from the details screen. */
    private WorkoutMainActivity start() {
        SessionActionCache.getInstance().course = SportsCourseRepo.findCourse(0, 0);
        return start(new Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity.class));
    }

    private static String spoken() {
        return shadowOf(TtsManager.getInstance().engine).getLastSpokenText();
    }

    private static Fragment top(WorkoutMainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static String text(WorkoutMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void workoutFromTheMainScreenRunsToCompleteAndSavesItsRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView days = main.findViewById(R.id.recycler);
        days.getChildAt(0).findViewById(R.id.day_layout).performClick();
        WorkoutMainActivity activity = start(shadowOf(main).getNextStartedActivity());
        assertTrue(player.bgMusicPlayer.isPlaying());

        seconds(10); // ready countdown 10..0, spoken cues
        assertEquals(2, WorkoutState.getInstance().stage);
        seconds(2);
        assertTrue(player.timerPlayer.isPlaying()); // tick sound on a plain tick
        seconds(3);
        assertEquals("1", spoken());
        assertEquals("5\"/5\"", text(activity, R.id.txt_workout_progress));
        seconds(1);
        assertTrue(player.timeUpPlayer.isPlaying());
        seconds(1);
        assertTrue(top(activity) instanceof ExerciseRestFragment);
        seconds(3); // rest 2 s, then the next action's countdown
        assertEquals(2, WorkoutState.getInstance().round);
        seconds(10 + 2 * 2);
        assertEquals("2", spoken()); // counted actions speak each rep
        seconds(4);
        assertTrue(top(activity) instanceof ExerciseCompleteFragment);

        WorkoutState state = WorkoutState.getInstance();
        int elapsed = state.completedCount;
        int kcal = (int) Math.ceil(20.0 / 197 * elapsed);
        assertEquals("2", text(activity, R.id.txt_group));
        assertEquals(String.valueOf(kcal), text(activity, R.id.txt_kcal));
        List<CourseRecord> records = CourseRecordRepo.dao().loadAll();
        assertEquals(1, records.size());
        assertTrue(records.get(0).getIsFinish());
        assertEquals(elapsed * 1000L, records.get(0).getTime());
        assertEquals(kcal, records.get(0).getCalories());
        assertEquals(1, SportsCourseRepo.getContinuousDays(0));
        assertEquals(1, PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
        assertTrue(DayRecordRepo.dao().loadAll().get(0).isFinish());
        assertEquals(2, VitalityRecordRepo.dao().loadAll().size()); // workout done + 1 day kept

        activity.findViewById(R.id.iv_toolbar_back).performClick();
        Intent records2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), records2.getComponent().getClassName());
        assertTrue(records2.getBooleanExtra("GO_HEALTH_PAGE", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quittingThroughTheBackDialogSavesTheUnfinishedRecord() {
        WorkoutMainActivity activity = start();
        seconds(12);
        activity.onBackPressed();
        AppTestSupport.idle();
        seconds(3); // the dialog closes itself after 3 s
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        AppTestSupport.idle();
        int elapsed = WorkoutState.getInstance().completedCount;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_below_btn).performClick();

        CourseRecord record = CourseRecordRepo.dao().loadAll().get(0);
        assertFalse(record.getIsFinish());
        assertEquals(elapsed * 1000L, record.getTime());
        assertEquals((int) (20.0 / 197 * elapsed), record.getCalories());
        assertTrue(PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0) > 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, WorkoutState.getInstance().completedCount);
    }

    @Test
    public void restTakesTwentySecondsMoreAndSkipsAndPreviousGoesBack() {
        WorkoutMainActivity activity = start();
        seconds(17);
        assertEquals("Take a rest", spoken());
        assertEquals("Next 2/2: Knee Push-ups", text(activity, R.id.tv_next_action_info));
        activity.findViewById(R.id.add_time).performClick();
        seconds(10); // 2 s were left: without the 20 s more, the rest would be over
        assertTrue(top(activity) instanceof ExerciseRestFragment);
        activity.findViewById(R.id.view_skip).performClick();
        AppTestSupport.idle();
        assertEquals("Rest is over", spoken());
        assertEquals(2, WorkoutState.getInstance().round);
        assertEquals("2/2", text(activity, R.id.txt_action_count));
        assertFalse(top(activity) instanceof ExerciseRestFragment);
        activity.findViewById(R.id.btn_action_switch_last).performClick();
        AppTestSupport.idle();
        assertEquals(1, WorkoutState.getInstance().round);
        assertEquals("Jumping Jacks", text(activity, R.id.txt_action_title));
    }

    @Test
    public void pauseHoldsTheWorkoutUntilResumedAndLeavingTheAppPausesIt() {
        WorkoutMainActivity activity = start();
        seconds(1);
        assertEquals("First exercise: Jumping Jacks, 5 seconds", spoken());
        seconds(11);
        activity.findViewById(R.id.layout_pause).performClick();
        AppTestSupport.idle();
        assertTrue(top(activity) instanceof ExercisePauseFragment);
        assertFalse(player.bgMusicPlayer.isPlaying());
        int elapsed = WorkoutState.getInstance().completedCount;
        seconds(5);
        assertEquals(elapsed, WorkoutState.getInstance().completedCount);
        assertEquals(2, WorkoutState.getInstance().pauseCount);
        activity.findViewById(R.id.ic_pause_restore).performClick();
        AppTestSupport.idle();
        seconds(1);
        assertEquals(3, WorkoutState.getInstance().pauseCount);
        assertTrue(player.bgMusicPlayer.isPlaying());

        SystemDialogState home = new SystemDialogState();
        home.homeKeyPressed = true;
        activity.update(SystemDialogNotifier.getInstance(activity), home);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        controller.pause().stop();
        assertEquals(5, WorkoutState.getInstance().stage);
        seconds(3);
        assertEquals(3, WorkoutState.getInstance().pauseCount);
        controller.restart().start().resume();
        AppTestSupport.idle();
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(top(activity) instanceof ExercisePauseFragment);

        activity.findViewById(R.id.ic_pause_close).performClick(); // asks before ending the workout
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextSwitchesTheActionAndTheSwitchTurnsTheMusicOff() {
        WorkoutMainActivity activity = start();
        seconds(12);
        activity.findViewById(R.id.btn_action_switch_next).performClick();
        seconds(1);
        assertEquals("2/2", text(activity, R.id.txt_action_count));
        assertEquals("Last exercise: Knee Push-ups, 2 times", spoken());
        assertEquals(0, WorkoutState.getInstance().pauseCount);
        assertFalse(activity.findViewById(R.id.btn_action_switch_next).isEnabled());
        activity.findViewById(R.id.iv_ready_music_switch).performClick();
        AppTestSupport.idle();
        assertFalse(PrefsManager.getInstance().getBoolean("MusicStatic", true));
        assertFalse(player.bgMusicPlayer.isPlaying());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the share image
    public void completeScreenTakesTheWeightSharesAndSavesTheOfferedReminder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the share card image is saved there
        WorkoutMainActivity activity = start();
        seconds(40);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reminder_layout).getVisibility());
        activity.findViewById(R.id.complete_current_layout).performClick();
        AppTestSupport.idle();
        Dialog weight = ShadowDialog.getLatestDialog();
        ((EditText) weight.findViewById(R.id.et_weight)).setText("70");
        weight.findViewById(R.id.tv_ok).performClick();
        AppTestSupport.idle();
        assertEquals(activity.getString(R.string.common_success), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_toolbar_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_success_twitter).performClick();
        assertEquals(activity.getString(R.string.presenter_twitter_share_error), ShadowToast.getTextOfLatestToast());
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(activity.getPackageManager()).installPackage(twitter);
        AppTestSupport.idle();
        activity.findViewById(R.id.iv_toolbar_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_success_twitter).performClick();
        assertEquals("com.twitter.android", shadowOf(activity).getNextStartedActivity().getPackage());

        activity.onBackPressed();
        assertTrue(ReminderClassRepo.findById(1L).getIsChecked());
        assertEquals(TrainRecordingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
