/*
 * Declares the MVP interfaces for the user profile screen. The presenter's loadProfile leads to
 * showUser with a FitnessUser that the model loads using a Context. refreshNewBadge pairs with the
 * view's setNewBadgeVisible, and the model provides an UpdateModel alongside the user.
 */
package chest.training.exercise.ui.setting.contract;

import android.content.Context;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.net.model.UpdateModel;

public interface UserProfileContracts {
    interface UserProfileModel extends MvpContract.Model {
        // 获取用户信息
        FitnessUser loadUser(Context context);

        // 提供 UpdateModel
        UpdateModel provideRemoteSource();
    }

    interface UserProfileView extends MvpContract.BaseView {
        void showUser(FitnessUser user);

        /**
         * Shows the new-version badge when true.
         */
        void setNewBadgeVisible(boolean visible);
    }

    interface UserProfilePresenter extends MvpContract.Presenter<UserProfileView> {
        void loadProfile();

        void refreshNewBadge();
    }
}
