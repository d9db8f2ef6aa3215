package chest.training.exercise.ui.action.contract;

import chest.training.exercise.ui.action.model.TrainingSummary;

/**
 * Model, presenter and UI roles for statistics, all built on BaseActionContract.
 */
public interface ActionStatisticsContract {
    interface ActionStatisticsView extends BaseActionContract.BaseActionView {

        void showContent();

        int getCourseCount();

        TrainingSummary getPresenter();

    }

    interface ActionStatisticsPresenter extends BaseActionContract.BaseActionPresenter<ActionStatisticsUi> {

        void showLoading();

        void hideLoading();

        int getTotalCount();

        void refreshStatistics();
    }

    interface ActionStatisticsUi extends BaseActionContract.BaseActionUi {

        void showTotalKcal(int kcal);

        void showContinuedDays(int day);

        /**
         * Today's time arrives already split into minute and second parts.
         */
        void showTodayTime(int min, int s);

        boolean isLoaded();

        /**
         * Receives the TrainingSummary whose values this UI shows.
         */
        void bindPresenter(TrainingSummary presenter);

    }

}
