/*
 * Flags describing the last dialog-close reason: the home key or recent apps.
 */
package chest.training.exercise.receiver;

public final class SystemDialogState {

    public boolean homeKeyPressed;

    public boolean recentAppsPressed;
}
