/*
 * Tests that run whole workouts. Each test opens a course's details screen, presses start and
 * builds the WorkoutMainActivity that the details screen started. setUp installs one TestScheduler
 * as RxJava's computation scheduler, so ready countdowns, action ticks and rests move only through
 * seconds(). That helper advances the clock one second at a time and idles the main looper between
 * ticks. The workout binds to a PlayerService built here, so its players can be checked. The tests
 * read the shared WorkoutState singleton, the speech output, the fragment in content_layout, saved
 * records and preferences.
 */
package chest.training.exercise.ui.action;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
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
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.local.gen.SportsActionDao;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.model.SportsItem;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.service.PlayerService;
import chest.training.exercise.ui.action.fragment.ExerciseCompleteFragment;
import chest.training.exercise.ui.action.fragment.ExercisePauseFragment;
import chest.training.exercise.ui.action.fragment.ExerciseRestFragment;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.widget.ProgressLine;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workouts of days 1 and 7 of program 0, cut to a timed action (5 s, rest 2 s) and a counted one (2 reps). */
@RunWith(AppTestRunner.class)
public class WorkoutMainActivityTest {
    /**
     * The only computation clock the workout sees, once setUp installs it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Shared singleton that holds the running workout's counters: elapsed seconds, ticks and
     * action count.
     */
    private final WorkoutState state = WorkoutState.getInstance();
    /**
     * The service instance the activity's bindService connects to, so its media players can be
     * inspected.
     */
    private PlayerService player;
    /**
     * Kept so the pause test can take the activity through pause, stop, restart and resume.
     */
    private ActivityController<WorkoutMainActivity> controller;
    private WorkoutMainActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.inlineIo();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppTestSupport.runInitService();
        for (int day : new int[]{0, 6}) {
            SportsCourse course = SportsCourseRepo.findCourse(day, 0);
            // Each course's exercise list is rewritten to the two actions described in the class
            // comment and saved, so every test works on short, known timings.
            course.setExercise(Arrays.asList(new SportsItem(null, 0, 0, 5, 2), new SportsItem(null, 0, 2, 2, 0)));
            ChestApplication.getInstance().getSportsDb().sportsCourseDao.update(course);
        }
        // Every media source reports a 600 000 ms duration, so the shadow players can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        player = Robolectric.buildService(PlayerService.class).create().get();
        // Registers the binder for PlayerService's component, so a bindService from the activity
        // receives this service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), player.onBind(null));
    }

    /**
     * Advances the clock one second at a time, idling the looper after each tick, so UI work
     * posted by one tick runs before the next.
     */
    private void seconds(int n) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            AppTestSupport.idle();
        }
    }

    /**
     * Builds the details screen from the given intent, presses start, and builds the workout from
     * the intent that start produced.
     */
    private void start(Intent details) {
        WorkoutDetailsActivity course = Robolectric.buildActivity(WorkoutDetailsActivity.class, details).setup().get();
        course.findViewById(R.id.button_start).performClick();
        controller = Robolectric.buildActivity(WorkoutMainActivity.class, shadowOf(course).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    /** Opens the day's course the way the main screen does and starts it from the details screen. */
    private void start(int day) {
        SessionActionCache.getInstance().course = SportsCourseRepo.findCourse(day, 0);
        start(new Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity.class));
    }

    /**
     * Last text handed to the TTS engine, read through its shadow.
     */
    private static String spoken() {
        return shadowOf(TtsManager.getInstance().engine).getLastSpokenText();
    }

    /**
     * The fragment currently in content_layout, such as the rest, pause or complete screen.
     */
    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void workoutFromTheMainScreenRunsToCompleteAndSavesItsRecords() {
        WeekPlan plan = WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(RuntimeEnvironment.getApplication()));
        plan.setDays(1); // this workout meets the week's goal
        WeekPlanRepo.save(plan);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.day_layout).performClick();
        start(shadowOf(main).getNextStartedActivity());
        seconds(10 + 2); // the ready countdown, then the timed action's ticks
        // Two ticks into the 5 s action, the timer sound is playing.
        assertTrue(player.timerPlayer.isPlaying());
        // At 15 s the last count "1" is spoken, and one second later the time-up sound plays as
        // the action ends.
        seconds(3);
        assertEquals("1", spoken());
        seconds(1);
        assertTrue(player.timeUpPlayer.isPlaying());
        seconds(1 + 3 + 10 + 2 * 2); // rest 2 s, the counted action's countdown and reps
        assertEquals("2", spoken());
        // Four more seconds end the workout on the complete screen.
        seconds(4);
        assertTrue(top() instanceof ExerciseCompleteFragment);

        // Completing rounds calories up. For example, 30 s gives 20/197 × 30 ≈ 3.05, which is
        // shown and saved as 4.
        int kcal = (int) Math.ceil(20.0 / 197 * state.elapsedSeconds);
        // Two actions done.
        assertEquals("2", text(R.id.txt_group));
        assertEquals(String.valueOf(kcal), text(R.id.txt_kcal));
        CourseRecord record = CourseRecordRepo.dao().loadAll().get(0);
        assertTrue(record.getIsFinish());
        // The saved time is the elapsed seconds in milliseconds.
        assertEquals(state.elapsedSeconds * 1000L, record.getTime());
        assertEquals(kcal, record.getCalories());
        assertTrue(DayRecordRepo.dao().loadAll().get(0).isFinish());
        // after the workout's and the day's
        assertEquals("Weekly goal reached", VitalityRecordRepo.dao().loadAll().get(2).getTitle());

        activity.findViewById(R.id.iv_toolbar_back).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("GO_HEALTH_PAGE", false)); // the furthest day of the course
        assertTrue(activity.isFinishing());

        MediaPlayer timeUp = player.timeUpPlayer, timer = player.timerPlayer;
        player.onDestroy(); // as the system does once the workout is unbound
        // Destroying the service releases both players, which end in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timeUp).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timer).getState());
    }

    @Test
    public void quittingThroughTheBackDialogSavesTheUnfinishedRecord() {
        start(0);
        seconds(12);
        // Back opens the quit dialog. The elapsed seconds are read before leaving, because the
        // saved time and calories come from them.
        activity.onBackPressed();
        AppTestSupport.idle();
        int elapsed = state.elapsedSeconds;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_below_btn).performClick();

        CourseRecord record = CourseRecordRepo.dao().loadAll().get(0);
        assertFalse(record.getIsFinish());
        assertEquals(elapsed * 1000L, record.getTime());
        // Quitting truncates the calories instead of rounding them up as completing does, so 30 s
        // would give 3.
        assertEquals((int) (20.0 / 197 * elapsed), record.getCalories());
        assertEquals(0.1f, PrefsManager.getInstance().getFloat("key_complete_percent"), 0f); // 12 of 197 s
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restTakesTwentySecondsMoreAndSkipsToTheNextActionAndPreviousGoesBack() {
        start(0);
        // 17 s covers 10 ready seconds, 5 on the timed action and part of the rest, where the rest
        // and the next action are announced.
        seconds(17);
        assertEquals("Take a rest", spoken());
        assertEquals("Next 2/2: Knee Push-ups", text(R.id.tv_next_action_info));
        activity.findViewById(R.id.add_time).performClick();
        seconds(10); // 2 s were left: without the 20 s more, the rest would be over
        assertTrue(top() instanceof ExerciseRestFragment);
        // Skip ends the rest at once. A second later the last action is announced and shown as
        // 2/2.
        activity.findViewById(R.id.view_skip).performClick();
        AppTestSupport.idle();
        assertEquals("Rest is over", spoken());
        seconds(1);
        assertEquals("Last exercise: Knee Push-ups, 2 times", spoken());
        assertEquals("2/2", text(R.id.txt_action_count));
        // Previous returns to the first action.
        activity.findViewById(R.id.btn_action_switch_last).performClick();
        AppTestSupport.idle();
        assertEquals("Jumping Jacks", text(R.id.txt_action_title));
    }

    @Test
    public void theReadyScreenShownAgainCountsEachActionOnce() {
        start(0);
        Fragment ready = top();
        // Detaching and attaching rebuilds the ready fragment's view. The label and the count stay
        // the same, so the rebuilt view does not add to the count again.
        activity.getSupportFragmentManager().beginTransaction().detach(ready).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(ready).commitNow();
        assertEquals("1/2", text(R.id.txt_action_count));
        assertEquals(2, state.actionCount);
    }

    @Test
    public void aCountedActionWithoutADurationTakesASecondPerRep() {
        SportsCourse course = SportsCourseRepo.findCourse(0, 0);
        // Only the counted action is left, and its stored duration is set to 0.
        course.setExercise(Arrays.asList(new SportsItem(null, 0, 2, 2, 0)));
        ChestApplication.getInstance().getSportsDb().sportsCourseDao.update(course);
        SportsAction push = SportsActionRepo.dao().queryBuilder().where(SportsActionDao.Properties.ActionId.eq(2)).unique();
        push.setDuration(0);
        SportsActionRepo.dao().update(push);
        List<Long> periods = new ArrayList<>();
        // Wraps the clock. Workers still come from it, so timing stays under the test's control,
        // while each periodic schedule records its period in milliseconds.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return clock.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long delay, long period, TimeUnit unit) {
                periods.add(unit.toMillis(period));
                return super.schedulePeriodicallyDirect(run, delay, period, unit);
            }
        });
        start(0);
        seconds(10); // the ready countdown, which starts the reps' timer
        // The last timer started, the one for the reps, ticks every 1000 ms, so without a duration
        // each rep takes one second.
        assertEquals(1000L, (long) periods.get(periods.size() - 1));
        seconds(1);
        assertEquals(1, state.tickCount);
    }

    @Test
    public void pauseHoldsTheWorkoutUntilResumedAndLeavingTheAppPausesIt() {
        start(0);
        seconds(1);
        // One second after start, the ready screen announces the first action.
        assertEquals("First exercise: Jumping Jacks, 5 seconds", spoken());
        seconds(11);
        // Pause is pressed at 12 s: 10 ready seconds and 2 ticks.
        activity.findViewById(R.id.layout_pause).performClick();
        AppTestSupport.idle();
        ProgressLine line = top().getView().findViewById(R.id.progressline);
        // The two actions take 5 + 4 = 9 s in all, so their shares are 5/9 and 4/9.
        assertEquals(Arrays.asList(5f / 9, 4f / 9), line.segmentWeights); // 5 s and 2 reps of 2 s
        // 0.4 is 2 of the first action's 5 s.
        assertEquals(0.4f, line.currentFraction, 0f);
        assertFalse(player.bgMusicPlayer.isPlaying());
        // Five paused seconds change neither the elapsed time (12) nor the ticks (2).
        seconds(5);
        assertEquals(12, state.elapsedSeconds);
        assertEquals(2, state.tickCount);
        activity.findViewById(R.id.ic_pause_restore).performClick();
        AppTestSupport.idle();
        // After resuming, the ticks and the music go on.
        seconds(1);
        assertEquals(3, state.tickCount);
        assertTrue(player.bgMusicPlayer.isPlaying());
        // The music switch turns music off, stores that choice and stops the player.
        activity.findViewById(R.id.iv_ready_music_switch).performClick();
        assertFalse(PrefsManager.getInstance().getBoolean("MusicStatic", true));
        assertFalse(player.bgMusicPlayer.isPlaying());
        AppTestSupport.idle();

        // A home-key close-system-dialogs broadcast puts up one notification while the workout is
        // away.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppTestSupport.idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // Going to the background and back removes the notification and returns to the pause
        // screen.
        controller.pause().stop();
        controller.restart().start().resume();
        AppTestSupport.idle();
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(top() instanceof ExercisePauseFragment);

        activity.findViewById(R.id.ic_pause_close).performClick(); // leaves the pause like back
        AppTestSupport.idle();
        assertFalse(top() instanceof ExercisePauseFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the share image
    public void completeScreenOfADayEndingAWeekTakesTheWeightSharesAndSavesTheOfferedReminder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // for the share card image
        start(6);
        // 40 s runs day 7's workout to its end.
        seconds(40);
        Dialog week = ShadowDialog.getLatestDialog(); // day 7 ends the first of four weeks
        assertEquals("1/4", ((TextView) week.findViewById(R.id.tv_wonderful_content)).getText().toString());
        // Closing the week dialog leaves the complete screen, where the reminder offer is visible.
        week.findViewById(R.id.im_cancel).performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reminder_layout).getVisibility());
        // complete_current_layout opens the weight dialog, and 70 is saved with a success toast.
        activity.findViewById(R.id.complete_current_layout).performClick();
        AppTestSupport.idle();
        Dialog weight = ShadowDialog.getLatestDialog();
        ((EditText) weight.findViewById(R.id.et_weight)).setText("70");
        weight.findViewById(R.id.tv_ok).performClick();
        AppTestSupport.idle();
        assertEquals(activity.getString(R.string.common_success), ShadowToast.getTextOfLatestToast());

        // Sharing needs the target app. Without its package an error toast is shown; once the
        // package is installed, the share starts an activity in it.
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

        // Back saves the offered reminder (id 1) as checked and opens the training record screen.
        activity.onBackPressed();
        assertTrue(ReminderClassRepo.findById(1L).getIsChecked());
        assertEquals(TrainRecordingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
