package chest.training.exercise.ui.health.widget.chart;

/**
 * Turns a point's y value into the label drawn above the point.
 */
public interface AxisFormatter {
    String format(float value);
}
