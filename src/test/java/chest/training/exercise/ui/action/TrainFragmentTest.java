/*
 * Tests of the training list fragment that the main screen shows. Each test seeds finished course
 * records, opens MainActivity, switches its content and reads rows through the list's layout
 * manager. The first test checks the summary, week-plan, my-training and course rows, and which
 * activity each one starts. The second checks that meeting the weekly goal pays growth once,
 * raises the level and shows an upgrade dialog. Records are seeded through
 * TrainRecordingActivityTest.record, so both tests depend on the dates and fields it writes.
 */
package chest.training.exercise.ui.action;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.dialog.UpgradeDialog;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.util.AppInstallChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TrainFragmentTest {
    /**
     * Set by openRows and read by nextStarted, so a test must open the rows before it asks which
     * activity a click started.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Seeds the data and makes IO work run inline, so the records saved below are visible when
        // the screens load.
        AppTestSupport.runInitService();
        AppTestSupport.inlineIo();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the course list the way the app does: the drawer's "Workout" entry of the main screen. */
    private RecyclerView.LayoutManager openRows() {
        // setup() takes the activity through create, start and resume. The click switches the
        // content, and idle() lets the posted fragment transaction run before the fragment is
        // looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_total).performClick();
        AppTestSupport.idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        return ((RecyclerView) fragment.getView().findViewById(R.id.rv_train_content)).getLayoutManager();
    }

    private String nextStarted() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsSummaryWeekPlanMyTrainingsAndCoursesAndOpensEach() {
        // Two finished records today, one second apart. 10 + 5 minutes gives the 15, 100 + 50
        // gives the 150 kcal, and the single day gives the 1. The type-1 record is the one the
        // my-training row lists.
        TrainRecordingActivityTest.record(0, 0, 1, 0, 600000, 100);
        TrainRecordingActivityTest.record(0, -1000, 1, 0, 300000, 50);
        RecyclerView.LayoutManager rows = openRows();

        View summary = rows.findViewByPosition(0);
        assertEquals("1", text(summary, R.id.tv_continued));
        assertEquals("15", text(summary, R.id.tv_today_time));
        assertEquals("150", text(summary, R.id.tv_kcal));
        // The default plan starts on Sunday: today's circle is checked, the others show the weekday.
        View plan = rows.findViewByPosition(1);
        assertEquals("Weekly goal: 1/3", text(plan, R.id.tv_training_summary));
        ViewGroup week = plan.findViewById(R.id.ll_week);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the circle
        // index: a Wednesday (4) is circle 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < 7; i++) {
            TextView day = (TextView) ((ViewGroup) week.getChildAt(i)).getChildAt(0);
            assertEquals(i == today ? R.drawable.ic_workout_finish : R.drawable.shape_circle_gray_line,
                    shadowOf(day.getBackground()).getCreatedFromResId());
            assertEquals(i == today ? "" : main.getResources().getStringArray(R.array.week_str)[i], day.getText().toString());
        }
        // The my-training row holds its own nested RecyclerView, whose rows are read through that
        // list's layout manager.
        RecyclerView mine = rows.findViewByPosition(2).findViewById(R.id.rv_my_training);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("Chest Intermediate", text(mine.getLayoutManager().findViewByPosition(0), R.id.tv_course_name));
        View card = rows.findViewByPosition(3);
        assertEquals("Chest Beginner", text(card, R.id.tv_course_name));
        assertEquals(93, rows.getItemCount());

        // Each row's click is checked against the activity it starts. The card and the my-training
        // entry both open the details screen, but they leave a different course in
        // SessionActionCache: id 0 for the first card and type 1 for the trained course.
        summary.performClick();
        assertEquals(TrainRecordingActivity.class.getName(), nextStarted());
        plan.performClick();
        assertEquals(MakingTrainingPlansActivity.class.getName(), nextStarted());
        card.performClick();
        assertEquals(WorkoutDetailsActivity.class.getName(), nextStarted());
        assertEquals(0, SessionActionCache.getInstance().course.getCourseId());
        mine.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(WorkoutDetailsActivity.class.getName(), nextStarted());
        assertEquals(1, SessionActionCache.getInstance().course.getCourseType());
    }

    @Test
    public void reachingTheWeeklyGoalPaysItsGrowthOnceAndShowsTheLevelUp() {
        String deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
        WeekPlan plan = WeekPlanRepo.findByDeviceId(deviceId);
        // With a goal of one day and growth at 96, a single workout today meets the goal. The 5
        // growth paid then takes the user to 101 and level 2.
        plan.setDays(1);
        WeekPlanRepo.save(plan);
        FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
        user.setGrowth(96);
        FitnessUserRepo.saveOrUpdate(user);
        TrainRecordingActivityTest.record(0, 0, 0, 0, 600000, 100);
        openRows();

        // Opening the list is enough to settle the goal. It writes one vitality record of 5 growth
        // and marks the plan as paid (isVitality) with one finish.
        assertEquals(1, VitalityRecordRepo.dao().loadAll().size());
        assertEquals(5, VitalityRecordRepo.dao().loadAll().get(0).getGrowth());
        plan = WeekPlanRepo.findByDeviceId(deviceId);
        assertTrue(plan.isVitality());
        assertEquals(1, plan.getFinishTimes());
        user = FitnessUserRepo.findByDeviceId(deviceId);
        assertEquals(101, user.getGrowth());
        assertEquals(2, user.getLevel());
        UpgradeDialog dialog = (UpgradeDialog) main.getSupportFragmentManager().findFragmentByTag("BaseDialogFragment");
        assertEquals(main.getString(R.string.exp_upgrade_tips, 2), dialog.title);

        // Posting the plan-change event again once the plan is marked paid pays nothing more:
        // there is still one record and growth stays at 101.
        EventBus.post("WEEK_PLAN_CHANGE");
        assertEquals(1, VitalityRecordRepo.dao().loadAll().size());
        assertEquals(101, FitnessUserRepo.findByDeviceId(deviceId).getGrowth());
    }
}
