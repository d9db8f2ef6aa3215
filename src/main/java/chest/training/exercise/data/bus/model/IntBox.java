package chest.training.exercise.data.bus.model;

/**
 * Single mutable int; everyone holding the same instance sees changes.
 */
public final class IntBox {

  public int value;

  public IntBox(int value) {
    this.value = value;
  }
}
