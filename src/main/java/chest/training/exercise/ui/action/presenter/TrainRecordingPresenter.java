package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.ui.action.contract.RecordContract.RecordPresenter;
import chest.training.exercise.ui.action.contract.RecordContract.RecordUi;
import chest.training.exercise.ui.action.contract.RecordContract.RecordView;
import chest.training.exercise.ui.action.interactor.ParticipateCoursePresenter;

public final class TrainRecordingPresenter extends BasePresenter<RecordUi, RecordView> implements RecordPresenter {
    @Override
    public final void start() {
        super.start();
        if (model != null) {
            // Attach, rebind and detach run in this fixed order on every start; initView repeats
            // only the detach.
            model.attachRecordView(getView());
            model.rebindRecordView(getView());
            model.detachRecordView(getView());
        }

    }

    @Override
    public final void initView() {
        if (model != null) {
            // Skipped when no model exists.
            model.detachRecordView(getView());
        }
    }

    @Override
    public final RecordView createModel() {
        return new ParticipateCoursePresenter();
    }
}
