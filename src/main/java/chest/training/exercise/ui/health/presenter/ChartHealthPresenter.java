/*
 * Connects the chart view to ChartInteractor. On start it loads the user and then the weights, and
 * bus events either reload the weights or pass a new user to the view.
 */
package chest.training.exercise.ui.health.presenter;

import android.text.TextUtils;

import com.squareup.otto.Subscribe;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ChartContract;
import chest.training.exercise.ui.health.model.ChartInteractor;

public final class ChartHealthPresenter extends BasePresenter
    implements ChartContract.ChartPresenter {

  public ChartHealthPresenter() {
    super();
  }

  @Override public void start() {
    super.start();
    ((ChartContract.ChartModel) model).bindView((ChartContract.ChartView) getView());
    ((ChartContract.ChartModel) model).refreshChart((ChartContract.ChartView) getView());
  }

  @Override public MvpContract.Model createModel() {
    return new ChartInteractor();
  }

  /**
   * Any String event arrives here, but only "UPDATE_WEIGHT_DIALOG", which ProfileInteractor posts
   * after a weight change, reloads the chart.
   */
  @Subscribe public void updateDayWeight(String event) {
    if (TextUtils.equals(event, "UPDATE_WEIGHT_DIALOG")) {
      ((ChartContract.ChartModel) model).refreshChart((ChartContract.ChartView) getView());
    }
  }

  /**
   * A posted FitnessUser goes straight to the view without passing through the model.
   */
  @Subscribe public void updateUser(FitnessUser user) {
    ((ChartContract.ChartView) getView()).showUser(user);
  }
}
