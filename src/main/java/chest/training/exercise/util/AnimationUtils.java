/*
 * Builds an action's looping animation by counting numbered frame files in its asset folder and
 * decoding each one, or the action's icon, into a bitmap frame through CommonUtils.decodeAsset.
 */
package chest.training.exercise.util;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.update.IconPath;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class AnimationUtils {

    /**
     * The action's looping frame animation from its asset folder (frame_1.png, frame_2.png, ...).
     * One repetition lasts the action's duration, 1000 ms when it is 0, split evenly over the
     * frames. A folder without frames shows its icon.
     */
    public static AnimationDrawable createAnimationDrawable(SportsAction action) {
        String dir = action.getImagePath();
        List<String> files;
        try {
            // A folder that cannot be listed is treated as empty, which leads to the icon fallback
            // below.
            files = Arrays.asList(ChestApplication.getInstance().getAssets().list(dir));
        } catch (IOException e) {
            files = Arrays.asList();
        }
        int frames = 0;
        // Counting stops at the first gap, e.g. frame_1, frame_2 and frame_4 give 2 frames.
        while (files.contains("frame_" + (frames + 1) + ".png")) {
            frames++;
        }
        int duration = action.getDuration() == 0 ? 1000 : action.getDuration();

        AnimationDrawable animation = new AnimationDrawable();
        for (int i = 1; i <= frames; i++) {
            // Integer division: 1000 ms over 3 frames gives 333 ms each, so one repetition lasts
            // 999 ms.
            addFrame(animation, dir + File.separator + "frame_" + i + ".png", duration / frames);
        }
        // With no frames the loop above never divides, and the single icon frame takes the whole
        // duration.
        if (frames == 0) {
            addFrame(animation, IconPath.iconPath(dir), duration);
        }
        animation.setOneShot(false);
        return animation;
    }

    private static void addFrame(AnimationDrawable animation, String assetPath, int duration) {
        Bitmap bitmap = CommonUtils.decodeAsset(assetPath);
        animation.addFrame(new BitmapDrawable(ChestApplication.getInstance().getResources(), bitmap), duration);
    }
}
