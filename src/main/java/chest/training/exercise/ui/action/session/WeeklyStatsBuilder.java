/*
 * Builds a `TrainingSummary` from every stored course record and this device's week plan. It
 * counts the distinct days that have a finished course and sums calories and time over all
 * records. It then lays out seven date slots for the plan week that contains today, starting on
 * the plan's start day, and fills each slot with that day's finished record or null.
 */
package chest.training.exercise.ui.action.session;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class WeeklyStatsBuilder {

    /**
     * 构建每周训练统计摘要
     */
    public static TrainingSummary buildWeeklyStats(int continuousDays, int continuousMaxDays) {
        List<CourseRecord> loadAll = CourseRecordRepo.loadAll();
        int planStartDay = 0;
        WeekPlan planByTemplate = WeekPlanRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
        int weekDays = planByTemplate.getDays();
        planStartDay = planByTemplate.getStartDay();

        // The map is keyed by formatted date, so a later finished record on the same day
        // overwrites an earlier one, and its size is the number of distinct days trained.
        LinkedHashMap<String, CourseRecord> dayMap = new LinkedHashMap<>();
        long kacal = 0;//总千卡数
        long totalTime = 0;//总时长
        for (int i = 0; i < loadAll.size(); i++) {
            CourseRecord courseRecord = loadAll.get(i);
            boolean isFinish = courseRecord.getIsFinish();
            if (isFinish) {
                String dateStr = DateUtils.formatDate(courseRecord.getDate());
                dayMap.put(dateStr, courseRecord);//每个完成的课程都有日期作为key值，若为null则代表当天未训练
            }
            //总锻炼时间，卡路里
            totalTime += courseRecord.getTime();
            kacal += courseRecord.getCalories();
        }
        TrainingSummary trainingSummary = new TrainingSummary();
        trainingSummary.totalDays = dayMap.size() + "";
        trainingSummary.currentDayKca = kacal + "";
        // Milliseconds are converted to whole minutes with truncation, for example 150000 ms gives
        // "2".
        trainingSummary.currentDayTime = (int) (totalTime / 60 / 1000) + "";

        //本周七天的日期list
        ArrayList<Long> msgTimes = new ArrayList<Long>();
        Calendar calendar = Calendar.getInstance();
        // `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, so `index` is 0 on Sunday and 6
        // on Saturday.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Long preTime = DateUtils.getToday().getTime() - (1000 * 3600 * 24 * index);// 获取本周日的时间
        long weekStart = 0;
        // The week starts on the latest plan start day not after today. For example, on a Tuesday
        // (index 2) with start day 1 it starts this Monday, and with start day 4 it starts on last
        // week's Thursday. For start days 0 to 6, these int products stay within int range.
        if (planStartDay <= index) {
            weekStart = planStartDay * (1000 * 3600 * 24) + preTime;
        } else {
            weekStart = planStartDay * (1000 * 3600 * 24) + preTime - (1000 * 3600 * 24 * 7);
        }
        ArrayList<CourseRecord> courseRecords = new ArrayList<>();
        // Slot j is the date weekStart plus j days, and a slot with no finished record holds null.
        for (int j = 0; j < 7; j++) {
            long msgTime = weekStart + j * (1000 * 3600 * 24);
            String dateStr = DateUtils.formatDate(new Date(msgTime));
            courseRecords.add(dayMap.get(dateStr));//如果没有则添加null
            msgTimes.add(msgTime);
        }

        trainingSummary.startDay = planStartDay;//本周开始日
        trainingSummary.weekDays = weekDays;
        trainingSummary.courseRecords = courseRecords;
        trainingSummary.weekDaysTime = msgTimes;
        trainingSummary.continuousDays = continuousDays + "";
        trainingSummary.continuousMaxDays = continuousMaxDays + "";
        Logger.logObject(trainingSummary);
        return trainingSummary;
    }
}
