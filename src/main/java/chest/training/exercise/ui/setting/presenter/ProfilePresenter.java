/*
 * Drives the profile screen's update row. Both start and refresh set the row's visibility from
 * isVersionAboveSix on the config that ProfileModel cached in its init.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.setting.contract.ProfileContracts;

/**
 * Shows the update row when the update config names a newer version.
 */
public final class ProfilePresenter extends BasePresenter<ProfileContracts.ProfileView, ProfileModel> implements ProfileContracts.ProfilePresenter {
    @Override
    public final void start() {
        super.start();
        refresh();
    }

    @Override
    public final void refresh() {
        // Uses the config cached by ProfileModel, so a repeated refresh shows the same answer
        // unless the model's init loads the config again.
        getView().setUpdateVisible(provideRemoteSource().isVersionAboveSix());
    }

    @Override
    public final UpdateModel provideRemoteSource() {
        return model.provideRemoteSource();
    }

    @Override
    public final ProfileModel createModel() {
        return new ProfileModel();
    }
}
