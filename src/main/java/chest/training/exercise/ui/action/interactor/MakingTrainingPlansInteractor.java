/*
 * Keeps the device's week plan. init loads it by device id, and saveWeekPlan rewrites its
 * seven-day window, start day and target day count, clears its vitality and notify flags and
 * increments createTimes before saving it. init must run before saveWeekPlan or getWeekPlan,
 * because both use the cached plan and neither checks it for null.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.contract.WeekPlanContract;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.Logger;

import java.util.Calendar;

public final class MakingTrainingPlansInteractor implements WeekPlanContract.WeekPlanView {
    private WeekPlan weekPlan;

    @Override
    public final void init() {
        this.weekPlan = WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
    }

    @Override
    public final void saveWeekPlan(int startDay, int days) {
        // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayOfWeek ranges
        // from 0 for Sunday to 6 for Saturday.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // start of the current week (Sunday)
        long time = DateUtils.getToday().getTime() - dayOfWeek * 86400000L;
        long initDate;
        // A start day already reached this week anchors the window in this week, and a later start
        // day anchors it in the previous week, so the window always contains today. On a Wednesday
        // (3) with startDay 5, initDate is last Friday's midnight.
        if (startDay <= dayOfWeek) {
            initDate = startDay * 86400000L + time;
        } else {
            initDate = startDay * 86400000L + time - 604800000L;
        }
        // The window ends one millisecond before the same weekday a week later.
        long currentDate = (initDate + 604800000) - 1;
        getWeekPlan().setStartTime(initDate);
        getWeekPlan().setEndTime(currentDate);
        getWeekPlan().setStartDay(startDay);
        getWeekPlan().setDays(days);
        // Clearing vitality allows awardPoints to pay the week bonus again for the new window.
        getWeekPlan().setVitality(false);
        getWeekPlan().setNotify(false);
        // createTimes counts how many times the plan has been saved through this method.
        getWeekPlan().setCreateTimes(getWeekPlan().getCreateTimes() + 1);
        Logger.debug("MakingTrainingPlansInteractor", "=====updateWeekPlan========>>>:" + getWeekPlan());
        WeekPlanRepo.save(getWeekPlan());
    }

    @Override
    public final void release() {
    }

    @Override // chest.training.exercise.ui.action.contract.WeekPlanContract.WeekPlanView
    public final WeekPlan getWeekPlan() {
        return this.weekPlan;
    }
}
