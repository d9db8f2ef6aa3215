package chest.training.exercise.ui.health.widget;

/**
 * Posted once the dialog is laid out: focuses the weight field and shows the keyboard for it.
 */
final class ShowKeyboardRunnable implements Runnable {
    private final AddWeightDiaLog dialog;

    ShowKeyboardRunnable(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.mWeight.requestFocus() && dialog.inputManager != null) {
            dialog.inputManager.showSoftInput(dialog.mWeight, 0);
        }
    }
}
