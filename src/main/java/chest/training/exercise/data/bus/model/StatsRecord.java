package chest.training.exercise.data.bus.model;

/**
 * timestamp is a boxed Long and stays null until set; the ints start at 0.
 */
public final class StatsRecord {

  public Long timestamp;
  public int index;
  public int total;
  public int count;
}
