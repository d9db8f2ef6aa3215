package chest.training.exercise.data.bus.model;

/**
 * reminderId is a boxed Long and stays null until set; the ints start at 0.
 */
public final class StatsRecord {

  public Long reminderId;
  public int courseId;
  public int minute;
  public int hour;
}
