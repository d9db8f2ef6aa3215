/*
 * Process-wide Observable that forwards the system's close-system-dialogs broadcast to observers,
 * telling them whether the home key or the recent-apps button caused it. The inner receiver is
 * registered against the application context when an observer is added and unregistered when the
 * last one is removed, so the broadcast is listened for only while someone observes. Each
 * notification passes the one shared SystemDialogState, overwritten in place on every broadcast.
 */
package chest.training.exercise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public final class SystemDialogNotifier extends Observable {

    private static final Object lock = new Object();

    private static SystemDialogNotifier instance;

    /**
     * Application context, so the singleton does not hold on to an activity.
     */
    private Context context;

    private SystemDialogReceiver dialogReceiver = new SystemDialogReceiver();

    /**
     * Single state object reused for every notification; observers that keep it will see later
     * broadcasts overwrite its flags.
     */
    private SystemDialogState dialogState = new SystemDialogState();

    private SystemDialogNotifier(final Context context) {

        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static SystemDialogNotifier getInstance(final Context context) {

        synchronized (lock) {
            if (instance == null) {
                instance = new SystemDialogNotifier(context);
            }
            return instance;
        }
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);

        if (countObservers() > 0 && !dialogReceiver.registered) {
            dialogReceiver.registerReceiver(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);

        if (countObservers() == 0 && dialogReceiver.registered) {
            dialogReceiver.unregisterReceiver(context);
        }
    }

    final class SystemDialogReceiver extends BroadcastReceiver {

        boolean registered = false;

        private final String reasonKey = "reason";

        private final String homeKeyValue = "homekey";

        private final String recentAppsValue = "recentapps";

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String value = intent.getStringExtra(reasonKey);
                if (value != null) {
                    // Both flags are recomputed, so any other reason leaves both false.
                    dialogState.homeKeyPressed = value.equals(homeKeyValue);
                    dialogState.recentAppsPressed = value.equals(recentAppsValue);

                    // Without setChanged, notifyObservers returns without calling anyone.
                    setChanged();
                    notifyObservers(dialogState);
                }
            }
        }

        public final void registerReceiver(Context context) {
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(this, intentFilter);
                registered = true;
            }
        }

        public final void unregisterReceiver(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

    }
}
