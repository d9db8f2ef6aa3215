/*
 * Declares three statistics roles. The model side saves the finished course, awards points and
 * builds a TrainingSummary. The presenter shows the current time, saves and checks reminders and
 * awards points. The UI displays points, today's time, the summary and the reminder switch state.
 */
package chest.training.exercise.ui.action.contract;

import chest.training.exercise.ui.action.model.TrainingSummary;

public interface ActionStatisticsContract {
    interface ActionStatisticsView extends BaseActionContract.BaseActionView {

        void saveCompletedCourse();

        int awardPoints();

        TrainingSummary buildSummary();

    }

    interface ActionStatisticsPresenter extends BaseActionContract.BaseActionPresenter<ActionStatisticsUi> {

        void showCurrentTime();

        void saveReminder();

        int checkReminders();

        void awardPoints();
    }

    interface ActionStatisticsUi extends BaseActionContract.BaseActionUi {

        void setReminderVisibility(int visibility);

        void showPoints(int points);

        /**
         * Today's time arrives already split into hour and minute parts.
         */
        void showTodayTime(int hour, int minute);

        boolean isReminderChecked();

        void showSummary(TrainingSummary summary);

    }

}
