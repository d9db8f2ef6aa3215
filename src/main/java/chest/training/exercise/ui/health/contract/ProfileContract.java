/*
 * Declares the roles on the profile screen: a presenter that saves users, a model that loads the
 * device's user and saves changes, and a view that shows the user.
 */
package chest.training.exercise.ui.health.contract;

import android.content.Context;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.FitnessUser;

public interface ProfileContract {
  interface ProfilePresenter extends MvpContract.Presenter<ProfileView> {
    void saveUser(FitnessUser user);
  }

  interface ProfileModel extends MvpContract.Model {
    FitnessUser loadUser(Context context);

    void saveUser(FitnessUser user);
  }

  interface ProfileView extends MvpContract.BaseView {
    void showUser(FitnessUser user);
  }
}
