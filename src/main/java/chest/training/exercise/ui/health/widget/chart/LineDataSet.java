/*
 * Holds one list of entries together with the style used to draw it. Some style fields are public
 * and written directly, while the rest are package-private and set only through the setters here.
 */
package chest.training.exercise.ui.health.widget.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the chart with its style. getValues returns the live list.
 */
public class LineDataSet {
    public boolean drawCircles = true;
    public int circleHoleColor = Color.WHITE;
    public List<Integer> circleColors;
    /**
     * Converted once from 3 dp to pixels when the set is created.
     */
    public float circleRadius = ChartUtils.dpToPx(3f);
    public boolean drawFilled;
    public Mode mode = Mode.LINEAR;
    boolean drawCircleHole;
    boolean drawValues = true;
    int color = Color.GRAY;
    float lineWidth = 1f;
    AxisFormatter valueFormatter;
    Drawable fillDrawable;
    private List<Entry> values;

    /**
     * The label is accepted but not stored.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    /**
     * Counts the list held at call time, so entries added to it later are included. Throws if
     * setValues was given null.
     */
    public int getEntryCount() {
        return values.size();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueFormatter(AxisFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setCircleColor(int color) {
        // Each call replaces any earlier color list with a new one holding only this color.
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    /**
     * Nothing here turns the hole off again once it is set.
     */
    public void setDrawCircleHole() {
        drawCircleHole = true;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setDrawCubicEnabled() {
        mode = Mode.CUBIC_BEZIER;
    }

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }
}
