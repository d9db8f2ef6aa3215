/*
 * Stand-in for the maker's own ad SDK, an ad service that can't be had here. It takes the calls
 * the app makes and shows nothing.
 */
package history.winter.summer;

import android.content.Context;

public class AdManager {

    public static void init(Context context) {
    }

    public static void setProvider(FloatSupplier supplier) {
    }

    public static void saveNativeFlag(Context context, boolean flag) {
    }
}
