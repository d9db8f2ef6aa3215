/*
 * Turns a finished workout into stored results through three calls that share the WorkoutState
 * singleton. buildSummary updates the current and best streak preferences and caches the weekly
 * summary. awardPoints saves a vitality record for each point source that yields points, may pay a
 * week-plan bonus once per plan, saves the week plan and returns the total. saveCompletedCourse
 * advances the stored progress for the course type, fills in the running CourseRecord's time and
 * calories, writes burnedCalories back into WorkoutState and marks today's DayRecord finished.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.DayRecordRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.DayRecord;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.data.model.WorkoutTime;
import chest.training.exercise.ui.action.contract.ActionStatisticsContract;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.session.WeeklyStatsBuilder;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.LevelTable;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Records the results of a finished workout: streak counters, vitality points, the week-plan bonus
 * and the completed course record. buildSummary must run before awardPoints, because
 * awardPoints reads summary.weekDaysTime.
 */
public final class ExerciseCompleteInteractor extends DefaultInteractor implements ActionStatisticsContract.ActionStatisticsView {
    /**
     * Holds null until buildSummary assigns it.
     */
    private TrainingSummary summary;

    @Override
    public final void init() {
        super.init();
    }

    @Override
    public final TrainingSummary buildSummary() {
        // Both counters default to 1 when they were never written.
        int continueDay = PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 1);
        int maxDay = PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 1);
        boolean hasYesterdayRecord = false;
        int yesterdayCount = 0;
        List recordList = CourseRecordRepo.loadRangeRecords();
        // Streak counters change only when the range query returns exactly one record. A null,
        // empty or larger result keeps the stored values and passes a yesterdayCount of 0 to the
        // summary.
        if (recordList != null && recordList.size() == 1) {
            hasYesterdayRecord = true;
        }
        if (hasYesterdayRecord) {
            boolean isContinue = CourseRecordRepo.hasRecentRecords();
            yesterdayCount = 1;
            // When recent records exist the streak extends, so a stored 3 becomes 4 and
            // MAX_CONTINUE_DAY is raised to 4 if it was lower. Otherwise the streak restarts at 1.
            if (isContinue) {
                yesterdayCount = continueDay + 1;
                if (maxDay < yesterdayCount) {
                    maxDay = yesterdayCount;
                }
            }
            // The counters are persisted only on this branch.
            PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", yesterdayCount);
            PrefsManager.getInstance().putInt("MAX_CONTINUE_DAY", maxDay);
        }
        this.summary = WeeklyStatsBuilder.buildWeeklyStats(yesterdayCount, maxDay);
        // todayFirst is true exactly when the single-record branch ran.
        this.summary.todayFirst = hasYesterdayRecord;
        return this.summary;
    }

    @Override
    public final int awardPoints() {
        // Every vitality record saved in this call shares this one timestamp.
        long currentTime = System.currentTimeMillis();
        // elapsedSeconds is in seconds (see saveCompletedCourse), and integer division drops partial
        // minutes. For example, 179 s gives 2 minutes and 20 points. Under 60 s gives 0, and no
        // sport record is saved.
        int sportTime = WorkoutState.getInstance().elapsedSeconds / 60;
        int sportPoint = sportTime * 10;
        // The text is formatted even for 0 minutes, so it still appears in the logged title.
        String stringSport = DisplayUtils.getFormattedString(R.string.exp_type_sport_time, Integer.valueOf(sportTime));
        if (sportTime != 0) {
            VitalityRecordRepo.save(new VitalityRecord().setDate(new Date(currentTime)).setTime(currentTime).setTitle(stringSport).setGrowth(sportPoint));
        }
        // The completion record of 5 points is saved on every call, with no condition.
        int courseCompletePoint = 5;
        String stringComplete = ChestApplication.getInstance().getString(R.string.exp_type_complete_workout);
        VitalityRecordRepo.save(new VitalityRecord().setDate(new Date(currentTime)).setTime(currentTime).setTitle(stringComplete).setGrowth(courseCompletePoint));
        int extraDay = WorkoutState.getInstance().continuousDays;
        // Each continuousDays unit is worth 10 points. A record is saved only when the count is
        // non-zero.
        int day10Point = extraDay * 10;
        String stringExtra = DisplayUtils.getFormattedString(R.string.exp_type_keep_day, Integer.valueOf(extraDay));
        if (extraDay != 0) {
            VitalityRecordRepo.save(new VitalityRecord().setDate(new Date(currentTime)).setTime(currentTime).setTitle(stringExtra).setGrowth(day10Point));
        }
        // This copy is used only in the logged point text.
        int showDay10Point = day10Point;
        int weekPlanPoint = 0;
        String stringWeek = "";
        // The plan is dereferenced below without a null check, so findByDeviceId must return a plan.
        WeekPlan weekPlan = WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
        // The bonus branch runs only when the week goal was reached and the plan's vitality flag
        // is still false. The flag is set at the end of the branch, so the bonus is paid at most
        // once until saveWeekPlan clears the flag again.
        if (WorkoutState.getInstance().weekGoalReached && !weekPlan.isVitality()) {
            List<Long> weekDays = this.summary.weekDaysTime;
            // The range runs from the first to the last entry of the week day times built in
            // buildSummary.
            List<DayRecord> recordList = DayRecordRepo.loadBetween(new Date(((Long) weekDays.get(0)).longValue()), new Date(((Long) weekDays.get(weekDays.size() == 0 ? 0 : weekDays.size() - 1)).longValue()));
            int continueCount = 0;
            // continueCount counts the days in the range that were already marked vitality before
            // this run. Finished days are then marked, and every day in the range is written back.
            for (int i = 0; i < recordList.size(); i++) {
                DayRecord record = recordList.get(i);
                if (record.isVitality()) {
                    continueCount++;
                }
                if (record.isFinish()) {
                    record.setVitality(true);
                }
                DayRecordRepo.dao().update(record);
            }
            Logger.debug("ExerciseCompleteInteractor", "=====dayRecords========>>>:" + recordList);
            int keepDay = weekPlan.getDays();
            // With no day already marked, the full level points for the plan's day count are paid.
            weekPlanPoint = LevelTable.getLevelPoints(keepDay);
            if (continueCount != 0) {
                // The bonus shrinks for days that were already marked. If the level points are 50
                // for a 4-day plan and 1 day was marked, it becomes ceil(50 * 3 / 4) = 38. When
                // continueCount reaches keepDay the bonus is 0 or less, and nothing is saved.
                weekPlanPoint = (int) Math.ceil((((double) weekPlanPoint) * ((double) (keepDay - continueCount))) / ((double) keepDay));
            }
            if (weekPlanPoint > 0) {
                stringWeek = ChestApplication.getInstance().getString(R.string.exp_type_complete_week_target);
                VitalityRecordRepo.save(new VitalityRecord().setDate(new Date(currentTime)).setTime(currentTime).setTitle(stringWeek).setGrowth(weekPlanPoint));
                // finishTimes counts only the weeks whose bonus was actually paid.
                weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
            }
            // The plan is flagged even when the bonus came out at 0, so this week cannot pay
            // again.
            weekPlan.setVitality(true);
        }
        Logger.debug("ExerciseCompleteInteractor", "=====updateWeekPlan========>>>:" + weekPlan);
        // The plan is saved on every call, whether or not the bonus branch ran.
        WeekPlanRepo.save(weekPlan);
        // For 179 s, 2 continuous days and no bonus, the total is 20 + 5 + 20 + 0 = 45.
        int totalPoint = sportPoint + courseCompletePoint + day10Point + weekPlanPoint;
        // titleText and expText are built only for the log lines below.
        String titleText = stringSport + "\n\n" + stringComplete + "\n\n" + stringExtra + "\n\n" + stringWeek;
        String expText = sportPoint + " " + courseCompletePoint + " " + showDay10Point + " " + weekPlanPoint + " " + totalPoint;
        Logger.info("WorkoutComplete Title == ", titleText);
        Logger.info("WorkoutComplete Exp == ", expText);
        return totalPoint;
    }

    @Override
    public final void saveCompletedCourse() {
        SportsCourse course = WorkoutState.getInstance().course;
        int courseId = course.getCourseId();
        // For each course type the stored progress only grows, to courseId + 1. Finishing course 4
        // raises a stored 3 to 5 and leaves a stored 6 as it is.
        if (SportsCourseRepo.getContinuousDays(course.getCourseType()) < courseId + 1) {
            SportsCourseRepo.saveContinuousDays(course.getCourseType(), courseId + 1);
        }
        // This reads the record that ExerciseCourseInteractor.saveStartedCourse placed in
        // WorkoutState, so that call must come first. The record is used here without a null
        // check.
        CourseRecord courseRecord = WorkoutState.getInstance().courseRecord;
        // elapsedSeconds is in seconds, and the record stores milliseconds.
        courseRecord.setTime(((long) WorkoutState.getInstance().elapsedSeconds) * 1000);
        // With floating-point division, a courseSeconds of 0 yields NaN or infinity. That case falls
        // back to courseCalories rounded up.
        double calculateCalories = ((double) WorkoutState.getInstance().courseCalories / WorkoutState.getInstance().courseSeconds) * WorkoutState.getInstance().elapsedSeconds;
        String str = "Calories == " + calculateCalories;
        Logger.info("WorkoutComplete -- calculateCalories", str);
        if (Double.isNaN(calculateCalories) || Double.isInfinite(calculateCalories)) {
            // burnedCalories and the stored calories always receive the same rounded-up value.
            WorkoutState.getInstance().burnedCalories = (int) Math.ceil(WorkoutState.getInstance().courseCalories);
            calculateCalories = (double) ((int) Math.ceil(WorkoutState.getInstance().courseCalories));
        } else {
            // For 100 calories over a 600 s course with 250 s elapsed, the result is 41.67, which
            // is stored as 42.
            WorkoutState.getInstance().burnedCalories = (int) Math.ceil(calculateCalories);
            calculateCalories = (double) ((int) Math.ceil(calculateCalories));
        }
        courseRecord.setCalories((int) calculateCalories);
        courseRecord.setCourseType(courseRecord.getCourseType());
        courseRecord.setFinish(true);
        WorkoutState.getInstance().courseRecord = courseRecord;
        // The record now holds the finished flag, the elapsed time and the calories.
        CourseRecordRepo.saveOrUpdate(courseRecord);
        WorkoutTime workoutTime = new WorkoutTime();
        // Only the hour of day is kept for this workout.
        workoutTime.setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        // Today's DayRecord, dated at midnight, is marked finished and gets this hour in its list.
        List<DayRecord> todayRecords = DayRecordRepo.loadBetween(DateUtils.getRangeStart(), DateUtils.getRangeEnd());
        // If the range holds several records, only the first is updated. If it holds none, a new
        // record is created.
        DayRecord dayRecord = todayRecords.isEmpty() ? new DayRecord() : todayRecords.get(0);
        dayRecord.setDate(DateUtils.getToday());
        dayRecord.setFinish(true);
        // A null hour list is replaced with an empty one. Each completion appends one entry, so
        // two workouts in the same hour add two entries.
        List<WorkoutTime> hourList = dayRecord.getHourList() == null ? new ArrayList<WorkoutTime>() : dayRecord.getHourList();
        hourList.add(workoutTime);
        dayRecord.setHourList(hourList);
        DayRecordRepo.dao().insertOrReplace(dayRecord);
    }
}
