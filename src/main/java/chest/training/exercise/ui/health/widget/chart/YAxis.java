package chest.training.exercise.ui.health.widget.chart;

/**
 * Vertical axis. NaN bounds follow the data.
 */
public class YAxis extends AxisBase {
    float axisMinimum = Float.NaN;
    float axisMaximum = Float.NaN;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
