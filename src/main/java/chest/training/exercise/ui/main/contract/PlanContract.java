/*
 * Groups the plan screen's interfaces. PlanView receives plan data, update prompts, dot
 * visibility, and rate and first-open calls. DayPresenter attaches to a PlanView and exposes plan,
 * course, rate and update-config calls. PlanModel loads and saves the update config and supplies
 * plan data.
 */
package chest.training.exercise.ui.main.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.CourseGroup;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.net.model.UpdateModel;

/**
 * 计划
 */
public interface PlanContract extends MvpContract {
    interface PlanView extends MvpContract.BaseView {

        //计划数据
        void showPlanDay(CourseGroup data);

        void showForceUpdate(UpdateModel update);

        void showOptionalUpdate(UpdateModel update);

        void setAboutUsDotVisible(boolean visible);

        void setMenuDotVisible(boolean visible);

        void onDailyFirstOpen();

        void showRateDialog();
    }

    interface DayPresenter extends MvpContract.Presenter<PlanView> {
        //计划数据
        CourseGroup getPlanDay();

        void checkTrainingRate();

        void loadUpdateConfig(boolean rateEnabled);

        SportsCourse getCourse(int level, int day);
    }

    /**
     * Data-access contract: it extends MvpContract.Model and PlanModelImpl
     * implements it.
     */
    interface PlanModel extends MvpContract.Model {
        UpdateModel loadConfig();

        void saveConfig(UpdateModel data);

        //计划数据
        CourseGroup getPlanDay();

        /**
         * PlanModelImpl passes pos on to SportsCourseRepo.findCourse as the plan level.
         */
        SportsCourse getCourse(int pos, int day);
    }
}
