package chest.training.exercise.ui.splash.presenter;

import android.os.Handler;
import android.os.Looper;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.ui.splash.contract.StartUpContract;

/**
 * Starts the view's ad flow and closes the screen when the ad is skipped, or when no ad has shown
 * within AD_WAIT_MILLIS (an ad with no stored unit never reports back). Once an ad shows, the view
 * closes itself when the ad does.
 */
public final class StartUpPresenterImpl extends BasePresenter<StartUpContract.StartUpView, MvpContract.Model>
        implements StartUpContract.StartUpPresenter {

    private static final long AD_WAIT_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean adShown;

    @Override
    public final void start() {
        super.start();
        if (getView() != null) {
            getView().startAdFlow();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adShown) {
                        onAdSkipped();
                    }
                }
            }, AD_WAIT_MILLIS);
        }
    }

    @Override
    public final void onAdShown() {
        adShown = true;
    }

    /**
     * Does nothing once the view is detached.
     */
    @Override
    public final void onAdSkipped() {
        if (getView() != null) {
            getView().closeScreen();
        }
    }

    @Override
    public final MvpContract.Model createModel() {
        return null;
    }
}
