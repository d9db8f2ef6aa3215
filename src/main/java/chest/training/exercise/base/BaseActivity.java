/*
 * Base activity for the app's screens. onCreate wraps the subclass layout in a shared container,
 * binds views, registers on the event bus, and then runs initPresenter, initView and initData. It
 * caches fragments by class name for navigateTo and observes SystemDialogNotifier only while
 * resumed, turning home and recent-apps presses into overridable hooks. onStop and onStart react
 * when the app leaves and re-enters the foreground. Helpers cover toolbar setup, status bar
 * styling, immersive mode and a 200 ms repeat-click guard.
 */
package chest.training.exercise.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.receiver.SystemDialogNotifier;
import chest.training.exercise.receiver.SystemDialogState;
import chest.training.exercise.ui.action.navigation.Navigator;
import chest.training.exercise.ui.splash.FollowActivity;
import chest.training.exercise.util.Logger;
import chest.training.exercise.analytics.AppsFlyerEventTracker;
import chest.training.exercise.analytics.LocalEventTracker;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity extends AppCompatActivity implements Navigator, Observer {
    protected String className;
    /**
     * FollowActivity is launched from onStop only when this is false and followEnabled is true.
     * The default of true means a subclass must clear it to opt in.
     */
    protected boolean skipFollow = true;
    private boolean fastClickGuard = true;
    protected boolean followEnabled = true;
    protected boolean reloadEnabled = true;
    /**
     * onStop sets this from ChestApplication.isInForeground, so false means the app had left the
     * foreground. The initial true keeps the first onStart from showing an interstitial.
     */
    private boolean inBackground = true;

    /**
     * A null toolbar skips the title and action bar setup. An action bar that already exists still
     * gets the back arrow, and pressing it finishes the activity through onOptionsItemSelected.
     */
    protected final void setupToolbar(Toolbar toolbar, int titleRes) {
        if (toolbar != null) {
            toolbar.setTitle(titleRes);
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_back_b);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppsFlyerEventTracker.getInstance();
        LocalEventTracker.getInstance();
        // Removing the observer on pause means only the resumed activity receives home and
        // recent-apps notifications. onResume adds it back.
        SystemDialogNotifier.getInstance(this).deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppsFlyerEventTracker.getInstance();
        LocalEventTracker.getInstance();
        SystemDialogNotifier.getInstance(this).addObserver(this);
    }

    public void onHomeKeyPressed() {

    }

    public void onRecentAppsPressed() {

    }

    @Override
    public void setContentView(@LayoutRes int layout) {
        if (layout != -1) {
            super.setContentView(layout);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs only after an onStop that found the app out of the foreground. Setting the
        // flag back to true limits the interstitial to one showing per return.
        if (!inBackground && reloadEnabled) {
            ChestApplication.showInterstitial();
            inBackground = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When isInForeground reports false, FollowActivity may open here and the next onStart may
        // show an interstitial.
        inBackground = ChestApplication.isInForeground();

        if (!inBackground && followEnabled && !skipFollow) {
            FollowActivity.launch(ChestApplication.getInstance());
        }
    }

    /**
     * Counts the cached fragments that are currently added. For example, three cached with one
     * removed gives 2. Returns 0 before navigateTo has created the cache.
     */
    public final int getVisibleFragmentCount() {
        int result = 0;
        if (fragmentCache != null) {
            for (Map.Entry<String, BaseFragment> fragment : fragmentCache.entrySet()) {
                Logger.log("TAG", "isFragmentTop:" + fragment.getValue());
                if (fragment.getValue().isAdded()) {
                    result++;
                }
            }
            Logger.log("TAG", "isFragmentTop:" + result);
        }
        return result;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof SystemDialogNotifier) {
            if (data instanceof SystemDialogState) {
                SystemDialogState state = (SystemDialogState) data;
                // Both flags are checked independently, so a state with both set calls both hooks,
                // home first.
                if (state.homeKeyPressed) {
                    onHomeKeyPressed();
                }
                if (state.recentAppsPressed) {
                    onRecentAppsPressed();
                }
            }
        }
    }

    public final void enterImmersive() {
        // hasNavigationBar is set only by checkNavigationBar, so until a subclass calls it, both
        // immersive methods do nothing.
        if (hasNavigationBar) {
            // hide status and navigation bars in sticky immersive mode
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public final void exitImmersive() {
        if (hasNavigationBar) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before any content is set, which is why it comes before
        // setContentView below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }

        className = getClass().getSimpleName();

        // A layout id of 0 skips inflation so the subclass can set its own content. Otherwise its
        // layout is inflated into fl_content of the shared activity_comm shell.
        if (getLayoutId() != 0) {
            View containerView = View.inflate(this, R.layout.activity_comm, null);
            FrameLayout flContent = containerView.findViewById(R.id.fl_content);
            View.inflate(this, getLayoutId(), flContent);

            setContentView(containerView);
        }
        ButterKnife.bind(this);

        EventBus.register(this);

        // Order matters: BaseMvpActivity creates and attaches the presenter in initPresenter, and
        // initData then calls start on it.
        initPresenter();

        initView();

        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initPresenter();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when called again within 200 ms of the previous call. For example, calls at
     * t=1000 and t=1150 give 150 and true, and a third call at t=1400 gives 250 and false. Every
     * call updates the timestamp, even a rejected one, so steady rapid tapping keeps being
     * rejected. The first call compares against 0, and a clock that moves back gives a negative
     * interval; both return false.
     */
    public final synchronized boolean isFastClick() {
        if (!fastClickGuard) {
            return false;
        }
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        lastClickTime = time;
        return timeInterval >= 0 && timeInterval < 200;
    }

    // --------------------------------
    // transaction logic
    // --------------------------------

    protected LinkedHashMap<String, BaseFragment> fragmentCache;
    private long lastClickTime;
    protected boolean hasNavigationBar;

    @Override
    public final void navigateTo(Class<? extends BaseFragment> clazz, boolean addToBackStack) {
        try {
            BaseFragment fragment;
            // Fragments are reused per class name, so navigating to the same class twice brings
            // back the same instance with its state.
            if (fragmentCache != null && fragmentCache.containsKey(clazz.getName())) {
                fragment = fragmentCache.get(clazz.getName());
            } else {
                // newInstance needs a public no-argument constructor. If it fails, the exception
                // is printed and nothing is shown.
                fragment = clazz.newInstance();
                if (fragmentCache == null) {
                    fragmentCache = new LinkedHashMap<String, BaseFragment>();
                }
                fragmentCache.put(clazz.getName(), fragment);
            }
            // Check adding status
            if (!fragment.isAdded()) {
                // An already added fragment is left alone, so a repeat navigateTo neither adds a
                // second copy nor brings it forward.
                FragmentTransaction t = getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.anim_fade_in,
                                R.anim.anim_fade_out,
                                R.anim.anim_fade_in,
                                R.anim.anim_fade_out)
                        .add(R.id.content_layout, fragment);
                if (addToBackStack) {
                    t.addToBackStack(null);
                }
                // Allowing state loss lets navigation run after onSaveInstanceState without
                // throwing, but the transaction is not kept if the activity is later restored.
                t.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setStatusBarStyle(boolean transparent) {
        final Window window = getWindow();

        if (transparent) {
            // In transparent mode the content's first child stops fitting system windows, so it
            // draws under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup contentView = window.findViewById((Window.ID_ANDROID_CONTENT));
            View childView = contentView.getChildAt(0);
            if (childView != null) {
                ViewCompat.setFitsSystemWindows(childView, false);
                ViewCompat.requestApplyInsets(childView);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so on API 23 and above only
                // the light status bar flag remains, which gives dark status icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setStatusBarColor(ChestApplication.getInstance().getResources().getColor(R.color

                .state_bar_light));
    }

    protected final boolean checkNavigationBar(Context context) {
        hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework resource config_showNavigationBar, looked up by name. An id of
        // 0 means the resource is absent, and the default false stays.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // The qemu.hw.mainkeys system property, read by reflection, overrides the resource. A
            // value of "1" means hardware keys and so no navigation bar, and "0" forces one. Any
            // other value, or a reflection failure, keeps the resource's result.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }
}
