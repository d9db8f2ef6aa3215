package chest.training.exercise.ui.action.contract;

import chest.training.exercise.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Edit roles, in which the presenter manages the action list and the UI manages the input fields.
 */
public interface ActionEditContract {
    interface ActionEditView extends BaseActionContract.BaseActionView {

    }

    interface ActionEditPresenter extends BaseActionContract.BaseActionPresenter<ActionEditUi> {
        void setActions(ArrayList<SportsAction> actions);

        void addAction(SportsAction cachedAction);

        /**
         * Inserts at currentPosition, whereas addAction appends.
         */
        void addActionAt(SportsAction cachedAction, int currentPosition);

        void clearActions();

        void refreshActions();
    }

    interface ActionEditUi extends BaseActionContract.BaseActionUi {

        void setTitle(String title);

        void setDuration(int duration);

        void clearInput();

        void hideKeyboard();

        void setDescription(String imageDescription);
    }
}
