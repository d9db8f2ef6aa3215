/*
 * Holds an int state alongside three non-final static values 0, 1, 2.
 */
package chest.training.exercise.data.bus.model;

public final class StateFlags {

  public static int STATE_IDLE = 0;
  public static int STATE_ACTIVE = 1;
  public static int STATE_PAUSED = 2;

  public int state;
}
