/*
 * Turns reminder screen actions into model calls and TTS screens. Reminders are loaded and saved
 * through ReminderListModel, while the engine, settings and voice-data pages are opened through
 * TtsUtils. The test voice is handed to the model with the current view, which the model uses
 * later to show its dialog.
 */
package chest.training.exercise.ui.setting.presenter;

import android.widget.Toast;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.ui.setting.contract.ReminderContracts;
import chest.training.exercise.util.TtsUtils;

import java.util.List;

public final class ReminderListPresenter extends BasePresenter<ReminderContracts.ReminderView, ReminderListModel> implements ReminderContracts.ReminderPresenter {
    /**
     * Times are written first, then each enabled reminder with no checked day gets all its days
     * checked, and each disabled one has its days unchecked.
     */
    @Override
    public final void updateReminders(final List<ReminderClass> list) {
        // Runs before the enable loop, so each reminder's time is stored before its days are
        // adjusted.
        model.saveReminders(list);
        for (ReminderClass reminderClass : list) {
            model.setReminderEnabled(reminderClass.getId(), reminderClass.getIsChecked());
        }
    }
    @Override
    public final void detachView() {
        super.detachView();
    }

    @Override
    public final void playTestVoice() {
        // With no model there is no voice and no dialog.
        if (model != null) {
            // The view is read now and kept by the model's callbacks, which check it for null
            // before showing the dialog.
            model.playTestVoice(getView());
        }
    }
    @Override
    public final void openEngineDownload() {
        TtsUtils.openTtsPlayPage(getContext());
    }

    @Override
    public final ReminderListModel createModel() {
        return new ReminderListModel();
    }

    @Override
    public final void openEngineSettings() {
        TtsUtils.openTtsSettings(getContext());
    }
    @Override
    public final void openVoiceDataDownload() {
        // Voice data needs an installed engine, so without one the user gets a short notice and is
        // sent to the engine's store page instead.
        if (!TtsUtils.isTtsInstalled()) {
            Toast.makeText(getContext(), ChestApplication.getInstance().getString(R.string.personal_install_tts_notice), Toast.LENGTH_SHORT).show();
            TtsUtils.openTtsPlayPage(getContext());
        }
        else {
            TtsUtils.openVoiceDataInstall(getContext());
        }
    }

    @Override
    public final void loadReminders() {
        getView().showReminders(model.provideReminders());
    }
}
