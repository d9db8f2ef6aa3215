/*
 * Joins the given directory with "icon.png" using the platform separator.
 */
package chest.training.exercise.data.update;

import java.io.File;

public final class IconPath {
    public static String iconPath(String idDir) {
	    return idDir + File.separator + "icon.png";
    }
}
