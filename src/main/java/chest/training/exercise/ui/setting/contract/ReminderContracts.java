/*
 * Declares the MVP interfaces for the reminder list. The presenter loads and updates reminders and
 * opens voice-engine or voice-data screens. The model supplies and saves the list, toggles a
 * reminder by its Long id, and plays the test voice with the view passed in.
 */
package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.ReminderClass;

import java.util.List;

public interface ReminderContracts {
    interface ReminderView extends MvpContract.BaseView {
        void showReminders(List<ReminderClass> reminders);

        void showTestVoiceDialog();
    }

    interface ReminderPresenter extends MvpContract.Presenter<ReminderView> {
        void updateReminders(List<ReminderClass> reminders);

        void playTestVoice();

        void openEngineDownload();

        void openEngineSettings();

        void loadReminders();

        void openVoiceDataDownload();
    }

    interface ReminderModel extends MvpContract.Model {
        void playTestVoice(ReminderView view);

        List<ReminderClass> provideReminders();

        void saveReminders(List<ReminderClass> reminders);

        /**
         * The id is a boxed Long, so callers can pass null.
         */
        void setReminderEnabled(Long id, boolean enabled);
    }
}
