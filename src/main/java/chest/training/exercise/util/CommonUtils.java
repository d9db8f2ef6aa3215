package chest.training.exercise.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import chest.training.exercise.ChestApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 *  Basic utility methods.
 */
public final class CommonUtils {

    public static long lastTime = 0;


    public static float getDimension(int resource) {
        return ChestApplication.getInstance().getResources().getDimension(resource);
    }

    /**
     * Scale down the bitmap from a given path
     *
     * @return bitmap
     */
    public static Bitmap decodeScaledAsset(String fileName, int reqWidth, int reqHeight) {
        AssetManager assetManager = ChestApplication.getInstance().getResources().getAssets();
        InputStream istr;
        Bitmap bmp = null;
        try {
            istr = assetManager.open(fileName);
            bmp = BitmapFactory.decodeStream(istr);
            istr.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Null when the asset cannot be opened; decodeStream also yields null for undecodable
            // data, which skips scaling.
            return null;
        }

        //get original size
        if (bmp != null) {
            float oldWidth = bmp.getWidth();
            float oldHeight = bmp.getHeight();

            // determine by ratio and scale the image
            float widthRatio = oldWidth / reqWidth;
            float heightRatio = oldHeight / reqHeight;
            // The smaller ratio leaves both scaled sides at least as large as requested.
            float ratio = Math.min(widthRatio, heightRatio);
            bmp = Bitmap.createScaledBitmap(bmp,
                    Math.round(oldWidth / ratio),
                    Math.round(oldHeight / ratio), false);

            // A relatively wider image is cropped horizontally; otherwise it is cropped
            // vertically.
            if (heightRatio < widthRatio) {
                bmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - reqWidth) / 2, 0, reqWidth,
                        reqHeight);
            } else {
                bmp = Bitmap.createBitmap(bmp, 0, (bmp.getHeight() - reqHeight) / 2, reqWidth,
                        reqHeight);
            }
        }
        return bmp;
    }

    /**
     * Decode bitmap
     *
     * @return bitmap
     */
    public static Bitmap decodeAsset(String fileName) {
        AssetManager assetManager = ChestApplication.getInstance().getResources().getAssets();
        InputStream istr;
        Bitmap bmp = null;
        try {
            istr = assetManager.open(fileName);
            bmp = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // Returns null when the asset cannot be opened or decoded.
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Check an object is not null
     *
     * @param checkObject Object can be any
     * @return True if object is not null
     */
    public static boolean isNotNull(Object checkObject) {
        return checkObject != null;
    }

    /**
     * Check a string is empty
     *
     * @param input Input string
     * @return True if string is empty
     */
    public static boolean isBlank(final String input) {
        // A string of only whitespace counts as blank.
        return input == null || input.trim()
                .length() == 0;
    }

    /**
     * Check a collection is empty
     *
     * @param input Input Collection
     * @return True if Collection is empty
     */
    public static boolean isEmptyCollection(final Collection input) {
        return input == null || input.size() == 0;
    }

    /**
     * Check all objects are not null
     *
     * @param objectArray Array of object
     * @return True if all objects are not null
     */
    public static boolean allNotNull(Object... objectArray) {

        boolean validValue = true;
        // Stops at the first null; an empty argument list yields true.
        for (Object p : objectArray) {
            if (!isNotNull(p)) {
                validValue = false;
                break;
            }
        }
        return validValue;
    }

    /**
     * Check a string is not empty
     *
     * @param input Input string
     * @return true if object is not empty
     */
    public static boolean isNotBlank(final String input) {
        return !isBlank(input);
    }

    /**
     * Check a collection is not empty
     *
     * @param input Input Collection
     * @return true if object is not empty
     */
    public static boolean isNotEmptyCollection(final Collection input) {
        return !isEmptyCollection(input);
    }
}
