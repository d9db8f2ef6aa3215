/*
 * Checks what the completion screen saves when a workout ends: course records, the one day record
 * for today, the streak and its maximum in preferences, and the points from awardPoints. Each test
 * starts with app initialisation and one finish call that records day 0 of program 0 as trained
 * for 300 seconds. The WorkoutState object from getInstance carries the course, its kcal and
 * length, and the elapsed seconds into saveCompletedCourse, so finish fills it before every save.
 * The bonus test calls buildSummary before it sets the streak and week-goal flags on the state and
 * then calls awardPoints.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.DayRecordRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.DayRecord;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The saves of the complete screen, for days of program 0 (20 kcal over 197 s each). */
@RunWith(AppTestRunner.class)
public class ExerciseCompleteInteractorTest {
    /**
     * One day in milliseconds, 24 * 3600 * 1000 = 86,400,000; the L suffix makes the product a
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final ExerciseCompleteInteractor interactor = new ExerciseCompleteInteractor();
    /**
     * finish rewrites these fields before each save, and the first test changes only
     * courseSeconds, so the other values left by the last finish are reused.
     */
    private final WorkoutState state = WorkoutState.getInstance();

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        // Every test therefore begins with one saved course, day 0 trained for 300 s.
        finish(0, 300);
    }

    /** Starts the day's course as the details screen does and saves it trained for the given seconds. */
    private void finish(int day, int seconds) {
        state.course = SportsCourseRepo.findCourse(day, 0);
        state.courseCalories = state.course.getCalories();
        state.courseSeconds = (int) state.course.getCourseTime();
        // The start is saved before the elapsed seconds are set and the completion is saved, in
        // the same order the details screen uses.
        new ExerciseCourseInteractor().saveStartedCourse(state.course);
        state.elapsedSeconds = seconds;
        interactor.saveCompletedCourse();
    }

    private static WeekPlan plan() {
        // Reads the plan again from storage by this install's device id, so assertions see what
        // the interactor saved and not a local copy.
        return WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
    }

    @Test
    public void caloriesScaleTheCourseKcalByTheTimeTrainedAndTodayKeepsOneDayRecord() {
        CourseRecord record = CourseRecordRepo.loadAll().get(0);
        assertEquals(31, record.getCalories()); // ceil(20 / 197 * 300 = 30.46)
        // The time is kept in milliseconds: 300 s gives 300,000.
        assertEquals(300000L, record.getTime());
        // Only the course length changes, so this save reuses the course, its kcal and the 300
        // elapsed seconds left by setUp.
        state.courseSeconds = 0;
        interactor.saveCompletedCourse();
        assertEquals(20, state.burnedCalories); // no course time: the course's kcal
        // Reaching day 4 gives 5 continuous days (days 0 to 4), and the later day 2 leaves the
        // count at 5.
        finish(4, 60);
        finish(2, 60);
        assertEquals(5, SportsCourseRepo.getContinuousDays(0)); // the furthest day, never lowered
        DayRecord today = DayRecordRepo.dao().loadAll().get(0);
        // Four saves happen today (setUp, the second save, days 4 and 2), and all of them go into
        // a single day record with one hour entry per save.
        assertEquals(1, DayRecordRepo.dao().count());
        assertEquals(4, today.getHourList().size());
    }

    @Test
    public void theStreakGrowsWithTheFirstWorkoutOfADayAfterOneTheDayBefore() {
        // A finished course dated 24 hours back makes yesterday a training day.
        CourseRecord yesterday = new CourseRecord();
        yesterday.setDate(new Date(System.currentTimeMillis() - DAY));
        yesterday.setFinish(true);
        CourseRecordRepo.save(yesterday);
        // A stored streak of 3, with a workout yesterday and today's first one from setUp, yields
        // 4, and the maximum is raised to 4.
        PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 3);
        assertEquals("4", interactor.buildSummary().continuousDays);
        assertEquals(4, PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
        finish(1, 60);
        assertEquals("0", interactor.buildSummary().continuousDays); // the second today
        // With every course record deleted, yesterday no longer counts, so the next workout starts
        // the streak again at 1.
        CourseRecordRepo.dao().deleteAll();
        finish(2, 60);
        assertEquals("1", interactor.buildSummary().continuousDays); // none the day before
        // The maximum keeps 4 even though the streak fell to 1.
        assertEquals(4, PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
    }

    @Test
    public void theWeekBonusIsPaidOnceLessTheDaysAlreadyCounted() {
        WeekPlan plan = plan();
        plan.setDays(2);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and adding 5 mod 7 gives yesterday's index
        // counted from 0 at Sunday: on a Sunday (1 + 5) % 7 = 6, Saturday.
        plan.setStartDay((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7); // from yesterday
        WeekPlanRepo.save(plan);
        DayRecord yesterday = new DayRecord();
        yesterday.setDate(new Date(DateUtils.getToday().getTime() - DAY));
        yesterday.setFinish(true);
        yesterday.setVitality(true); // counted for an earlier bonus
        DayRecordRepo.dao().insert(yesterday);
        interactor.buildSummary();
        // These are set after buildSummary, so awardPoints sees these values rather than whatever
        // the summary computed.
        state.continuousDays = 1;
        state.weekGoalReached = true;

        // 10 a minute, 5 for the workout, 10 a day kept, ceil(10 * (2 - 1) / 2) for the week
        assertEquals(50 + 5 + 10 + 5, interactor.awardPoints());
        assertEquals("Weekly goal reached", VitalityRecordRepo.dao().loadAll().get(3).getTitle());
        // After the bonus the plan is marked as paid, its finish count is 1, and today's day
        // record is marked as counted.
        assertTrue(plan().isVitality());
        assertEquals(1, plan().getFinishTimes());
        assertTrue(DayRecordRepo.loadBetween(DateUtils.getRangeStart(), DateUtils.getRangeEnd()).get(0).isVitality());
        // A second call pays no week bonus, leaving 50 for five minutes, 5 for the workout and 10
        // for the day: 65.
        assertEquals(50 + 5 + 10, interactor.awardPoints());
    }
}
