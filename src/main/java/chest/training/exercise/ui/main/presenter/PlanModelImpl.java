/*
 * Reads plan data for the main screen from SportsCourseRepo, with the chosen level kept in the
 * GUIDE_PAGE preference. init may move GUIDE_PAGE to another level when the chosen one is
 * finished. getPlanDay builds one CourseItem per course of the stored level and marks each as
 * completed, current or upcoming. The update config is loaded and saved through UpdateConfig.
 */
package chest.training.exercise.ui.main.presenter;

import chest.training.exercise.R;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.CourseGroup;
import chest.training.exercise.data.model.CourseItem;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.update.UpdateConfig;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.main.contract.PlanContract;
import chest.training.exercise.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public final class PlanModelImpl implements PlanContract.PlanModel {
    @Override
    public void init() {
        int pageIndex = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        int firstCourseDays = SportsCourseRepo.getContinuousDays(0);
        int secondCourseDays = SportsCourseRepo.getContinuousDays(1);
        int thirdCourseDays = SportsCourseRepo.getContinuousDays(2);
        // when the selected plan is finished, move on to another unfinished one
        if (pageIndex == 0 && firstCourseDays == 30) {
            if (secondCourseDays != 30) {
                PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
            } else if (thirdCourseDays != 30) {
                PrefsManager.getInstance().putInt("GUIDE_PAGE", 2);
            }
        } else if (pageIndex == 1 && secondCourseDays == 30) {
            if (firstCourseDays != 30) {
                PrefsManager.getInstance().putInt("GUIDE_PAGE", 0);
            } else if (thirdCourseDays != 30) {
                PrefsManager.getInstance().putInt("GUIDE_PAGE", 2);
            }
        } else if (pageIndex == 2 && thirdCourseDays == 30) {
            if (firstCourseDays != 30) {
                PrefsManager.getInstance().putInt("GUIDE_PAGE", 0);
            } else if (secondCourseDays != 30) {
                PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
            }
        }
    }

    @Override
    public void saveConfig(UpdateModel data) {
        UpdateConfig.saveConfig(data);
    }

    @Override
    public void release() {
    }

    @Override
    public UpdateModel loadConfig() {
        return UpdateConfig.loadConfig();
    }

    @Override
    public SportsCourse getCourse(int pos, int day) {
        return SportsCourseRepo.findCourse(pos, day);
    }

    /**
     * 获取计划数据
     */
    @Override
    public CourseGroup getPlanDay() {
        int pageIndex = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        int pass = SportsCourseRepo.getContinuousDays(pageIndex);
        // The cap keeps one entry current: a count of 30 becomes 29, so index 29 is drawn as the
        // current day rather than as completed.
        pass = Math.min(pass, 29);
        List<SportsCourse> times = SportsCourseRepo.findByLevel(pageIndex);
        List<CourseItem> items = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            final SportsCourse day = times.get(i);
            CourseItem item = new CourseItem();
            item.course = day;
            item.dayIndex = i + 1;
            // Entries before pass are completed, the one at pass is current and later ones are
            // upcoming. With pass 5, indexes 0 to 4 are completed, 5 is current and locked, and 6
            // onward are upcoming.
            if (pass > i) {
                item.repeatCount = CourseItem.TYPE_REST;
                item.minutes = R.color.primary;
                item.seconds = R.drawable.ic_main_completes;
            } else if (pass < i) {
                //将来的动作
                item.repeatCount = CourseItem.TYPE_WARMUP;
                item.minutes = R.color.primary;
                item.seconds = R.drawable.ic_main_arrows_back;
            } else {
                item.repeatCount = CourseItem.TYPE_TRAIN;
                item.minutes = R.color.color_white;
                item.seconds = R.drawable.ic_main_arrows_white;
                item.locked = true;
            }
            // A course with no exercises is a rest day, and its icon replaces the one picked above
            // while its colour and repeatCount stay.
            if (day.getExercise().size() == 0) {
                item.seconds = R.drawable.ic_main_rest;
                item.done = true;
            }
            items.add(item);
        }
        CourseGroup group = new CourseGroup();
        group.index = SportsCourseRepo.getMainLevelIcon(pageIndex);
        // level holds the capped count, and count is the one-based level number.
        group.level = pass;
        group.count = pageIndex + 1;
        group.courseItems = items;
        return group;
    }
}
