/*
 * Declares the roles on the weight chart screen: a presenter with no methods of its own, a model
 * that loads the user and the weight history and pushes them to a view, and the view that shows
 * them.
 */
package chest.training.exercise.ui.health.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;

import java.util.List;

public interface ChartContract {
  interface ChartPresenter extends MvpContract.Presenter {

  }

  interface ChartModel extends MvpContract.Model {
    void bindView(ChartView view);
    void refreshChart(ChartView view);
  }

  interface ChartView extends MvpContract.BaseView {
    void showUser(FitnessUser user);
    void showWeights(List<DayWeight> weights);
  }
}
