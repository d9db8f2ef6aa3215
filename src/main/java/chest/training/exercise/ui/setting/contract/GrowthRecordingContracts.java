/*
 * Declares the MVP interfaces for a paged list of vitality records. The presenter starts loading
 * with loadRecords. The model's loadNextPage receives the view so it can push results and list,
 * empty and load-more states to it directly.
 */
package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.VitalityRecord;

import java.util.List;

public interface GrowthRecordingContracts {
    /**
     * A model that gets the view passed in directly through loadNextPage.
     */
    interface GrowthRecordingModel extends MvpContract.Model {
        void loadNextPage(GrowthRecordingView view);
    }

    interface GrowthRecordingView extends MvpContract.BaseView {
        void showRecords(List<VitalityRecord> records);

        void setListVisible(boolean visible);

        void setEmptyState(boolean empty );

        void setLoadMoreEnabled(boolean flag);

        void markAllLoaded();

        void hideLoadMore();
    }

    interface GrowthRecordingPresenter extends MvpContract.Presenter<GrowthRecordingView> {
        void loadRecords();
    }
}
