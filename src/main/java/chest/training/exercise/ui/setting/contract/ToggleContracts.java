/*
 * Declares the view, presenter and data-provider interfaces behind the settings badge. refresh
 * drives setNewBadgeVisible on the view. The provider hands out an UpdateModel.
 */
package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.net.model.UpdateModel;

/**
 * Contracts for the settings screen's new-version badge.
 */
public interface ToggleContracts {
    interface ToggleView extends MvpContract.BaseView {
        void setNewBadgeVisible(boolean visible);
    }

    interface TogglePresenter extends MvpContract.Presenter<ToggleView> {
        void refresh();
    }

    interface ToggleDataProvider extends MvpContract.Model {
        // 获取 UpdateModel
        UpdateModel provideRemoteSource();
    }
}
