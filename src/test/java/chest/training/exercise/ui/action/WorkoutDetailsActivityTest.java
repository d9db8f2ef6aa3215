package chest.training.exercise.ui.action;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course details of day 1 of program 0, opened the way the main screen opens it. */
@RunWith(AppTestRunner.class)
public class WorkoutDetailsActivityTest {
    private WorkoutDetailsActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        SessionActionCache.getInstance().course = SportsCourseRepo.findCourse(0, 0);
        activity = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        WorkoutState.getInstance().reset();
        SessionActionCache.getInstance().clearActions();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDaysActionsAndStartSavesTheRecordAndOpensTheWorkout() {
        assertEquals("Level 1 · Day 1", ((TextView) activity.findViewById(R.id.training_program_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_action);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Jumping Jacks", text(list, 0, R.id.tv_action_title));
        assertEquals("20 s", text(list, 0, R.id.tv_action_time)); // the course's time, not the action's 30
        assertEquals("X6", text(list, 2, R.id.tv_action_time));

        activity.findViewById(R.id.button_start).performClick();
        List<CourseRecord> records = CourseRecordRepo.dao().loadAll();
        assertEquals(1, records.size());
        assertEquals(0, records.get(0).getCourseId());
        assertFalse(records.get(0).getIsFinish());
        WorkoutState state = WorkoutState.getInstance();
        assertEquals(20, state.index); // the course's kcal over its 197 s
        assertEquals(197, state.totalCount);
        assertEquals(15, SessionActionCache.getInstance().actions.get(2).getRest());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksFirstAndTheDialogLeavesTheCourse() {
        activity.findViewById(R.id.training_program_back).performClick();
        AppTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.workout_back_dialog_content),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.tv_above_btn).performClick();
        assertTrue(PrefsManager.getInstance().getBoolean("REST_REMIND", false));
        assertNull(SessionActionCache.getInstance().course);
        assertTrue(activity.isFinishing());
    }
}
