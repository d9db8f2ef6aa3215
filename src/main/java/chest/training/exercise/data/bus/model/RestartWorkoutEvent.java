/*
 * Carries one int, set in the constructor and publicly mutable.
 */
package chest.training.exercise.data.bus.model;

public final class RestartWorkoutEvent {
  public int value;
  public RestartWorkoutEvent(int value) {
    this.value = value;
  }
}
