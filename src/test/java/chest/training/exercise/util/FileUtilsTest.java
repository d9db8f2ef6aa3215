/*
 * Checks that FileUtils.copyAssetToDatabase overwrites an existing database file with the asset of
 * the same name and deletes that database's -journal file.
 */
package chest.training.exercise.util;

import android.content.Context;

import chest.training.exercise.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class FileUtilsTest {

    @Test
    public void copyReplacesAStaleDatabaseAndDropsItsJournal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File db = context.getDatabasePath("chest-sports-db");
        File journal = new File(db.getPath() + "-journal");
        // Content that differs from the asset, so a skipped copy would fail the comparison below.
        Files.write(db.toPath(), "stale".getBytes("UTF-8"));
        Files.write(journal.toPath(), "old journal".getBytes("UTF-8"));

        FileUtils.copyAssetToDatabase(context, "chest-sports-db");

        ByteArrayOutputStream asset = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open("chest-sports-db")) {
            byte[] buffer = new byte[4096];
            // Reads the whole asset in 4096-byte chunks, stopping when read returns -1 at the end
            // of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                asset.write(buffer, 0, n);
            }
        }
        // The database must match the asset byte for byte.
        assertArrayEquals(asset.toByteArray(), Files.readAllBytes(db.toPath()));
        assertFalse(journal.exists());
    }
}
