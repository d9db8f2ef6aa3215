package chest.training.exercise.ui.setting;

import android.view.View;
import android.widget.TextView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.data.bus.model.ReminderNotifyEvent;
import chest.training.exercise.ui.MainNavigator;

import com.squareup.otto.Subscribe;

/**
 * The workout reminder that DataService opens while the app is in the background. Its button
 * opens the app through the splash screen and closes this screen; back only closes it. The
 * ReminderNotifyEvent that DataService posts before it opens the next one closes this one.
 */
public class NotificationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_notify_content)).setText(R.string.notify_fitness_reminder_content);
        findViewById(R.id.tv_notify_start).setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        MainNavigator.startSplashActivity(this, "banner");
        finish();
    }

    @Subscribe
    public void onReminderNotify(ReminderNotifyEvent event) {
        finish();
    }
}
