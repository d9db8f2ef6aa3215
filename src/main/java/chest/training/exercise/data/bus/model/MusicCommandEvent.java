/*
 * Carries one int, set in the constructor and publicly mutable.
 */
package chest.training.exercise.data.bus.model;

public final class MusicCommandEvent {

  public int value;

  public MusicCommandEvent(int value) {
    this.value = value;
  }
}
