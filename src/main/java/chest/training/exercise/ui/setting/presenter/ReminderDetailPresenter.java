/*
 * Presents one reminder's per-weekday details and hands every write to ReminderModel. loadDetails
 * either builds seven default entries for a new reminder or reads the stored details of an
 * existing one. The save, insert and delete methods pass straight through to the model and its
 * repositories.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.setting.contract.ReminderDetailContracts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ReminderDetailPresenter extends BasePresenter<ReminderDetailContracts.ReminderDetailView, ReminderModel> implements ReminderDetailContracts.ReminderDetailPresenter {

    @Override
    public final void start() {
        super.start();
    }


    @Override
    public final void loadDetails(final long id) {
        // A negative id means a new reminder: one checked entry per weekday at the current time
        if (id < 0L) {
            final ArrayList<ReminderDetail> list = new ArrayList<ReminderDetail>();
            // Hour and minute are read once before the loop, so all seven entries share one time,
            // e.g. a call at 18:05 yields seven checked entries for 18:05.
            final Calendar instance = Calendar.getInstance();
            final int hour = instance.get(Calendar.HOUR_OF_DAY);
            final int minute = instance.get(Calendar.MINUTE);
            // Weekday indexes run from 0 through 6, one entry each.
            for (int i = 0; i < 7; ++i) {
                final ReminderDetail reminderDetail = new ReminderDetail();
                reminderDetail.setWeekday(i);
                reminderDetail.setIsChecked(true);
                reminderDetail.setHour(hour);
                reminderDetail.setMinute(minute);
                list.add(reminderDetail);
            }
            // The defaults go to the view without being stored here.
            getView().showDetails(list);
        }
        else {
            // Stored details for this id, passed to the view as the repository returns them.
            getView().showDetails(model.loadDetails(id));
        }
    }

    @Override
    public final void saveReminder(final ReminderClass reminderClass) {
        model.saveReminder(reminderClass);
    }

    @Override
    public final void saveDetails(final List<ReminderDetail> list) {
        model.saveDetails(list);
    }

    @Override
    public final long insertReminder(final ReminderClass reminderClass) {
        // Returns the value of the DAO insert, which the caller gets back as the new reminder's
        // id.
        return model.insertReminder(reminderClass);
    }
    @Override
    public final void deleteDetails(final List<ReminderDetail> list) {
        model.deleteDetails(list);
    }

    @Override
    public final ReminderModel createModel() {
        return new ReminderModel();
    }
}
