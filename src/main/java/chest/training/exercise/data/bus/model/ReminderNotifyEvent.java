package chest.training.exercise.data.bus.model;

/**
 * Posted when a workout reminder comes due while the app is in the background.
 */
public final class ReminderNotifyEvent {
}
