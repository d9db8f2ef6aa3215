/*
 * Empty marker type with no fields; its class is its content.
 */
package chest.training.exercise.data.bus.model;

public final class FinishEvent {
}
