/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife, and then calls
 * initView, initData and initListener in that order from onViewCreated. It stays registered on the
 * event bus from onAttach to onDetach. It also offers the same 200 ms repeat-click guard as
 * BaseActivity.
 */
package chest.training.exercise.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.analytics.AppsFlyerEventTracker;
import chest.training.exercise.analytics.LocalEventTracker;

public abstract class BaseFragment extends Fragment {
    protected String className;
    private boolean fastClickGuard = true;

    private long lastClickTime;

    /**
     * Returns true for a call within 200 ms of the previous one. Each call, rejected or not,
     * becomes the new reference point, and the first call returns false.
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

    @Override
    public void onPause() {
        super.onPause();
        AppsFlyerEventTracker.getInstance();
        getClass().getSimpleName();
        LocalEventTracker.getInstance();
        getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        // Registration lasts from attach to detach, so events can arrive while the fragment has no
        // view.
        EventBus.register(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // Inflating with a null root ignores the layout root's own layout parameters. An id of 0
        // falls back to the Fragment default.
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), null) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        EventBus.unregister(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppsFlyerEventTracker.getInstance();
        getClass().getSimpleName();
        LocalEventTracker.getInstance();
        getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // BaseMvpFragment attaches its presenter in initView and starts it in initListener, so
        // subclass overrides of those methods must call super.
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
