package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.ui.setting.contract.GrowthRecordingContracts;

public final class VitalityPresenter extends BasePresenter<GrowthRecordingContracts.GrowthRecordingView, VitalityModel> implements GrowthRecordingContracts.GrowthRecordingPresenter {
    /**
     * start and loadRecords both ask for the next page. VitalityModel ignores the call while
     * a load is running, so repeats don't stack. A null model is skipped.
     */
    @Override
    public final void start() {
        super.start();
        if (model != null) {
            model.loadNextPage(getView());
        }
    }
    @Override
    public final void loadRecords() {
        if (model != null) {
            model.loadNextPage(getView());
        }
    }

    @Override
    public final VitalityModel createModel() {
        return new VitalityModel();
    }
}
