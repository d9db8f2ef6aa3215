/*
 * Immutable float pair; LineChart reads x for the horizontal bounds and scrolling, and y for the
 * vertical bounds.
 */
package chest.training.exercise.ui.health.widget.chart;

/**
 * One point of a data set.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
