/*
 * Tests for the training record screen: its totals, the bar of date cells, the finished records
 * grouped by day with paging, the empty state, what back does and the connect animation. The
 * static record helper saves finished CourseRecords, and other tests use it to seed data. setUp
 * routes RxJava's computation scheduler to one TestScheduler. open() builds the activity, runs
 * what was queued at time zero and idles the looper. In the back test the test object subscribes
 * to the EventBus itself to catch what the screen posts.
 */
package chest.training.exercise.ui.action;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.ui.main.PhysicalActivity;
import chest.training.exercise.ui.main.model.IntPair;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.PrefsManager;

import com.squareup.otto.Subscribe;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TrainRecordingActivityTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    static final long DAY = 86400000L;
    /**
     * Installed as RxJava's computation scheduler in setUp, so delayed work such as loading a page
     * runs only when a test triggers or advances it.
     */
    private final TestScheduler computation = new TestScheduler();
    /**
     * Filled by the Otto handlers below while this test object is registered on the EventBus.
     */
    private final List<String> posted = new ArrayList<>();
    private IntPair pairPosted;

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        AppTestSupport.inlineIo();
        // Every request for the computation scheduler gets this same TestScheduler, so time passes
        // only on triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> computation);
    }

    /** A finished record at noon, daysAgo days before today. */
    public static void record(int daysAgo, long offset, int type, long day, long ms, int kcal) {
        CourseRecord r = new CourseRecord();
        // daysAgo * DAY widens to long before multiplying, so large day counts cannot overflow.
        // For example, daysAgo 10 with offset -1000 gives one second before noon ten days back,
        // and negative offsets order records within a day.
        long date = DateUtils.getToday().getTime() - daysAgo * DAY + DAY / 2 + offset;
        r.setDate(new Date(date));
        r.setDateTime(date);
        r.setCourseType(type);
        // The course id is what the list shows as the day: id 2 is shown as Day 3.
        r.setCourseId(day);
        r.setTime(ms);
        r.setCalories(kcal);
        r.setFinish(true);
        CourseRecordRepo.save(r);
    }

    private TrainRecordingActivity open(Intent intent) {
        TrainRecordingActivity activity = Robolectric.buildActivity(TrainRecordingActivity.class, intent).setup().get();
        // triggerActions runs whatever the activity queued on the computation scheduler at time
        // zero, and idle() then flushes the main looper so the lists are bound before any
        // assertion.
        computation.triggerActions();
        AppTestSupport.idle();
        return activity;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), TrainRecordingActivity.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(RecyclerView list, int position, int id) {
        // Reads, through the Robolectric shadow, which drawable resource a cell's background was
        // created from.
        return shadowOf(list.getLayoutManager().findViewByPosition(position).findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTotalsDateBarAndRecordsGroupedByDay() {
        // 35 minutes is 10 + 5 + 20, 180 kcal is 100 + 50 + 30, and the three records fall on 2
        // distinct days.
        record(0, 0, 0, 2, 600000, 100);
        record(0, -1000, 1, 4, 300000, 50);
        record(10, 0, 2, 9, 1200000, 30);
        TrainRecordingActivity activity = open(intent());

        View screen = activity.getWindow().getDecorView();
        assertEquals("35", text(screen, R.id.tv_total));
        assertEquals("2", text(screen, R.id.tv_total_days));
        assertEquals("180", text(screen, R.id.tv_total_k_cal));

        // The date bar is this week, Sunday to Saturday; today's cell carries the finished mark.
        RecyclerView dates = activity.findViewById(R.id.rl_list);
        assertEquals(7, dates.getAdapter().getItemCount());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(R.drawable.ic_workout_finish, background(dates, today, R.id.tv_sun));

        RecyclerView list = activity.findViewById(R.id.tv_recoding);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        // Only the first row of a day shows the fl_group header with the day's sums (15 minutes,
        // 150 kcal). The second row of today hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.fl_group).getVisibility());
        assertEquals(DateUtils.formatDate(DateUtils.getToday(), "MM/dd"), text(first, R.id.tv_data));
        assertEquals("00:15:00", text(first, R.id.tv_course_total_time));
        assertEquals("150Kcal", text(first, R.id.tv_course_total_k_cal));
        // Type 0 is shown as Level 1, and course id 2 as Day 3.
        assertEquals("Level 1", text(first, R.id.tv_course_name));
        assertEquals("Day 3", text(first, R.id.tv_course_index));
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.fl_group).getVisibility());
        assertEquals("00:20:00", text(list.getLayoutManager().findViewByPosition(2), R.id.tv_course_total_time));
    }

    @Test
    public void loadsTwentyAPageOnScrollAndKeepsDayTotalsAcrossPages() {
        // 25 one-minute, 10-kcal records today, each one second earlier than the last.
        for (int i = 0; i < 25; i++) {
            record(0, -i * 1000L, 0, i, 60000, 10);
        }
        TrainRecordingActivity activity = open(intent());
        RecyclerView list = activity.findViewById(R.id.tv_recoding);
        assertEquals(20, list.getAdapter().getItemCount());
        // With only the first 20 loaded, the day header sums those 20: 20 minutes.
        assertEquals("00:20:00", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_course_total_time));

        // Two scrolls reach the end of the list. The row after the 20 records is the loading
        // footer, and the next page arrives only once the 500 ms delay on the computation clock
        // has passed.
        list.scrollBy(0, 100000);
        AppTestSupport.idle();
        list.scrollBy(0, 100000);
        AppTestSupport.idle();
        assertEquals(R.id.common_loading_bottom_layout, list.getLayoutManager().findViewByPosition(20).getId());
        computation.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        AppTestSupport.idle();
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppTestSupport.idle();
        View first = list.getLayoutManager().findViewByPosition(0);
        // After the second page, the same header is recomputed over all 25: 25 minutes and 250
        // kcal.
        assertEquals("00:25:00", text(first, R.id.tv_course_total_time));
        assertEquals("250Kcal", text(first, R.id.tv_course_total_k_cal));

        // Scrolling past the end again finds no more records: the count stays at 25 and the
        // no-more toast is shown.
        list.scrollBy(0, 100000);
        computation.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        AppTestSupport.idle();
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.common_no_more), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheEmptyStateWithoutRecords() {
        TrainRecordingActivity activity = open(intent());
        RecyclerView list = activity.findViewById(R.id.tv_recoding);
        // Without records, the list has one row, the empty state, with its text shown and its
        // image hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.common_no_data_txt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.common_no_data_img).getVisibility());
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_total_days));
    }

    /**
     * Otto handler that keeps the last IntPair posted while this object is registered.
     */
    @Subscribe
    public void onPair(IntPair pair) {
        pairPosted = pair;
    }

    @Subscribe
    public void onText(String text) {
        posted.add(text);
    }

    @Test
    public void backGoesToTheHealthPageOrAsksForTheRate() {
        IntPair pair = new IntPair();
        pair.first = 1;
        pair.second = 30;
        TrainRecordingActivity health = open(intent().putExtra("GO_HEALTH_PAGE", true).putExtra("COMPLETE_COURSE", pair));
        // With GO_HEALTH_PAGE, back finishes the screen and starts PhysicalActivity, passing the
        // COMPLETE_COURSE pair on.
        health.findViewById(R.id.tv_toolbar_back).performClick();
        assertTrue(health.isFinishing());
        Intent next = shadowOf(health).getNextStartedActivity();
        assertEquals(PhysicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30, ((IntPair) next.getSerializableExtra("COMPLETE_COURSE")).second);

        // Registered only around the second screen, so only its back press is observed.
        EventBus.register(this);
        TrainRecordingActivity rate = open(intent().putExtra("COMPLETE_COURSE", pair));
        rate.findViewById(R.id.tv_toolbar_back).performClick();
        // Without GO_HEALTH_PAGE, back starts nothing and instead posts the pair and SHOW_RATE on
        // the bus.
        assertNull(shadowOf(rate).getNextStartedActivity());
        assertEquals(30, pairPosted.second);
        assertTrue(posted.contains("SHOW_RATE"));
        EventBus.unregister(this);
    }

    @Test
    public void connectAnimationLandsOnTheLastRecordDayOfItsWeek() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // record(today, ...) goes back as many days as today's index, which lands on this week's
        // Sunday; today - 2 lands on Tuesday.
        record(today, 0, 0, 0, 60000, 10);      // this Sunday
        record(today - 2, 0, 0, 1, 60000, 10);  // this Tuesday
        RecyclerView dates = open(intent().putExtra("START_WITH_ANIMATION", true)).findViewById(R.id.rl_list);
        assertEquals(R.drawable.ic_workout_finish, background(dates, 0, R.id.tv_sun));
        // With START_WITH_ANIMATION, the Sunday cell keeps the finish mark, and the last record
        // day of the week, Tuesday, gets the connect animation.
        assertEquals(R.drawable.animated_vector_connect, background(dates, 2, R.id.tv_sun));
    }

    @Test
    public void dateBarRunsFromTheFirstStartAcrossYearEndsToThisSaturday() {
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_YEAR, -400);
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", first.getTimeInMillis());
        RecyclerView dates = open(intent()).findViewById(R.id.rl_list);
        // The bar runs from the first-start day to this Saturday inclusive: 400 days to today,
        // plus 7 - DAY_OF_WEEK days to Saturday, plus one, which is 408 - DAY_OF_WEEK. On a
        // Wednesday (4) that gives 404 cells.
        assertEquals(408 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK), dates.getAdapter().getItemCount());
        // Cell 400 is today, 400 days after the first start, and with no record it shows the
        // calendar icon.
        assertEquals(R.drawable.ic_record_calendar, background(dates, 400, R.id.tv_sun));
    }
}
