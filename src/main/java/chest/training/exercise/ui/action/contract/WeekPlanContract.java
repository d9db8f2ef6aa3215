package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.WeekPlan;

/**
 * Built directly on MvpContract rather than BaseActionContract, so it has no stopTimers.
 */
public interface WeekPlanContract {
    interface WeekPlanView extends MvpContract.Model {
        /**
         * The week starts on weekday startDay and plans days training days.
         */
        void saveWeekPlan(int startDay, int days);

        WeekPlan getWeekPlan();
    }

    interface WeekPlanPresenter extends MvpContract.Presenter<WeekPlanUi> {
        void onDayPlanSelected(int startDay, int days);
    }

    interface WeekPlanUi extends MvpContract.BaseView {

        void showWeekPlan(WeekPlan weekPlan);
    }

}
