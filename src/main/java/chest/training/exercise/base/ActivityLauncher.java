/*
 * Starts an activity for a given class and lets the caller fill in the intent through an
 * IntentInitializer callback before launch. The Activity and Context overloads differ only in
 * which object starts it.
 */
package chest.training.exercise.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chest.training.exercise.util.CommonUtils;

public class ActivityLauncher {
    public static void startActivity(Activity activity, Class<?> clazz,
                                     IntentInitializer initializer) {
        try {
            Intent intent = new Intent(activity, clazz);
            // A null initializer is allowed and leaves the intent holding only its target class.
            if (CommonUtils.allNotNull(initializer)) {
                initializer.configure(intent);
            }
            // Any failure while configuring or starting, such as an activity not found, is caught
            // and dropped, so the caller gets no signal that nothing opened.
            activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    protected static void startActivity(Context context, Class<?> clazz,
                                        IntentInitializer initializer) {
        try {
            Intent intent = new Intent(context, clazz);
            if (CommonUtils.allNotNull(initializer)) {
                initializer.configure(intent);
            }
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    public interface IntentInitializer {
        void configure(Intent intent);
    }
}
