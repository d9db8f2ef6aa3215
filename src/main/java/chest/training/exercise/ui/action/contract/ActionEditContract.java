package chest.training.exercise.ui.action.contract;

import chest.training.exercise.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Edit roles, in which the presenter runs the workout timers and the UI shows their ticks.
 */
public interface ActionEditContract {
    interface ActionEditView extends BaseActionContract.BaseActionView {

    }

    interface ActionEditPresenter extends BaseActionContract.BaseActionPresenter<ActionEditUi> {
        void setProgressValues(ArrayList<SportsAction> actions);

        void startActionTimer(SportsAction action);

        /**
         * Counts down to the action and then speaks it; size is the number of actions.
         */
        void startReadyCountdown(SportsAction action, int size);

        void startElapsedTimer();

        void stopActionTimer();
    }

    interface ActionEditUi extends BaseActionContract.BaseActionUi {

        void speak(String text);

        void showReadyCountdown(int count);

        void onActionTick();

        void endReadyPhase();

        void showElapsedTime(String time);
    }
}
