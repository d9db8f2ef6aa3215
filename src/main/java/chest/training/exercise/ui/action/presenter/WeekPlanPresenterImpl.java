package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.ui.action.contract.WeekPlanContract.WeekPlanPresenter;
import chest.training.exercise.ui.action.contract.WeekPlanContract.WeekPlanUi;
import chest.training.exercise.ui.action.contract.WeekPlanContract.WeekPlanView;
import chest.training.exercise.ui.action.interactor.MakingTrainingPlansInteractor;

public final class WeekPlanPresenterImpl extends BasePresenter<WeekPlanUi, WeekPlanView> implements WeekPlanPresenter {
    @Override
    public final void start() {
        super.start();
        final WeekPlanView view = model;
        // The model is read without a null check, so it must exist once start runs.
        getView().showWeekPlan(view.getWeekPlan());
    }

    @Override
    public final void onDayPlanSelected(final int startDay, final int days) {
        // The selected start day and day count are passed unchanged to the model.
        model.saveWeekPlan(startDay, days);
    }

    @Override
    public final WeekPlanView createModel() {
        return new MakingTrainingPlansInteractor();
    }
}
