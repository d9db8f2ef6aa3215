/*
 * Holds the values a training summary screen displays, with counts and times already formatted as
 * strings. Only toString() has behaviour, and it lists every field for logging.
 */
package chest.training.exercise.ui.action.model;

import chest.training.exercise.data.model.CourseRecord;

import java.util.List;

public final class TrainingSummary {

  public boolean todayFirst;
  public String totalDays;
  public String currentDayTime;
  public String currentDayKca;
  /**
   * These two start as "0"; the other string fields start as null until filled.
   */
  public String continuousDays = "0";
  public String continuousMaxDays = "0";

  public int startDay;
  public int weekDays;
  /**
   * The list is stored as given and not copied, so later changes to the caller's list show up
   * here.
   */
  public List<CourseRecord> courseRecords;
  public List<Long> weekDaysTime;

  @Override
  public final String toString() {
    // The label printed for todayFirst is isTodayFirst.
    return "TrainingSummary{" +
        "isTodayFirst=" + todayFirst +
        ", totalDays='" + totalDays + '\'' +
        ", currentDayTime='" + currentDayTime + '\'' +
        ", currentDayKca='" + currentDayKca + '\'' +
        ", continuousDays='" + continuousDays + '\'' +
        ", continuousMaxDays='" + continuousMaxDays + '\'' +
        ", startDay=" + startDay +
        ", weekDays=" + weekDays +
        ", courseRecords=" + courseRecords +
        ", weekDaysTime=" + weekDaysTime +
        '}';
  }
}
