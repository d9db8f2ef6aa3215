package chest.training.exercise.ui.health.widget.chart;

/**
 * A part of the chart that can be switched off.
 */
public class ChartComponent {
    public boolean enabled = true;

    public void disable() {
        enabled = false;
    }
}
