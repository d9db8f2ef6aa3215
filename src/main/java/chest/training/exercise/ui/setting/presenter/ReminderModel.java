/*
 * Gives the reminder detail screen direct access to storage. Details are found by reminder id,
 * reminders are updated or inserted through the ReminderClass DAO, and detail lists are saved or
 * deleted one row at a time. init and release keep no state.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.setting.contract.ReminderDetailContracts;

import java.util.List;

public final class ReminderModel implements ReminderDetailContracts.ReminderDetailModel {
    @Override
    public final List<ReminderDetail> loadDetails(final long id) {
        return ReminderDetailRepo.findByReminderId(id);
    }

    @Override
    public final void init() {
    }

    @Override
    public final void saveReminder(final ReminderClass reminderClass) {
        ReminderClassRepo.dao().update(reminderClass);
    }

    @Override
    public final void saveDetails(final List<ReminderDetail> list) {
        for (int i = 0; i < list.size(); ++i) {
            // Each entry gets its own DAO call, in list order; an empty list makes no calls.
            ReminderDetailRepo.dao().save(list.get(i));
        }
    }

    @Override
    public final void deleteDetails(final List<ReminderDetail> list) {
        for (int i = 0; i < list.size(); ++i) {
            // Deletes row by row in list order; an empty list deletes nothing.
            ReminderDetailRepo.dao().delete(list.get(i));
        }
    }

    @Override
    public final long insertReminder(final ReminderClass reminderClass) {
        // Returns what the DAO insert returns, which the detail presenter passes on to its caller.
        return ReminderClassRepo.dao().insert(reminderClass);
    }

    @Override
    public final void release() {
    }
}
