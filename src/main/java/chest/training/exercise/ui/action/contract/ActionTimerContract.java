/*
 * Timer roles: an empty model role, a presenter that receives countdown seconds and the finish
 * event, and a UI that resets the timer and shows its seconds and label.
 */
package chest.training.exercise.ui.action.contract;

public interface ActionTimerContract {
    interface ActionTimerView extends BaseActionContract.BaseActionView {
    }

    interface ActionTimerPresenter extends BaseActionContract.BaseActionPresenter<ActionTimerUi> {
        void onCountdown(int seconds);

        void onTimerFinished();
    }

    interface ActionTimerUi extends BaseActionContract.BaseActionUi {
        void resetTimer();

        void setTimerSeconds(int seconds);

        void setTimerLabel(String labelRemaining);
    }
}
