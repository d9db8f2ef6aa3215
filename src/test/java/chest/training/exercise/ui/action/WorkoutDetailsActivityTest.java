/*
 * Tests of the course details screen and the action browser it opens. setUp seeds data, puts
 * course (0, 0) in SessionActionCache and builds the details activity, which reads its course from
 * that cache, so the cache must be filled first. The tests check the rows, what start saves and
 * prepares before opening the workout, the confirming back dialog, and stepping through actions in
 * ActionDetailsActivity. Rows are tapped with real touch events through the list, not with
 * performClick.
 */
package chest.training.exercise.ui.action;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.ui.action.adapter.ExerciseActionAdapter;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course details of day 1 of program 0, opened the way the main screen opens it, and its action browser. */
@RunWith(AppTestRunner.class)
public class WorkoutDetailsActivityTest {
    /**
     * Built afresh in setUp for each test.
     */
    private WorkoutDetailsActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        // Must be set before the activity is built, since the details screen takes its course from
        // this shared cache.
        SessionActionCache.getInstance().course = SportsCourseRepo.findCourse(0, 0);
        activity = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity.class)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sends a DOWN and then an UP at the row's centre through the RecyclerView, so anything that
     * listens for touches on the list sees a tap on that row.
     */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listsTheDaysActionsAndStartSavesTheRecordAndOpensTheWorkout() {
        assertEquals("Level 1 · Day 1", text(activity.findViewById(R.id.fl_content), R.id.training_program_title));
        RecyclerView list = activity.findViewById(R.id.recycler_action);
        // Seven actions. Timed ones show the course's seconds as "20 s", counted ones show "X" and
        // the count.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("20 s", text(list.getChildAt(0), R.id.tv_action_time)); // the course's time, not the action's 30
        assertEquals("X6", text(list.getChildAt(2), R.id.tv_action_time));

        activity.findViewById(R.id.button_start).performClick();
        // Start saves a record at once, still unfinished.
        assertFalse(CourseRecordRepo.dao().loadAll().get(0).getIsFinish());
        assertEquals(20, WorkoutState.getInstance().courseCalories); // the course's kcal over its 197 s
        assertEquals(197, WorkoutState.getInstance().courseSeconds);
        // The course's rest for the third action is copied into the cached action list.
        assertEquals(15, SessionActionCache.getInstance().actions.get(2).getRest());
        // Start then opens the workout and finishes the details screen.
        assertEquals(WorkoutMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // a caller that adds to the list it gave and sets it again keeps all its rows
        List<SportsAction> rows = new ArrayList<>(SportsActionRepo.dao().loadAll().subList(0, 2));
        ExerciseActionAdapter adapter = (ExerciseActionAdapter) list.getAdapter();
        // setData is given the same list instance twice. Three rows show that the adapter reflects
        // the list as it stands at the second call.
        adapter.setData(rows);
        rows.add(SportsActionRepo.dao().loadAll().get(2));
        adapter.setData(rows);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void backAsksFirstAndTheDialogLeavesTheCourse() {
        // Back does not leave at once. It shows a confirming dialog, and the activity keeps
        // running until the dialog's upper button is pressed.
        activity.findViewById(R.id.training_program_back).performClick();
        AppTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.workout_back_dialog_content), text(dialog.getWindow().getDecorView(), R.id.tv_content));
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.tv_above_btn).performClick();
        // Leaving stores REST_REMIND, clears the cached course and finishes the screen.
        assertTrue(PrefsManager.getInstance().getBoolean("REST_REMIND", false));
        assertNull(SessionActionCache.getInstance().course);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDetailsRowOpensTheBrowserAtItsActionAndItStepsThroughTheDay() {
        RecyclerView list = activity.findViewById(R.id.recycler_action);
        // Row 1 is the second action, so the browser opens on it and shows it as 2 of 7.
        tap(list, list.getChildAt(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();

        ActionDetailsActivity browser = Robolectric.buildActivity(ActionDetailsActivity.class, intent).setup().get();
        View page = browser.findViewById(R.id.fl_content);
        assertEquals("Arm Circles", text(page, R.id.txt_action_title));
        assertEquals("2/7", text(page, R.id.txt_action_count));
        assertTrue(text(page, R.id.txt_action_desc).startsWith("Stand with your arms stretched out"));
        // The action's frame animation is already running when the page is shown.
        assertTrue(((AnimationDrawable) ((ImageView) page.findViewById(R.id.image_animation)).getDrawable()).isRunning());
        // Next moves to the third action, 3/7.
        page.findViewById(R.id.btn_action_switch_next).performClick();
        assertEquals("Knee Push-ups", text(page, R.id.txt_action_title));
        assertEquals("3/7", text(page, R.id.txt_action_count));

        // Lets pending main-looper work finish before a second browser is built from the same
        // intent.
        AppTestSupport.idle();
        // A fresh browser starts again at the second action. Previous goes to the first action,
        // where the previous button is disabled.
        ActionDetailsActivity again = Robolectric.buildActivity(ActionDetailsActivity.class, intent).setup().get();
        page = again.findViewById(R.id.fl_content);
        page.findViewById(R.id.btn_action_switch_last).performClick();
        assertEquals("Jumping Jacks", text(page, R.id.txt_action_title));
        assertFalse(page.findViewById(R.id.btn_action_switch_last).isEnabled());
        AppTestSupport.idle();
        page.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue(again.isFinishing());
    }
}
