/*
 * Shows a HealthFragment under a toolbar titled with the physical data string, and on leaving
 * forwards any completion pair from its launch intent through the event bus, where
 * MainActivity.onReceiveCompleteCourseInfo receives IntPair events. It also closes itself on a
 * FinishEvent, and the toolbar's home button takes the same exit path as the Back key.
 */
package chest.training.exercise.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.ui.health.HealthFragment;
import chest.training.exercise.ui.main.model.IntPair;

import com.backguard.lib.core.BackPressGuard;
import com.squareup.otto.Subscribe;

public class PhysicalActivity extends BaseActivity {
    @BindView(R.id.fl_physical_content)
    FrameLayout mPhysicalContent;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_physical;
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initPresenter() {

    }

    @Override
    protected final void initView() {
        setupToolbar(mToolbar, R.string.physical_data);
        setStatusBarStyle(true);
        HealthFragment healthFragment = new HealthFragment();
        // The four animations are enter, exit, pop enter and pop exit; commitAllowingStateLoss
        // lets the commit go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out,
                        R.anim.anim_fade_in, R.anim.anim_fade_out)
                .add(R.id.fl_physical_content, healthFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back proceeds only when BackPressGuard.intercept(this) returns false. Before leaving,
        // any COMPLETE_COURSE pair in the intent is posted to MainActivity.
        if (!BackPressGuard.intercept(this)) {
            // A missing extra gives null, and then nothing is posted.
            IntPair intPairExtra = (IntPair) getIntent().getSerializableExtra("COMPLETE_COURSE");
            if (intPairExtra != null) {
                EventBus.post(intPairExtra);
            }
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Routes the toolbar's home button through onBackPressed so it gets the same guard and
            // posting.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
