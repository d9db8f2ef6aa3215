/*
 * Serves the update config as a remote source: init loads it once through UpdateConfig.loadConfig
 * and caches it, and provideRemoteSource returns that cached value, which stays null until init
 * has run.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.setting.contract.ToggleContracts;

public final class DataModel implements ToggleContracts.ToggleDataProvider {
    private UpdateModel api;

    @Override
    public final void init() {
        api = UpdateConfig.loadConfig();
    }

    @Override
    public final void release() {}

    @Override
    public final UpdateModel provideRemoteSource() {
        return api;
    }
}
