/*
 * Broadcast receiver whose onReceive ignores the intent and its action, so every broadcast
 * delivered to it starts InitService with the receiver's context.
 */
package chest.training.exercise.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import chest.training.exercise.service.InitService;

/**
 * Starts the init service when the broadcast is received.
 */
public class BootReceiver extends BroadcastReceiver {
	@SuppressLint("UnsafeProtectedBroadcastReceiver")
	@Override
	public void onReceive(final Context context, final Intent intent) {
		InitService.startInitService(context);
	}
}
