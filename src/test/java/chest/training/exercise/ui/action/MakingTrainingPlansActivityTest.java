/*
 * Drives the week-plan screen as TrainFragment opens it, with no extras. The test picks a start
 * day and a day count through the wheel dialogs, saves, and checks the stored WeekPlan, the bus
 * post and that the screen closes. The test subscribes to String events only around the save
 * click.
 */
package chest.training.exercise.ui.action;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.util.AppInstallChecker;

import com.aigestudio.wheelpicker.WheelPicker;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MakingTrainingPlansActivityTest {
    /**
     * Strings posted on the bus while the test is registered around the save click.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onText(String text) {
        posted.add(text);
    }

    /**
     * Taps a field, takes its dialog as the only fragment, turns the wheel to position, and
     * confirms with OK. Each idle lets the fragment transaction and the click handling finish.
     */
    private static void pick(MakingTrainingPlansActivity activity, int field, int position) {
        activity.findViewById(field).performClick();
        AppTestSupport.idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((WheelPicker) picker.getDialog().findViewById(R.id.wheel_pick)).setSelectedItemPosition(position);
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void savesTheStartDayAndDaysAndTellsTheCourseList() {
        AppTestSupport.runInitService();
        // Started the way TrainFragment's week-plan row starts it: no extras.
        MakingTrainingPlansActivity activity = Robolectric.buildActivity(MakingTrainingPlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakingTrainingPlansActivity.class)).setup().get();
        TextView start = activity.findViewById(R.id.tv_days);
        TextView days = activity.findViewById(R.id.tv_week_days);
        // Defaults for a plan the screen has not changed: Sunday, 3 days.
        assertEquals("Sunday", start.getText().toString());
        assertEquals("3 days", days.getText().toString());

        // The start-day wheel begins at Sunday, so position 3 is Wednesday, saved as 3. The
        // day-count wheel begins at 1 day, so position 4 shows 5 days.
        pick(activity, R.id.tv_days, 3);
        pick(activity, R.id.tv_week_days, 4);
        assertEquals("Wednesday", start.getText().toString());
        assertEquals("5 days", days.getText().toString());
        // Each OK dismissed its dialog, so no fragment is left.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        // Registered only around the click, so only posts caused by saving are collected.
        EventBus.register(this);
        activity.findViewById(R.id.tv_save).performClick();
        EventBus.unregister(this);
        WeekPlan plan = WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
        assertEquals(3, plan.getStartDay());
        assertEquals(5, plan.getDays());
        // The first save of the plan counts 1 and leaves isVitality false.
        assertEquals(1, plan.getCreateTimes());
        assertFalse(plan.isVitality());
        assertTrue(posted.contains("WEEK_PLAN_CHANGE"));
        // Saving also closes the screen.
        assertTrue(activity.isFinishing());
    }
}
