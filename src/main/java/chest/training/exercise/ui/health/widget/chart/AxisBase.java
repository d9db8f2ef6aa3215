package chest.training.exercise.ui.health.widget.chart;

import android.graphics.Color;

/**
 * Colours and switches shared by both axes.
 */
public class AxisBase extends ChartComponent {
    public int gridColor = Color.LTGRAY;
    public int labelColor = Color.DKGRAY;
    int axisLineColor = Color.GRAY;
    boolean drawGridLines = true;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /**
     * Keeps the colours and switches set so far; this chart has no other axis settings.
     */
    public void setDefaults() {
    }

    /**
     * This chart draws no tick marks beyond the grid lines.
     */
    public void setDrawTicks() {
    }
}
