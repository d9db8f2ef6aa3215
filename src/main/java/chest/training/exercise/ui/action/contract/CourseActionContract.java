package chest.training.exercise.ui.action.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;

import java.util.ArrayList;

/**
 * The model side queries a course's actions and deletes courses, and the presenter exposes
 * matching load and remove calls.
 */
public interface CourseActionContract extends MvpContract {
    interface CourseActionView extends MvpContract.Model {

        ArrayList<SportsAction> queryActions(SportsCourse course);

        void deleteCourse(SportsCourse course);

    }

    interface CourseActionPresenter extends MvpContract.Presenter<CourseActionUi> {
        ArrayList<SportsAction> loadActions(SportsCourse course);

        void removeCourse(SportsCourse course);

    }

    /**
     * Declares nothing beyond MvpContract.BaseView.
     */
    interface CourseActionUi extends MvpContract.BaseView {


    }
}
