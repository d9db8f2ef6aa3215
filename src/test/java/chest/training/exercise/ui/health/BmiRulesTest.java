/*
 * Checks the BMI rules from three sides. The health screen must show the right band label and bar
 * value for given weights, and a gender icon level. The gradient bar must draw in the same place
 * whether its height is wrapped or exact. The profile form must convert between kg/lb and cm/ft-in
 * and check its ranges. Tests set the stored user through PhysicalDataTest's helpers, push changes
 * with EventBus.post, and read the results from views, after app initialisation and inlineIo in
 * setUp.
 */
package chest.training.exercise.ui.health;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.util.UnitConverter;
import chest.training.exercise.ui.health.widget.GradientProgress;
import chest.training.exercise.ui.main.PhysicalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** BMI bands, kg/lb and cm/in conversion, and the profile form's ranges. */
@RunWith(AppTestRunner.class)
public class BmiRulesTest {
    @Before
    public void setUp() {
        AppTestSupport.runInitService();
        AppTestSupport.inlineIo();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tick text needs real text bounds
    public void bmiBandsIncludeTheirLowerEdge() {
        PhysicalActivity physical = Robolectric.buildActivity(PhysicalActivity.class).setup().get();
        AppTestSupport.idle();
        HealthFragment health = PhysicalDataTest.health(physical);
        String[][] cases = {{"18.4", "Underweight"}, {"18.5", "Healthy"}, {"23.9", "Healthy"},
                {"24", "Overweight"}, {"29.9", "Overweight"}, {"30", "Obese"}};
        FitnessUser user = PhysicalDataTest.user();
        // With a height of 100 cm, BMI = weight / 1² = weight, so each weight string is also the
        // BMI: 18.4 gives Underweight, and 18.5 gives Healthy.
        user.setHeight("100");
        for (String[] c : cases) {
            user.setWeight(c[0]);
            EventBus.post(user);
            // The weight string doubles as the failure message, naming the case that failed.
            assertEquals(c[0], c[1], health.mProgress.getDes());
            assertEquals(Float.parseFloat(c[0]), health.mProgress.getProgress(), 0f);
        }
        // The icon's level follows the user's gender: 2 for the stored user, and 3 after
        // setGender(0).
        assertEquals(2, health.mGender.getDrawable().getLevel());
        user.setGender(0);
        // A zero height leaves the bar at 0 and the label at Underweight instead of dividing by
        // zero.
        user.setHeight("0");
        EventBus.post(user);
        assertEquals(3, health.mGender.getDrawable().getLevel());
        assertEquals(0f, health.mProgress.getProgress(), 0f);
        assertEquals("Underweight", health.mProgress.getDes());

        // with an exact height the bar keeps its place above the tick labels
        float[] wrapped = drawBar(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The second bar is measured exactly at the first bar's wrapped height, so the bitmap top
        // it draws at must be unchanged.
        float[] exact = drawBar(View.MeasureSpec.makeMeasureSpec((int) wrapped[1], View.MeasureSpec.EXACTLY));
        assertEquals(wrapped[0], exact[0], 0f);
    }

    /** Measures a new bar 1000 px wide and returns where its bitmap is drawn, and its height. */
    private static float[] drawBar(int heightSpec) {
        GradientProgress bar = new GradientProgress(ChestApplication.getInstance());
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), heightSpec);
        final float[] topAndHeight = {0, bar.getMeasuredHeight()};
        // The Canvas subclass records the top of the last drawBitmap(bitmap, left, top, paint)
        // call instead of drawing. Other drawBitmap overloads are not caught, and if none is
        // called the top stays 0.
        bar.draw(new Canvas(Bitmap.createBitmap(1000, bar.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                topAndHeight[0] = top;
            }
        });
        return topAndHeight;
    }

    @Test
    public void conversionsKeepFourSignificantDigits() {
        // 500 kg is about 1102.3 lb, and four significant digits leave 1102.
        assertEquals(1102f, UnitConverter.kgToLbs(500), 0f);
        assertEquals(0f, UnitConverter.kgToLbs(0), 0f);
        // A trailing dot and a string with two dots both count as having no decimal places.
        assertEquals(0, UnitConverter.decimalPlaces("5."));
        assertEquals(0, UnitConverter.decimalPlaces("1.2.3"));
    }

    /**
     * Types a weight and returns the error text, which is empty when the value passes.
     */
    private static String weightError(BIMActivity bim, String weight) {
        type(bim, R.id.et_weight, weight);
        return PhysicalDataTest.text(bim, R.id.tv_weight_error);
    }

    private static void type(BIMActivity bim, int id, String text) {
        ((EditText) bim.findViewById(id)).setText(text);
    }

    private static boolean heightOk(BIMActivity bim) {
        return PhysicalDataTest.text(bim, R.id.tv_height_error).isEmpty();
    }

    @Test
    public void profileFormChecksWeightRangesPerUnitAndSavesOnlyValidInput() {
        PhysicalDataTest.setUser("70", 0, "175", 0);
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class).setup().get();
        String error = "Please enter a valid value";
        // In kg the accepted range runs from 20 to 365, both ends included; a lone "." is
        // rejected.
        assertEquals(error, weightError(bim, "19.9"));
        assertEquals("", weightError(bim, "20"));
        assertEquals("", weightError(bim, "365"));
        assertEquals(error, weightError(bim, "365.1"));
        assertEquals(error, weightError(bim, "."));
        // Choosing female changes the save icon's level to 1.
        bim.findViewById(R.id.rb_female).performClick();
        assertEquals(1, ((ImageView) bim.findViewById(R.id.iv_save)).getDrawable().getLevel());

        // The last weight typed was ".", so saving keeps the activity open and the stored weight
        // stays 70.
        PhysicalDataTest.click(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());
        assertEquals("70", PhysicalDataTest.user().getWeight());

        // switching units converts the number shown
        weightError(bim, "100");
        bim.findViewById(R.id.rb_lb).performClick();
        assertEquals("220.5", PhysicalDataTest.text(bim, R.id.et_weight));
        // The pound limits match the kilogram ones: 44 lb is 19.96 kg, under 20, and 804.7 lb is
        // 365.01 kg, over 365, while 44.1 and 804.68 fall inside.
        assertEquals("", weightError(bim, "44.1"));
        assertEquals(error, weightError(bim, "44"));
        assertEquals("", weightError(bim, "804.68"));
        assertEquals(error, weightError(bim, "804.7"));
        assertEquals("", weightError(bim, "100"));
        bim.findViewById(R.id.rb_kg).performClick();
        // 100 lb / 2.2046 = 45.36 kg.
        assertEquals("45.36", PhysicalDataTest.text(bim, R.id.et_weight));
        weightError(bim, ".");
        bim.findViewById(R.id.rb_lb).performClick();
        // A lone "." in kg converts to an empty pound field.
        assertEquals("", PhysicalDataTest.text(bim, R.id.et_weight));
    }

    @Test
    public void profileFormChecksHeightInCentimetresOrFeetAndInches() {
        PhysicalDataTest.setUser("70", 0, "175", 0);
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class).setup().get();
        // In centimetres 49 fails and 300 passes.
        type(bim, R.id.et_cm_height, "49");
        assertFalse(heightOk(bim));
        type(bim, R.id.et_cm_height, "300");
        assertTrue(heightOk(bim));

        bim.findViewById(R.id.rb_in).performClick();
        // 300 cm is 118.1 in, or 9 ft 10.1 in, so the feet field shows 9.
        assertEquals("9", PhysicalDataTest.text(bim, R.id.et_in_height_fit));
        type(bim, R.id.et_in_height_fit, "0");
        // Zero feet fails, 12 inches fails and 1.25 inches fails, while an empty inch field and
        // 11.5 pass.
        assertFalse(heightOk(bim));
        type(bim, R.id.et_in_height_fit, "5");
        type(bim, R.id.et_in_height_in, "12");
        assertFalse(heightOk(bim));
        type(bim, R.id.et_in_height_in, "1.25");
        assertFalse(heightOk(bim));
        type(bim, R.id.et_in_height_in, "");
        assertTrue(heightOk(bim));
        type(bim, R.id.et_in_height_in, "11.5");
        assertTrue(heightOk(bim));

        bim.findViewById(R.id.rb_cm).performClick();
        // 5 ft 11.5 in is 71.5 in × 2.54 = 181.61 cm, shown as 181.6.
        assertEquals("181.6", PhysicalDataTest.text(bim, R.id.et_cm_height));

        // a lone "." in cm leaves feet and inches empty; one in inches saves as 0 inches
        type(bim, R.id.et_cm_height, ".");
        bim.findViewById(R.id.rb_in).performClick();
        assertEquals("", PhysicalDataTest.text(bim, R.id.et_in_height_fit));
        type(bim, R.id.et_in_height_fit, "5");
        type(bim, R.id.et_in_height_in, ".");
        PhysicalDataTest.click(bim.findViewById(R.id.iv_save));
        assertTrue(bim.isFinishing());
        // 5 ft with "." inches saves as 60 in × 2.54 = 152.4 cm.
        assertEquals("152.4", PhysicalDataTest.user().getHeight());
    }
}
