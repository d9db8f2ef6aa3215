/*
 * Declares the MVP interfaces for a profile screen. The presenter's refresh works with the view's
 * setUpdateVisible. The presenter and the data provider both expose provideRemoteSource, which
 * returns an UpdateModel.
 */
package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.net.model.UpdateModel;

public final class ProfileContracts {
    public interface ProfileView extends MvpContract.BaseView {
        void setUpdateVisible(boolean visible);
    }

    public interface ProfilePresenter extends MvpContract.Presenter<ProfileView> {
        void refresh();

        UpdateModel provideRemoteSource();
    }

    public interface ProfileDataProvider extends MvpContract.Model {
        UpdateModel provideRemoteSource();
    }
}
