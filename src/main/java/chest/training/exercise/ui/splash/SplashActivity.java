/*
 * Below Lollipop, it shows a toast and finishes without launching anything. Otherwise it logs a
 * notification click when the launch intent carries one, resets a stored close time when asked,
 * and stores the first-launch timestamp once. It then opens MainActivity with StartUpActivity on
 * top and finishes. The launch goes through a one-shot PendingIntent, with a direct
 * startActivities call if sending fails.
 */
package chest.training.exercise.ui.splash;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.analytics.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry screen that records launch data, starts the next screens from initPresenter and then
 * finishes.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getString(R.string.android_version_low), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // Only a non-null, non-empty extra is tracked; otherwise no click_push event is
                // sent.
                String notifyStatistics = intent.getStringExtra("EXTRA_CLICK_NOTIFY");
                if (!TextUtils.isEmpty(notifyStatistics)) {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("USER_CLICK_NOTIFY", notifyStatistics);
                    EventTracker.track("click_push", eventMap);
                }

                // A missing extra defaults to false and leaves the stored CLOSE_APP_TIME as it is.
                boolean closeRestRemind = intent.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false);
                if (closeRestRemind) {
                    PrefsManager.getInstance().putLong("CLOSE_APP_TIME", -1L);
                }
            }

            //第一次启动APP 记录一个时间戳
            long firstStartAppTime = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
            // -1 is the default when no value is stored, so only the first launch writes the
            // current time; later launches keep that value.
            if (firstStartAppTime < 0) {
                PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
            }

            Intent startUpIntent = new Intent(SplashActivity.this, StartUpActivity.class);
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);

            try {
                // The last intent in the array ends up on top, so StartUpActivity is shown first
                // and MainActivity lies beneath it when the user goes back.
                PendingIntent pendingIntent = PendingIntent.getActivities(this, 0,
                        new Intent[]{mainIntent, startUpIntent},
                        PendingIntent.FLAG_ONE_SHOT);
                pendingIntent.send();
            } catch (Exception e) {
                // Any failure on the PendingIntent path falls back to starting the same two
                // activities in the same order.
                startActivities(new Intent[]{mainIntent, startUpIntent});
            }
            // Finishing removes the splash screen, so going back from the next screens does not
            // return to it.
            finish();
        }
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
        // Must run before super.onCreate, which may set the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
