/*
 * Course list roles. The model side supplies the training summary and the completed and planned
 * course lists. The presenter looks up a course by position and refreshes week progress or
 * completed courses. The UI shows each of these, plus a level-up carrying its level.
 */
package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.model.TrainingSummary;

import java.util.List;

public interface CourseListContract {
    interface CourseListView extends MvpContract.Model {
        TrainingSummary getSummary();

        List<SportsCourse> getCompletedCourses();

        List<SportsCourse> getPlannedCourses();
    }

    interface CourseListUi extends MvpContract.BaseView {
        void showLevelUp(int level);

        void showSummary(TrainingSummary summary);

        void showCompletedCourses(List<SportsCourse> courses);

        void showPlannedCourses(List<SportsCourse> courses);

    }

    interface CourseListPresenter extends MvpContract.Presenter<CourseListUi> {
        SportsCourse getCourseAt(int position);

        void refreshWeekProgress();

        void loadCompletedCourses();
    }
}
