package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;

import java.util.ArrayList;

/**
 * The model side queries a course's actions and saves a started course, and the presenter exposes
 * matching load and save calls.
 */
public interface CourseActionContract extends MvpContract {
    interface CourseActionView extends MvpContract.Model {

        ArrayList<SportsAction> queryActions(SportsCourse course);

        void saveStartedCourse(SportsCourse course);

    }

    interface CourseActionPresenter extends MvpContract.Presenter<CourseActionUi> {
        ArrayList<SportsAction> loadActions(SportsCourse course);

        void saveStartedCourse(SportsCourse course);

    }

    /**
     * Declares nothing beyond MvpContract.BaseView.
     */
    interface CourseActionUi extends MvpContract.BaseView {


    }
}
