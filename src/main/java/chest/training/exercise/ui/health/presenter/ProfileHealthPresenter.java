/*
 * Connects the profile view to ProfileInteractor. It loads and shows the device's user when
 * started, and passes saves to the model.
 */
package chest.training.exercise.ui.health.presenter;

import android.content.Context;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ProfileContract;
import chest.training.exercise.ui.health.model.ProfileInteractor;

public final class ProfileHealthPresenter
    extends BasePresenter<ProfileContract.ProfileView, ProfileContract.ProfileModel>
    implements ProfileContract.ProfilePresenter {

  public ProfileHealthPresenter() {
    super();
  }

  /**
   * The load runs synchronously within start.
   */
  @Override public void start() {
    super.start();
    // The view's context is needed to read the device id that selects the user.
    Context context = getView().getViewContext();
    FitnessUser user = model.loadUser(context);
    // Whatever the lookup returns, including null when there is no user, goes to the view
    // unchanged.
    getView().showUser(user);
  }

  @Override public ProfileContract.ProfileModel createModel() {
    return new ProfileInteractor();
  }

  @Override public void saveUser(FitnessUser user) {
    // Saving also updates today's weight entry and posts the chart refresh event.
    model.saveUser(user);
  }
}
