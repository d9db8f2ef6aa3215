package chest.training.exercise.ui.health.model;

import a.b.d.d_2;
import a.b.e_2;
import a.b.f_2;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.DayWeightRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ChartContract;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DisposeUtils;

import java.util.List;

/**
 * Loads the user and the weight history through the chains below. Each chain's handle is kept so
 * release can dispose it.
 */
public final class ChartInteractor implements ChartContract.ChartPresenter {
  private a.b.b.b_2 userSubscription;
  private a.b.b.b_2 weightSubscription;

  public ChartInteractor() {
  }

  @Override public void init() {

  }

  @Override public void bindView(final ChartContract.ChartView view) {
    userSubscription =
        a.b.d_2.a(new f_2<FitnessUser>() {

          @Override public void a(e_2<FitnessUser> emitter) throws Exception {
            String deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
            FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
            // Emits a single user, then completes. The repo lookup runs inside the chain, not at
            // the moment bindView is called.
            emitter.a(user);
            emitter.s_();
          }
        }, a.b.a_2.BUFFER)
            .b(a.b.g.a_2.b())
            .a(a.b.a.b.a_2.a())
            .a(new d_2<FitnessUser>() {
              @Override public void a(FitnessUser user) throws Exception {
                // The view was captured when the chain was built. This check covers a presenter
                // started with no view.
                if (view != null) {
                  view.showUser(user);
                }
              }
            });
  }

  /**
   * Disposing stops results from reaching the view once the presenter is released.
   */
  @Override public void release() {
    DisposeUtils.disposeIfActive(userSubscription);
    DisposeUtils.disposeIfActive(weightSubscription);
  }

  private boolean firstLoad = true;

  @Override public void refreshChart(final ChartContract.ChartView view) {
    weightSubscription =
        a.b.d_2.a(new f_2<List<DayWeight>>() {

          @Override public void a(e_2<List<DayWeight>> emitter) throws Exception {
            // Reloads the whole history each time. This runs on start and again on every
            // UPDATE_WEIGHT_DIALOG event.
            List<DayWeight> dayWeights = DayWeightRepo.loadAll();
            emitter.a(dayWeights);
            emitter.s_();
          }
        }, a.b.a_2.BUFFER)
            .b(a.b.g.a_2.b())
            .a(a.b.a.b.a_2.a())
            .a(new d_2<List<DayWeight>>() {
              @Override public void a(List<DayWeight> dayWeights) throws Exception {
                if (view != null) {
                  view.showWeights(dayWeights);
                }
              }
            });
  }
}
