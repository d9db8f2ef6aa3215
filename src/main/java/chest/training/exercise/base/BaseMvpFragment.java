/*
 * Gives fragments the same presenter lifecycle. initView creates and attaches the presenter,
 * initListener starts it, and onDestroy detaches it. As a result, initData runs with the presenter
 * attached but not yet started.
 */
package chest.training.exercise.base;

public abstract class BaseMvpFragment<P extends MvpContract.Presenter, V extends MvpContract

        .BaseView> extends BaseFragment {
    public P presenter;

    @Override
    protected void initView() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            // The cast is unchecked, so the fragment subclass must implement V.
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void initListener() {
        if (presenter != null) {
            presenter.start();
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
