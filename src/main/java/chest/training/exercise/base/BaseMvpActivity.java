/*
 * Ties a presenter to BaseActivity's lifecycle. initPresenter creates it once and attaches this
 * activity as its view, initData starts it, and onDestroy detaches it.
 */
package chest.training.exercise.base;

import chest.training.exercise.util.PrefsManager;

public abstract class BaseMvpActivity<P extends MvpContract.Presenter, V extends MvpContract

        .BaseView> extends BaseActivity {
    public P presenter;

    @Override
    protected void initPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            // The cast is unchecked, so the subclass must itself implement V.
            presenter.attachView((V) this);
        }
    }

    protected abstract P createPresenter();

    @Override
    protected void initData() {
        // There is no null check here, so createPresenter must not return null.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the time of every resume in preferences under EVERY_TIME_APP_TIME.
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
    }
}
