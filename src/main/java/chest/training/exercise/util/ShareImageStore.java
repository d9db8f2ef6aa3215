package chest.training.exercise.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import chest.training.exercise.ChestApplication;

import java.io.File;

/**
 * Keeps the workout share image: one JPEG in the app's external cache folder.
 */
public final class ShareImageStore {
    private static final String FILE_NAME = "share_image.jpg";

    private static File getShareFile() {
        File dir = ChestApplication.getInstance().getExternalCacheDir();
        return new File(dir != null ? dir : ChestApplication.getInstance().getCacheDir(), FILE_NAME);
    }

    /**
     * Draws the view into a bitmap and writes it to the share file. A view that was never laid
     * out (e.g. gone) is measured at its wrapped size first.
     */
    public static void save(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        FileUtils.saveBitmap(getShareFile().getAbsolutePath(), bitmap);
    }

    /**
     * The file that save(View) wrote for the finished workout.
     */
    public static File getShareImage(Activity activity) {
        return getShareFile();
    }
}
