/*
 * Starts a workout and loads its exercises. saveStartedCourse stores an unfinished CourseRecord
 * with zero time and calories and also places it in WorkoutState, where
 * ExerciseCompleteInteractor.saveCompletedCourse later fills in time, calories and the finished
 * flag. queryActions turns a course's exercise items into SportsAction objects that carry the time
 * and rest set for that course. init and release do nothing.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.local.gen.SportsActionDao;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.model.SportsItem;
import chest.training.exercise.ui.action.contract.CourseActionContract;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public final class ExerciseCourseInteractor implements CourseActionContract.CourseActionView {

    @Override
    public final void init() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void saveStartedCourse(SportsCourse course) {
        // Any exception is caught and dropped without a trace. Because WorkoutState receives the
        // record before CourseRecordRepo.save, a save that throws still leaves the record in
        // WorkoutState.
        try {
            CourseRecord courseRecord = new CourseRecord();
            courseRecord.setDate(new Date(System.currentTimeMillis()));
            courseRecord.setDateTime(System.currentTimeMillis());
            courseRecord.setCourseId(course.getCourseId());
            courseRecord.setName(SportsCourseRepo.getCourseName(course.getCourseType()));
            courseRecord.setCourseType(course.getCourseType());
            courseRecord.setTime(0);
            courseRecord.setCalories(0);
            courseRecord.setFinish(false);
            WorkoutState.getInstance().courseRecord = courseRecord;
            CourseRecordRepo.save(courseRecord);
        } catch (Exception unused) {
        }
    }

    @Override
    public final ArrayList<SportsAction> queryActions(SportsCourse course) {
        ArrayList<SportsAction> actions = new ArrayList<>();
        // A null course or an empty exercise list returns an empty list.
        if (CommonUtils.isNotNull(course) && CommonUtils.isNotEmptyCollection(course.getExercise())) {
            for (SportsItem sportsItem : course.getExercise()) {
                // Each item's action is fetched by action id with unique(). The item's time and
                // rest are then applied to it, and actions are added in the course's exercise
                // order, one per item, even when ids repeat.
                SportsAction action = SportsActionRepo.dao().queryBuilder().where(SportsActionDao.Properties.ActionId.eq(Integer.valueOf(sportsItem.getActionId()))).build().unique();
                action.setTime(sportsItem.getTime());
                action.setRest(sportsItem.getRest());
                actions.add(action);
            }
        }
        return actions;
    }
}
