package chest.training.exercise.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class ShareLauncher {

    /**
     * Sends the image and the text to the app with the given package. The image goes through the
     * media store, so the other app gets a content: URI it may read.
     */
    public static void launchShare(Activity activity, String packageName, String imagePath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, new File(imagePath).getName(), text);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            // A missing image file or an app that takes no share: nothing is shared.
            Logger.logError(e);
        }
    }
}
