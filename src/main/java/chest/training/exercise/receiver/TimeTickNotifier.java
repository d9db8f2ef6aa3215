/*
 * Process-wide Observable that relays the system's per-minute time-tick broadcast to its
 * observers. Its inner receiver is registered on the application context when an observer is added
 * and unregistered once the last observer is removed. Each tick notifies observers with a null
 * argument.
 */
package chest.training.exercise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public final class TimeTickNotifier extends Observable {

    private static final Object lock = new Object();

    private static TimeTickNotifier instance = null;

    private Context context;

    private TimeTickReceiver timeTickReceiver = new TimeTickReceiver();

    private TimeTickNotifier(final Context context) {

        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes the instance; later contexts are ignored.
     */
    public static TimeTickNotifier getInstance(final Context context) {

        synchronized (lock) {
            if (instance == null) {
                instance = new TimeTickNotifier(context);
            }
            return instance;
        }
    }

    /**
     * Registering here at run time is required, because the time-tick broadcast is delivered only
     * to receivers registered in code, not in a manifest.
     */
    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);

        if (countObservers() > 0 && !timeTickReceiver.registered) {
            timeTickReceiver.registerReceiver(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);

        if (countObservers() == 0 && timeTickReceiver.registered) {
            timeTickReceiver.unregisterReceiver(context);
        }
    }

    private final class TimeTickReceiver extends BroadcastReceiver {

        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {

            // Comparing from the constant side keeps a null action from throwing.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                setChanged();
                // No argument is passed, so each observer's update receives null and must read the
                // time itself.
                notifyObservers();
            }
        }

        public final void registerReceiver(Context context) {
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_TIME_TICK);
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
