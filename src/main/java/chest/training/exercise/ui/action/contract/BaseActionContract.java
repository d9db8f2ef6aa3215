package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;

/**
 * Shared base roles, in which presenters are bound to a BaseActionUi and add stopTimers.
 */
public interface BaseActionContract extends MvpContract {
    interface BaseActionView extends MvpContract.Model {
    }

    interface BaseActionUi extends MvpContract.BaseView {
    }

    interface BaseActionPresenter<V extends BaseActionUi> extends MvpContract.Presenter<V> {
        void stopTimers();
    }
}
