/*
 * Copies a bundled asset over the app's database file of the same name, and writes a bitmap to a
 * path as a JPEG at quality 100 when external storage is mounted. The copy removes the old
 * database and its side files before writing. saveBitmap recycles the bitmap it is given whenever
 * its output stream was opened, so callers can't draw it afterwards.
 */
package chest.training.exercise.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Copy asset from assets to the database path
     */
    public static void copyAssetToDatabase(Context context, String assetName) throws IOException {


        InputStream myInput = context.getAssets().open(assetName);

        File databasePath = context.getDatabasePath(assetName);

        // Removing the old file first means the exists check below passes unless the deletion
        // failed.
        databasePath.delete();
        // The old copy's journal files would otherwise be replayed onto the fresh copy.
        new File(databasePath.getPath() + "-wal").delete();
        new File(databasePath.getPath() + "-shm").delete();
        new File(databasePath.getPath() + "-journal").delete();
        if (!databasePath.exists()) {
            // Creates the databases directory if it does not exist yet, because FileOutputStream
            // fails when the parent folder is absent.
            databasePath.getParentFile()
                    .mkdirs();

            OutputStream databaseOutput = new FileOutputStream(databasePath);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the bytes actually read.
            while ((length = myInput.read(buffer)) > 0) {
                databaseOutput.write(buffer, 0, length);
            }
            databaseOutput.flush();
            databaseOutput.close();
            myInput.close();
        }
    }


    public static boolean saveBitmap(String filePath, Bitmap bmp) {
        boolean ok = false;
        // Any path is refused with false unless external storage is in the mounted state.
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return ok;
        }
        if (bmp == null || bmp.isRecycled()) {
            return ok;
        }
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            fos = new FileOutputStream(file);
            // ok becomes true only when compress reports success; an encoding failure leaves it
            // false.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                ok = true;
            }
        } catch (Exception e) {
            Logger.logError(e);
        } finally {
            if (fos != null) {
                try {
                    // Frees the bitmap's pixel memory whether or not the write succeeded; the
                    // isRecycled check avoids a second recycle.
                    if (!bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
        }
        return ok;

    }
}
