/*
 * Each model load is handed the RecordUi rather than returning a value, while the presenter
 * exposes only loadNextPage. Besides the summary, map and list views, the UI side declares a
 * loading flag and separate calls for empty and failed record loads.
 */
package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.model.WorkoutEntry;

import java.util.HashMap;
import java.util.List;

/**
 * Record roles, in which the model side loads the summary, the record map and pages of records
 * for the UI.
 */
public interface RecordContract {
    interface RecordView extends MvpContract.Model {
        void loadSummary(RecordUi recordUi);

        void loadNextPage(RecordUi recordUi);

        void loadRecordMap(RecordUi recordUi);
    }

    interface RecordPresenter extends MvpContract.Presenter<RecordUi> {
        void loadNextPage();
    }

    interface RecordUi extends MvpContract.BaseView {
        void showSummary(TrainingSummary summary);

        void setLoading(boolean loadingStatus);

        void showRecordMap(HashMap<String, CourseRecord> courseRecordHashMap);

        void showRecordList(List<WorkoutEntry> sportsCourses);

        void showEmptyRecords();

        void showRecordError();
    }
}
