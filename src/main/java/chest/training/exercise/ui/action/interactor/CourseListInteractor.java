/*
 * Feeds the course list screen from the record and course repositories. It supplies a summary
 * built with zero streak values, the full course list, and one course for each distinct course id
 * found among the stored records. init and release do nothing, so the query methods need no setup
 * and can be called in any order.
 */
package chest.training.exercise.ui.action.interactor;

import android.util.SparseArray;

import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.contract.CourseListContract;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.session.WeeklyStatsBuilder;

import java.util.ArrayList;
import java.util.List;

public final class CourseListInteractor implements CourseListContract.CourseListView {

    @Override
    public final void init() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final TrainingSummary getSummary() {
        // Zero is passed for both the current and the maximum streak, so this summary never
        // reflects the stored streak counters.
        return WeeklyStatsBuilder.buildWeeklyStats(0, 0);
    }

    @Override
    public final List<SportsCourse> getCompletedCourses() {
        SparseArray<CourseRecord> sparseArray = new SparseArray<>();
        // Every stored record is loaded, finished or not.
        List<CourseRecord> courseRecords = CourseRecordRepo.dao().queryBuilder().build().list();
        for (int i = 0; i < courseRecords.size(); i++) {
            CourseRecord record = courseRecords.get(i);
            // The long id is cast to int. For a key already present, append replaces the value, so
            // each course id keeps the last record met in the list.
            sparseArray.append((int) record.getCourseId(), record);
        }
        ArrayList<SportsCourse> sportsCourses = new ArrayList<>();
        // SparseArray iterates in ascending key order, so the courses come out sorted by course
        // id, one per id, each looked up with the type of the record kept for that id.
        for (int i = 0; i < sparseArray.size(); i++) {
            CourseRecord record = sparseArray.valueAt(i);
            sportsCourses.add(SportsCourseRepo.findCourse((int) record.getCourseId(), (int) record.getCourseType()));
        }
        return sportsCourses;
    }

    @Override
    public final List<SportsCourse> getPlannedCourses() {
        return SportsCourseRepo.loadAll();
    }
}
