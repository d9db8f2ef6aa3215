/*
 * Exercises the physical data screen as it is reached from the main drawer. It covers the BMI
 * card, weight range and weight chart built from stored daily weights, the add-weight dialog, and
 * saving the profile in pounds and feet. It also checks the back press after a finished course.
 * Its public static helpers read and write the stored user by device id, store daily weights,
 * click and then idle, open the screen and the dialog, and read the chart line; BmiRulesTest
 * reuses them. Each test starts after app initialisation and inlineIo.
 */
package chest.training.exercise.ui.health;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.DayWeightRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.widget.AddWeightDiaLog;
import chest.training.exercise.ui.health.widget.chart.Entry;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.ui.main.PhysicalActivity;
import chest.training.exercise.ui.main.model.IntPair;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's physical data entry: the BMI card and weight chart, the weight dialog, BIMActivity. */
@RunWith(AppTestRunner.class)
public class PhysicalDataTest {
    public static final long DAY = 86400000L;
    /**
     * Formatting today to a date string and parsing it back drops the time of day, so this matches
     * the dateTime the weight dialog stores for today.
     */
    public static final long TODAY = DateUtils.toMillis(DateUtils.formatDate(new Date()));

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        AppTestSupport.inlineIo();
    }

    public static FitnessUser user() {
        return FitnessUserRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
    }

    /**
     * Writes all four fields and saves them, fixing the profile a test starts from. Unit 0 is the
     * one the tests pair with kg and cm; the pound and inch save stores 1.
     */
    public static void setUser(String weight, int weightUnit, String height, int heightUnit) {
        FitnessUser user = user();
        user.setWeight(weight);
        user.setWeightUnit(weightUnit);
        user.setHeight(height);
        user.setHeightUnit(heightUnit);
        FitnessUserRepo.saveOrUpdate(user);
    }

    public static void addWeight(long day, float weight) {
        DayWeight dayWeight = new DayWeight();
        dayWeight.setWeight(weight);
        dayWeight.setDate(new Date(day));
        // The date and the dateTime are set from the same millis.
        dayWeight.setDateTime(day);
        DayWeightRepo.save(dayWeight);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(View view) {
        view.performClick();
        // Every click is followed by AppTestSupport.idle, so assertions run only after it.
        AppTestSupport.idle();
    }

    public static PhysicalActivity openFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's date entry starts PhysicalActivity. The activity is built from the intent
        // the click produced, so its extras carry through.
        click(main.findViewById(R.id.tv_physical_date));
        Intent intent = shadowOf(main).getNextStartedActivity();
        PhysicalActivity physical = Robolectric.buildActivity(PhysicalActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return physical;
    }

    public static HealthFragment health(PhysicalActivity physical) {
        // The health fragment is the one held in fl_physical_content; the cast fails if another
        // fragment is there.
        return (HealthFragment) physical.getSupportFragmentManager().findFragmentById(R.id.fl_physical_content);
    }

    public static View openWeightDialog(PhysicalActivity physical) {
        click(physical.findViewById(R.id.iv_add));
        // The dialog fragment is found by type among the manager's fragments and its container
        // view is returned. If no weight dialog was shown, an AssertionError is thrown.
        for (Fragment fragment : physical.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddWeightDiaLog) {
                return ((AddWeightDiaLog) fragment).getDialog().findViewById(R.id.ll_container);
            }
        }
        throw new AssertionError("no weight dialog");
    }

    public static List<Float> chartLine(PhysicalActivity physical) {
        List<Float> line = new ArrayList<>();
        // Data set index 1 holds the weight line, and each entry's y value is a weight.
        for (Entry entry : health(physical).mChart.getData().getDataSetByIndex(1).getValues()) {
            line.add(entry.getY());
        }
        return line;
    }

    @Test
    public void drawerEntryShowsTheBmiCardAndTheWeightChart() {
        setUser("70", 0, "175", 0);
        addWeight(TODAY - 3 * DAY, 72);
        addWeight(TODAY - 2 * DAY, 71.5f);
        addWeight(TODAY - DAY, 70);

        PhysicalActivity physical = openFromDrawer();

        assertEquals("70.0", text(physical, R.id.tv_weight));
        assertEquals("175.0", text(physical, R.id.tv_height));
        // 70 kg at 1.75 m gives BMI 70 / 3.0625 = 22.86, shown as 22.9. The healthy range is 18.5
        // × 3.0625 = 56.66 kg up to 24 × 3.0625 = 73.5 kg.
        assertEquals("56.66kg-73.5kg", text(physical, R.id.tv_health_range));
        assertEquals(22.9f, health(physical).mProgress.getProgress(), 0f);
        assertEquals("Healthy", health(physical).mProgress.getDes());
        // The two extremes of the three stored weights, 70 and 72, appear in tv_hightest and
        // tv_heavies.
        assertEquals("70.0", text(physical, R.id.tv_hightest));
        assertEquals("72.0", text(physical, R.id.tv_heavies));
        assertEquals("70.0", text(physical, R.id.tv_current_weight));
        assertEquals(Arrays.asList(72f, 71.5f, 70f), chartLine(physical));
        // three days of weights are padded to a week of dates; the chart draws a label for each
        View chart = health(physical).mChart;
        assertEquals(7, health(physical).dates.size());
        // Weights three, two and one days back are padded to seven dates, ending three days ahead,
        // so label 6 is today plus three days.
        assertEquals(DateUtils.formatDate(new Date(TODAY + 3 * DAY), "MM/dd"), health(physical).format(6));
        // Drawing into a bitmap runs the chart's label formatting for every date.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));

        click(physical.findViewById(R.id.tv_bim));
        assertEquals(BIMActivity.class.getName(),
                shadowOf(physical).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weightDialogSavesTodayAndTheCardAndChartReload() {
        setUser("70", 0, "175", 0);
        PhysicalActivity physical = openFromDrawer();

        View dialog = openWeightDialog(physical);
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("80");
        click(dialog.findViewById(R.id.tv_ok));

        // The dialog stores one row dated today with 80 kg and updates the user, and both the card
        // and the chart reload with it.
        List<DayWeight> rows = DayWeightRepo.loadAll();
        assertEquals(1, rows.size());
        assertEquals(TODAY, rows.get(0).getDateTime());
        assertEquals(80f, rows.get(0).getWeight(), 0f);
        assertEquals("80.0", user().getWeight());
        assertEquals("80.0", text(physical, R.id.tv_weight));
        assertEquals("80.0", text(physical, R.id.tv_current_weight));
        assertEquals(Arrays.asList(80f), chartLine(physical));
    }

    @Test
    public void bimActivitySavesTheProfileInOtherUnits() {
        setUser("70", 0, "175", 0);
        PhysicalActivity physical = openFromDrawer();
        click(physical.findViewById(R.id.tv_bim));
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class,
                shadowOf(physical).getNextStartedActivity()).setup().get();
        assertEquals("70", text(bim, R.id.et_weight));

        bim.findViewById(R.id.rb_lb).performClick();
        bim.findViewById(R.id.rb_in).performClick();
        bim.findViewById(R.id.rb_female).performClick();
        // 70 kg is 154.3 lb, and 175 cm is 68.9 in, or 5 ft 8.9 in.
        assertEquals("154.3", text(bim, R.id.et_weight));
        assertEquals("5", text(bim, R.id.et_in_height_fit));
        assertEquals("8.9", text(bim, R.id.et_in_height_in));
        click(bim.findViewById(R.id.iv_save));

        assertTrue(bim.isFinishing());
        FitnessUser saved = user();
        // Saving converts back: 154.3 lb / 2.2046 = 69.99 kg, and 68.9 in × 2.54 = 175.0 cm. Both
        // units are stored as 1, and the gender as 0 after choosing female.
        assertEquals("69.99", saved.getWeight());
        assertEquals("175.0", saved.getHeight());
        assertEquals(1, saved.getWeightUnit());
        assertEquals(1, saved.getHeightUnit());
        assertEquals(0, saved.getGender());
        assertEquals(TODAY, DayWeightRepo.loadAll().get(0).getDateTime());
        // the posted user and UPDATE_WEIGHT_DIALOG reload the screen underneath
        assertEquals("154.3", text(physical, R.id.tv_weight));
        assertEquals("lb", text(physical, R.id.tv_weight_unit));
        assertEquals("5", text(physical, R.id.tv_height));
        assertEquals("8.9", text(physical, R.id.tv_height_child));
        // The healthy range is shown in pounds: 56.66 kg is 124.9 lb and 73.5 kg is 162.0 lb.
        assertEquals("124.9lb-162.0lb", text(physical, R.id.tv_health_range));
        assertEquals(Arrays.asList(69.99f), chartLine(physical));
    }

    @Test
    public void backAfterACompletedCourseAsksForARatingAndHandsTheCourseOn() {
        final List<Object> posted = new ArrayList<>();
        Object sink = new Object() {
            // The subscriber records String and IntPair events in the order they are posted.
            @Subscribe public void on(String event) {
                posted.add(event);
            }

            @Subscribe public void on(IntPair pair) {
                posted.add(pair);
            }
        };
        IntPair course = new IntPair();
        course.second = 4;
        Intent intent = new Intent(ChestApplication.getInstance(), PhysicalActivity.class)
                .putExtra("COMPLETE_COURSE", course);
        PhysicalActivity physical = Robolectric.buildActivity(PhysicalActivity.class, intent).setup().get();
        // Registering after setup means only the events from the back press are recorded.
        EventBus.register(sink);

        physical.onBackPressed();

        EventBus.unregister(sink);
        // The back press posts SHOW_RATE first, then the course pair with second 4 from the extra,
        // and the activity finishes.
        assertEquals("SHOW_RATE", posted.get(0));
        assertEquals(4, ((IntPair) posted.get(1)).second);
        assertTrue(physical.isFinishing());
    }
}
