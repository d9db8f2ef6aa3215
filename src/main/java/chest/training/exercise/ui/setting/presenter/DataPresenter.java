/*
 * Drives the new-version badge on the toggle screen. start runs the base start and then refresh,
 * and refresh shows the badge when the remote config from DataModel reports isVersionAboveSix.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.ui.setting.contract.ToggleContracts;

public final class DataPresenter extends BasePresenter<ToggleContracts.ToggleView, DataModel> implements ToggleContracts.TogglePresenter {
    @Override
    public final void start() {
        super.start();
        this.refresh();
    }

    /**
     * The badge mirrors isVersionAboveSix. DataModel.init must have run first, or the
     * config is null.
     */
    @Override
    public final void refresh() {
        getView().setNewBadgeVisible(model.provideRemoteSource().isVersionAboveSix());
    }

    @Override
    public final DataModel createModel() {
        // Each presenter gets its own new DataModel.
        return new DataModel();
    }
}
