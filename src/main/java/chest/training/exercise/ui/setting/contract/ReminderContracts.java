package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.ReminderClass;

import java.util.List;

public interface ReminderContracts {
    interface ReminderView extends MvpContract.BaseView {
        void showReminders(List<ReminderClass> reminders);

        void showEmpty();
    }

    interface ReminderPresenter extends MvpContract.Presenter<ReminderView> {
        void updateReminders(List<ReminderClass> reminders);

        void loadReminders();

        void saveReminders();

        void addReminder();

        /**
         * This method and deleteReminder take no argument, so the presenter must track which
         * reminder they apply to.
         */
        void toggleReminder();

        void deleteReminder();
    }

    interface ReminderModel extends MvpContract.Model {
        void attachView(ReminderView view);

        List<ReminderClass> provideReminders();

        void showReminders(List<ReminderClass> reminders);

        /**
         * The id is a boxed Long, so a null id can reach implementations.
         */
        void setReminderEnabled(Long id, boolean enabled);
    }
}
