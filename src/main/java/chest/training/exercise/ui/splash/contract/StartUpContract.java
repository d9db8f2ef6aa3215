package chest.training.exercise.ui.splash.contract;

import chest.training.exercise.base.MvpContract;

public interface StartUpContract {

    interface StartUpView extends MvpContract.BaseView {
        void closeScreen();

        /**
         * Loads and shows the opening ad, or reports it skipped to the presenter.
         */
        void startAdFlow();
    }

    interface StartUpPresenter extends MvpContract.Presenter<StartUpView> {
        void onAdShown();

        void onAdSkipped();
    }
}
