/*
 * An activity with no content that finishes as soon as it resumes. launch wraps the start in a
 * PendingIntent and sends it. If the PendingIntent was cancelled, launch starts the activity
 * directly instead.
 */
package chest.training.exercise.ui.splash;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import chest.training.exercise.base.BaseActivity;

public class FollowActivity extends BaseActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        // Starting an activity from a non-Activity context, such as an application or service
        // context, requires the new-task flag.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // If send is refused because the PendingIntent was cancelled, the same intent is
            // started directly.
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        followEnabled = false;
        reloadEnabled = false;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHomeKeyPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishing in onResume closes the screen right after it comes to the front.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
