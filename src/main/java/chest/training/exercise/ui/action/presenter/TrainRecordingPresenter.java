/*
 * Feeds the training record screen by passing the current view into each model call, so the
 * presenter only chooses which loads run and when.
 */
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
            // The summary, the record map and a page load in this order on every start; loadNextPage
            // repeats only the page load.
            model.loadSummary(getView());
            model.loadRecordMap(getView());
            model.loadNextPage(getView());
        }

    }

    @Override
    public final void loadNextPage() {
        // Without a model, both start and loadNextPage do nothing, so no page is requested.
        if (model != null) {
            model.loadNextPage(getView());
        }
    }

    @Override
    public final RecordView createModel() {
        // A ParticipateCoursePresenter serves as this presenter's RecordView model.
        return new ParticipateCoursePresenter();
    }
}
