package chest.training.exercise.data.bus.model;

/**
 * Posted after the system locale changed and the app's language and TTS were set up again.
 */
public final class LanguageChangedEvent {
}
