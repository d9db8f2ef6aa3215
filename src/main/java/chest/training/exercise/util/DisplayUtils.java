/*
 * Converts dp to pixels using a display density that is read once from the application resources
 * and cached in a static field, and formats string resources with arguments.
 */
package chest.training.exercise.util;

import android.util.DisplayMetrics;

import chest.training.exercise.ChestApplication;

final public class DisplayUtils {

    static public int screenWidth = 0;
    static private float density = 0;

    static public float getDensity() {
        // Zero means the density has not been read yet, so the first call needs the application
        // instance; for example, density 2.0 and 12.5 dp gives round(25.0), which is 25 px.
        if (density <= 0) {
            DisplayMetrics metrics = ChestApplication.getInstance().getResources().getDisplayMetrics();
            density = metrics.density;
        }
        return density;
    }

    static public int dpToPx(float dp) {
        return Math.round(getDensity() * dp);
    }

    static public String getFormattedString(int resource, Object... formatArgs) {
        return ChestApplication.getInstance().getResources().getString(resource, formatArgs);
    }
}
