/*
 * Reads and writes the device's user and keeps today's weight entry in step with the user's
 * weight. saveUser stores the user, then updates or creates the entry for today. Both paths post
 * the "UPDATE_WEIGHT_DIALOG" string on the event bus, and ChartHealthPresenter refreshes the chart
 * when it receives it.
 */
package chest.training.exercise.ui.health.model;

import android.content.Context;
import android.text.TextUtils;

import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.DayWeightRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ProfileContract;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;

import java.util.Date;
import java.util.List;

public final class ProfileInteractor implements ProfileContract.ProfileModel {

  @Override public void init() {
  }

  @Override public FitnessUser loadUser(Context context) {
    FitnessUser user = FitnessUserRepo.findByDeviceId(AppInstallChecker.getDeviceId(context));
    return user;
  }

  @Override public void saveUser(FitnessUser user) {
    FitnessUserRepo.saveOrUpdate(user);
    updateUserWeight(user);
  }

  @Override public void release() {
  }

  // Updates today's weight entry, or adds one if none exists yet.
  private void updateUserWeight(FitnessUser user) {
    // An entry counts as today's when its formatted date equals this formatted string.
    String currentDate = DateUtils.formatDate(new Date());
    List<DayWeight> userWeights = DayWeightRepo.loadAll();
    for (int i = 0; i < userWeights.size(); i++) {
      DayWeight dw = userWeights.get(i);
      String dwDate = DateUtils.formatDate(dw.getDate());
      if (TextUtils.equals(dwDate, currentDate)) {
        // Parsing throws if the user's weight string is null or not a number, and then the entry
        // is not saved.
        dw.setWeight(Float.parseFloat(user.getWeight()));
        DayWeightRepo.saveOrUpdate(dw);
        EventBus.post("UPDATE_WEIGHT_DIALOG");
        // Only the first matching entry is updated.
        return;
      }
    }
    // The date is rebuilt from the formatted string, so the new entry's date matches its formatted
    // form and not the exact current instant.
    Date date = new Date(DateUtils.toMillis(currentDate));
    DayWeight dayWeight = new DayWeight();
    dayWeight.setWeight(Float.parseFloat(user.getWeight()));
    dayWeight.setDate(date);
    // dateTime stores the same milliseconds as date.
    dayWeight.setDateTime(date.getTime());
    DayWeightRepo.save(dayWeight);
    EventBus.post("UPDATE_WEIGHT_DIALOG");
  }
}
