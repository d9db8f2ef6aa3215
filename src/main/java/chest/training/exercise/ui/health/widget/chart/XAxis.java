package chest.training.exercise.ui.health.widget.chart;

/**
 * Horizontal axis, drawn at the bottom. Labels are drawn at whole x values only, through the value
 * formatter.
 */
public class XAxis extends AxisBase {
    public Position position = Position.BOTTOM;
    boolean drawLabels;
    ValueFormatter valueFormatter;

    /**
     * One label for each whole x value in view; nothing to count.
     */
    public void setLabelCount() {
    }

    public void setDrawLabels() {
        drawLabels = true;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Labels already step by 1.
     */
    public void setGranularityEnabled() {
    }

    public enum Position {
        BOTTOM
    }
}
