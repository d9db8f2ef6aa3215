package chest.training.exercise.data.bus.model;

/**
 * Single public mutable int, set by the constructor and changeable afterwards.
 */
public final class IntHolder {
  public int value;
  public IntHolder(int value) {
    this.value = value;
  }
}
