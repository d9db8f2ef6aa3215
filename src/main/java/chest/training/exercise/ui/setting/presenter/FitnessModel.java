/*
 * Backs the user profile screen. loadUser looks up the stored user by this device's id, and
 * provideRemoteSource reads the update config anew on every call instead of caching it, so init
 * and release keep no state.
 */
package chest.training.exercise.ui.setting.presenter;

import android.content.Context;

import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.setting.contract.UserProfileContracts;
import chest.training.exercise.util.AppInstallChecker;

public final class FitnessModel implements UserProfileContracts.UserProfileModel {
    @Override
    public final FitnessUser loadUser(final Context context) {
        // The device id comes from AppInstallChecker and is passed straight to the repository
        // lookup.
        return FitnessUserRepo.findByDeviceId(AppInstallChecker.getDeviceId(context));
    }

    @Override
    public final void init() {}

    @Override
    public final void release() {}

    @Override
    public final UpdateModel provideRemoteSource() {
        return UpdateConfig.loadConfig();
    }
}
