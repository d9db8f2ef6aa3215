package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.net.model.UpdateModel;

/**
 * Contracts for a single on/off setting. The view only exposes its checked state.
 */
public interface ToggleContracts {
    interface ToggleView extends MvpContract.BaseView {
        // 设置 checked
        void setChecked(boolean checked);
    }

    interface TogglePresenter extends MvpContract.Presenter<ToggleView> {
        void refresh();
    }

    interface ToggleDataProvider extends MvpContract.Model {
        // 获取 UpdateModel
        UpdateModel provideRemoteSource();
    }
}
