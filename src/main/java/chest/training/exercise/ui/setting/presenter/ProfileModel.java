/*
 * Caches the update config for the profile screen: init loads it once through
 * UpdateConfig.loadConfig, and provideRemoteSource returns that cached value, which is null before
 * init runs.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.setting.contract.ProfileContracts;

public final class ProfileModel implements ProfileContracts.ProfileDataProvider {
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
