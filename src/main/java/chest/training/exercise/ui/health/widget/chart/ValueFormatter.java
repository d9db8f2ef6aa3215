package chest.training.exercise.ui.health.widget.chart;

/**
 * Turns an x value into the label drawn under the x axis.
 */
public interface ValueFormatter {
    String format(float value);
}
