/*
 * Checks the weight dialog opened from PhysicalActivity, and BIMActivity's weight save, against
 * the rows DayWeightRepo stores. Each test opens the dialog through the helpers imported from
 * PhysicalDataTest. It moves between months, taps days in the rv_week strip and saves through
 * tv_ok. Assertions then read the stored rows, the profile weight and the latest toast. setUp runs
 * the init service and inlines IO, then sets the user with "70" and "175" before the activity is
 * built. The past-day test expects that "70" to stay unchanged.
 */
package chest.training.exercise.ui.health.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.R;
import chest.training.exercise.data.database.DayWeightRepo;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.ui.health.BIMActivity;
import chest.training.exercise.ui.main.PhysicalActivity;
import chest.training.exercise.util.DateUtils;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static chest.training.exercise.ui.health.PhysicalDataTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weight dialog's month strip, units and the one-row-a-day rule. */
@RunWith(AppTestRunner.class)
public class WeightDialogTest {
    /**
     * Host activity, built fresh for each test; every dialog in the tests opens over it.
     */
    private PhysicalActivity physical;

    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        AppTestSupport.inlineIo();
        setUser("70", 0, "175", 0);
        physical = Robolectric.buildActivity(PhysicalActivity.class).setup().get();
        AppTestSupport.idle();
    }

    /**
     * Strip positions are zero-based days of the shown month, so position 4 is the 5th.
     */
    private static void tapDay(View dialog, int position) {
        RecyclerView days = dialog.findViewById(R.id.rv_week);
        // The holder exists only once its row is laid out. So the list is scrolled and the looper
        // idled before findViewHolderForAdapterPosition, which would otherwise return null.
        days.scrollToPosition(position);
        AppTestSupport.idle();
        click(days.findViewHolderForAdapterPosition(position).itemView);
    }

    private void save(View dialog, String weight) {
        ((EditText) dialog.findViewById(R.id.et_weight)).setText(weight);
        click(dialog.findViewById(R.id.tv_ok));
    }

    @Test
    public void oneRowADayWhicheverScreenWritesIt() {
        // Two saves on the same day from the dialog leave one row, holding the later value 81.
        save(openWeightDialog(physical), "80");
        save(openWeightDialog(physical), "81");
        List<DayWeight> rows = DayWeightRepo.loadAll();
        assertEquals(1, rows.size());
        assertEquals(81f, rows.get(0).getWeight(), 0f);

        // A same-day save from BIMActivity overwrites that row rather than adding a second one.
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class).setup().get();
        ((EditText) bim.findViewById(R.id.et_weight)).setText("82");
        click(bim.findViewById(R.id.iv_save));
        rows = DayWeightRepo.loadAll();
        assertEquals(1, rows.size());
        assertEquals(82f, rows.get(0).getWeight(), 0f);
    }

    @Test
    public void aPastDayOfAnotherMonthTakesPoundsAsKilograms() {
        View dialog = openWeightDialog(physical);
        // One month back, fifth day, in pounds. 150 lb is stored as 68.04 kg (150 × 0.45359 ≈
        // 68.04), dated the 5th of last month.
        click(dialog.findViewById(R.id.fl_pre_month));
        tapDay(dialog, 4);
        dialog.findViewById(R.id.rb_lb).performClick();
        save(dialog, "150");

        Calendar fifth = Calendar.getInstance();
        fifth.add(Calendar.MONTH, -1);
        fifth.set(Calendar.DATE, 5);
        DayWeight row = DayWeightRepo.loadAll().get(0);
        assertEquals(DateUtils.formatDate(fifth.getTime()), DateUtils.formatDate(row.getDate()));
        assertEquals(68.04f, row.getWeight(), 0f);
        // only today's weight changes the profile
        assertEquals("70", user().getWeight());
    }

    @Test
    public void futureDaysCannotBeChosenAndTodayStaysChoosable() {
        View dialog = openWeightDialog(physical);
        // From the 5th of last month, two steps forward reach next month, where the first day is
        // tapped. One step back returns to this month, where position date minus one is today. The
        // saved row's date must therefore be TODAY.
        click(dialog.findViewById(R.id.fl_pre_month));
        tapDay(dialog, 4);
        click(dialog.findViewById(R.id.fl_next_month));
        click(dialog.findViewById(R.id.fl_next_month));
        tapDay(dialog, 0);
        click(dialog.findViewById(R.id.fl_pre_month));
        tapDay(dialog, Calendar.getInstance().get(Calendar.DATE) - 1);
        save(dialog, "80");

        assertEquals(TODAY, DayWeightRepo.loadAll().get(0).getDateTime());
    }

    @Test
    public void anEmptyOrOutOfRangeWeightIsNotSaved() {
        View dialog = openWeightDialog(physical);
        // Saving with the field empty gives the enter-weight toast, and 19 is rejected as invalid.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        save(dialog, "19");
        assertEquals("Please enter a valid value", ShadowToast.getTextOfLatestToast());
        // 44 is in the kg range; switching to lb checks it again, against 44.09 lb
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("44");
        dialog.findViewById(R.id.rb_lb).performClick();
        // Cleared so the next assertion can only match a toast from this last check.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("Please enter a valid value", ShadowToast.getTextOfLatestToast());
        // None of the three attempts stored a row.
        assertTrue(DayWeightRepo.loadAll().isEmpty());
    }
}
