/*
 * Checks, for each of the seven start weekdays, that saving a four-day plan gives a window that
 * begins on that weekday and contains today. It also checks that the weekly stats builder lays its
 * course list out over that same window. One course record is stored first, so the list holds
 * exactly one valid entry, which must sit at today's offset from the start.
 */
package chest.training.exercise.ui.action.session;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.TrainRecordingActivityTest;
import chest.training.exercise.ui.action.interactor.MakingTrainingPlansInteractor;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class WeekPlanWindowTest {

    /** For every start weekday, the saved plan week and the week the course list shows start on
     *  that weekday and hold today, whether the weekday is before or after today's. */
    @Test
    public void planWeekStartsOnItsWeekdayAndHoldsToday() {
        AppTestSupport.runInitService();
        // One recorded course makes the single valid entry the list is checked for.
        TrainRecordingActivityTest.record(0, 0, 0, 0, 60000, 10);
        MakingTrainingPlansInteractor plans = new MakingTrainingPlansInteractor();
        plans.init();
        long today = DateUtils.getToday().getTime();
        for (int start = 0; start < 7; start++) {
            plans.saveWeekPlan(start, 4);
            WeekPlan plan = WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
            Calendar first = Calendar.getInstance();
            first.setTimeInMillis(plan.getStartTime());
            // Calendar counts Sunday as 1, so start index 0 expects Sunday and 6 expects Saturday.
            assertEquals(start + 1, first.get(Calendar.DAY_OF_WEEK));
            assertTrue(plan.getStartTime() <= today && today <= plan.getEndTime());

            TrainingSummary summary = WeeklyStatsBuilder.buildWeeklyStats(0, 0);
            assertEquals(plan.getStartTime(), (long) summary.weekDaysTime.get(0));
            assertEquals(4, summary.weekDays);
            assertEquals(1, WorkoutViewUtils.countValidRecords(summary.courseRecords));
            // Today's index is the days since the plan start, rounded to the nearest day by adding
            // half a day (43,200,000 ms) before dividing. For example, three days after the start,
            // (3 * 86,400,000 + 43,200,000) / 86,400,000 = 3, and a day an hour longer or shorter
            // gives the same index.
            assertNotNull(summary.courseRecords.get((int) ((today - plan.getStartTime() + 43200000L) / 86400000L)));
        }
    }
}
