/*
 * Backs the reminder list screen. It reads all reminders, writes their times and enabled flags,
 * and keeps each reminder's weekday details in step with its enabled flag. It also plays a test
 * phrase through the app's TTS; voicePlaying lets only one test run at a time. The delayed dialog
 * subscription it schedules is held in disposables, and release clears it together with the TTS
 * listener.
 */
package chest.training.exercise.ui.setting.presenter;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.local.gen.ReminderDetailDao;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.setting.contract.ReminderContracts;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.TtsManager;
import chest.training.exercise.util.TtsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReminderListModel implements ReminderContracts.ReminderModel {
    /**
     * True from the start of a test until the dialog step runs, 3 seconds after speak on success
     * or at once on TTS init failure; calls in that window do nothing.
     */
    boolean voicePlaying;
    /**
     * Holds the delayed dialog subscription so release can dispose it.
     */
    CompositeDisposable disposables;

    public ReminderListModel() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void init() {}

    @Override
    public final void playTestVoice(final ReminderContracts.ReminderView view) {
        if (!voicePlaying) {
            voicePlaying = true;
            final String testVoice = ChestApplication.getInstance().getString(R.string.personal_test_voice);
            Logger.debug("TTSManager", "=======playTestVoice=====>>>:");
            TtsUtils.applyLanguageSetting();
            ChestApplication.getInstance().initTts(new TtsManager.TtsListener() {
                @Override
                public final void onSuccess() {
                    Logger.debug("TTSManager", "=======onFinish=====>>>:");
                    ChestApplication.getInstance().speak(testVoice);
                    // Allows the next test 3 seconds after the voice started
                    final Disposable disposable = Flowable.just("").delay(3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                        public final void accept(final Object o) throws Exception {
                            // The flag is reset even when there is no view, so a later test can
                            // still start.
                            if (view != null) {
                                view.showTestVoiceDialog();
                            }
                            voicePlaying = false;
                        }
                    });
                    // Kept so release can cancel a dialog that is still waiting out its delay.
                    disposables.add(disposable);
                }

                @Override
                public final void onFailure() {
                    Logger.debug("TTSManager", "=======onError=====>>>:");
                    if (view != null) {
                        view.showTestVoiceDialog();
                    }
                    voicePlaying = false;
                }
            });
        }
    }

    /**
     * Disabling unchecks all the reminder's days, so it gives no notice. A null id throws on
     * unboxing. A null query result is left alone.
     */
    @Override
    public final void setReminderEnabled(final Long id, final boolean enabled) {
        if (enabled) {
            final long reminderId = id;
            // Both conditions must hold, so only this reminder's checked details are counted.
            final List<?> checkedDetails = ReminderDetailRepo.dao().queryBuilder().where(ReminderDetailDao.Properties.RemindId.eq(reminderId), ReminderDetailDao.Properties.IsChecked.eq(true)).build().list();
            // An enabled reminder without any checked day gets all its days checked
            if (checkedDetails != null && checkedDetails.size() == 0) {
                for (ReminderDetail detail : ReminderDetailRepo.findByReminderId(id.longValue())) {
                    detail.setIsChecked(true);
                    ReminderDetailRepo.dao().update(detail);
                }
            }
        } else {
            // Every detail row of the reminder is written back with its checked flag false, one
            // update per row.
            for (ReminderDetail detail : ReminderDetailRepo.findByReminderId(id)) {
                detail.setIsChecked(false);
                ReminderDetailRepo.dao().update(detail);
            }
        }
    }

    @Override
    public final void saveReminders(List<ReminderClass> reminderClasses) {
        for (ReminderClass reminderClass : reminderClasses) {
            // Only id, hour, minute, checked flag and course id are written for each reminder; an
            // empty list writes nothing.
            ReminderClassRepo.updateReminder(reminderClass.getId(), reminderClass.getHour(), reminderClass.getMinute(), reminderClass.getIsChecked(), reminderClass.getCourseId());
        }
    }

    @Override
    public final void release() {
        ChestApplication.getInstance();
        ChestApplication.clearTtsListener();
        // clear disposes any pending dialog timer but leaves the composite usable for later tests.
        this.disposables.clear();
    }

    @Override
    public final List<ReminderClass> provideReminders() {
        // Returns every stored reminder, with no filter.
        return ReminderClassRepo.loadAll();
    }
}
