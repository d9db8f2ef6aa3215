/*
 * Converts dp to pixels by the system display density: 8 dp at density 2 gives 16 px.
 */
package chest.training.exercise.ui.health.widget.chart;

import android.content.res.Resources;

public final class ChartUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
