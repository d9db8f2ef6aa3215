package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.WeekPlan;

/**
 * Built directly on MvpContract rather than BaseActionContract, so it has no refreshView.
 */
public interface WeekPlanContract {
    interface WeekPlanView extends MvpContract.Model {
        /**
         * Week and day together pick a single day of the plan.
         */
        void showDayPlan(int week, int day);

        WeekPlan getWeekPlan();
    }

    interface WeekPlanPresenter extends MvpContract.Presenter<WeekPlanUi> {
        void onDayPlanSelected(int week, int day);
    }

    interface WeekPlanUi extends MvpContract.BaseView {

        void showWeekPlan(WeekPlan weekPlan);
    }

}
