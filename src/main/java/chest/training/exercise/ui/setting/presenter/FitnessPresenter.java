package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.setting.contract.UserProfileContracts;

public final class FitnessPresenter extends BasePresenter<UserProfileContracts.UserProfileView, FitnessModel> implements UserProfileContracts.UserProfilePresenter {

    /**
     * Start only refreshes the new-version badge; the user is loaded solely through loadProfile.
     */
    @Override
    public final void start() {
        super.start();
        refreshNewBadge();
    }

    @Override
    public final void loadProfile() {
        final FitnessUser loadUser = model.loadUser(getContext());
        getView().showUser(loadUser);
    }
    @Override
    public final void refreshNewBadge() {
        // The badge mirrors isVersionAboveSix from a freshly read config.
        getView().setNewBadgeVisible(model.provideRemoteSource().isVersionAboveSix());
    }

    @Override
    public final FitnessModel createModel() {
        return new FitnessModel();
    }
}
