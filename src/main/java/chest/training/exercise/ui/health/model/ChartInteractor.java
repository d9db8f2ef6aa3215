/*
 * Loads the current device's user and the full weight history on a background thread, then passes
 * each result to a chart view on the main thread. bindView and refreshChart each start a one-shot
 * Flowable that emits one value and completes. The two disposables are kept so that release can
 * cancel whatever is still running. refreshChart first disposes any earlier weight load, so only
 * the newest load reaches the view.
 */
package chest.training.exercise.ui.health.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.DayWeightRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ChartContract;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DisposeUtils;

import java.util.List;

public final class ChartInteractor implements ChartContract.ChartModel {
  /**
   * Handle for the user load started by bindView, disposed in release.
   */
  private Disposable userSubscription;
  /**
   * Handle for the latest weight load, replaced on each refreshChart call.
   */
  private Disposable weightSubscription;

  public ChartInteractor() {
  }

  @Override public void init() {

  }

  @Override public void bindView(final ChartContract.ChartView view) {
    userSubscription =
        Flowable.create(new FlowableOnSubscribe<FitnessUser>() {

          @Override public void subscribe(FlowableEmitter<FitnessUser> emitter) throws Exception {
            // The user is found by this device's id, so there is one user per device.
            String deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
            FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
            emitter.onNext(user);
            emitter.onComplete();
          }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<FitnessUser>() {
              @Override public void accept(FitnessUser user) throws Exception {
                // The view was captured when the load started and is checked here before use.
                if (view != null) {
                  view.showUser(user);
                }
              }
            });
  }

  @Override public void release() {
    DisposeUtils.disposeIfActive(userSubscription);
    DisposeUtils.disposeIfActive(weightSubscription);
  }

  private boolean firstLoad = true;

  @Override public void refreshChart(final ChartContract.ChartView view) {
    // An earlier load still running is dropped, so its handle is not lost undisposed.
    DisposeUtils.disposeIfActive(weightSubscription);
    weightSubscription =
        Flowable.create(new FlowableOnSubscribe<List<DayWeight>>() {

          @Override public void subscribe(FlowableEmitter<List<DayWeight>> emitter) throws Exception {
            // Every stored weight entry is loaded, not just a range, and the whole list goes to
            // the view.
            List<DayWeight> dayWeights = DayWeightRepo.loadAll();
            emitter.onNext(dayWeights);
            emitter.onComplete();
          }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<DayWeight>>() {
              @Override public void accept(List<DayWeight> dayWeights) throws Exception {
                if (view != null) {
                  view.showWeights(dayWeights);
                }
              }
            });
  }
}
