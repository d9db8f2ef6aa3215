/*
 * Shows the reminder list together with the voice options. On each start it asks the presenter to
 * load reminders, and the results arrive through showReminders into a list that the activity owns
 * and gives to the adapter. Tapping a reminder, tapping the add button, or a change reported by
 * the adapter each sends the whole current list to the presenter; the first two then open the
 * reminder editor. The test, engine and voice data buttons only forward to presenter methods. The
 * presenter may call back into showTestVoiceDialog, which chains a second dialog when the user
 * declines, and a posted finish event closes the screen.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.ui.setting.adapter.ReminderAdapter;
import chest.training.exercise.ui.setting.contract.ReminderContracts;
import chest.training.exercise.ui.setting.dialog.TTSDialog;
import chest.training.exercise.ui.setting.presenter.ReminderListPresenter;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsUtils;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒语音选项.
 */
public class OptionVoiceActivity extends BaseMvpActivity implements ReminderContracts.ReminderView {


    @BindView(R.id.rv_reminder_list)
    RecyclerView mReminderRv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    /**
     * Refilled in place by showReminders rather than replaced. The item click listener looks
     * reminders up here by adapter position, so this list must match what the adapter shows.
     */
    List<ReminderClass> reminders;
    private ReminderAdapter adapter;

    /**
     * Created in the constructor, so it already exists when initView hands it to the adapter or
     * when showReminders fills it.
     */
    public OptionVoiceActivity() {
        reminders = new ArrayList<>();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, OptionVoiceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_option;
    }

    @Override
    protected void initView() {
        setupToolbar(mToolbar, R.string.common_setting);
        setStatusBarStyle(true);
        mReminderRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReminderAdapter();
        // The adapter gets the list at once, even while it is still empty; showReminders passes it
        // again once data arrives.
        adapter.setReminders(reminders);
        mReminderRv.setHasFixedSize(true);
        mReminderRv.setNestedScrollingEnabled(false);
        adapter.listener = new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemType, int position, View view) {

                // The position indexes straight into reminders, so this relies on the list holding
                // the same items, in the same order, as the adapter.
                openReminder(reminders.get(position).getId());
            }

        };
        // A change reported by the adapter sends the whole list to the presenter, not only the
        // item that changed.
        adapter.reminderListener = new ReminderAdapter.OnReminderChangedListener() {
            @Override
            public void onReminderChanged() {
                ((ReminderContracts.ReminderPresenter) presenter).updateReminders(reminders);
            }
        };
        mReminderRv.setAdapter(adapter);
    }

    /**
     * Hands the current list to the presenter before leaving, then opens the editor with the id
     * under KEY_REMINDER_ID. The add button calls this with -1.
     */
    public final void openReminder(long id) {
        ((ReminderContracts.ReminderPresenter) presenter).updateReminders(reminders);
        Intent intent = new Intent(this, WRemindActivity.class);
        intent.putExtra("KEY_REMINDER_ID", id);
        this.startActivity(intent);
    }

    @Override
    public void showReminders(List<ReminderClass> reminders) {
        // Clears and refills rather than reassigning, so the list referenced by the click listener
        // stays the same object. If this runs before initView, adapter is still null and only the
        // list is filled; initView then passes it to the adapter.
        this.reminders.clear();
        this.reminders.addAll(reminders);
        if (adapter != null) {
            adapter.setReminders(this.reminders);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return new ReminderListPresenter();
    }

    @Override
    public void showTestVoiceDialog() {

        // Positive answer enables TTS; negative disables it and offers to select or download a TTS engine.
        TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
        // The first dialog asks the user to confirm the test voice; the texts must be set before
        // showDialog is called.
        dialog.contentText = getString(R.string.personal_test_notice_content);
        dialog.okText = getString(R.string.common_dialog_positive_btn);
        dialog.cancelText = getString(R.string.common_dialog_negative_btn);
        dialog.okListener = new TTSDialog.ActionListener() {
            @Override
            public void onAction() {

                PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);

            }
        };

        // After false is stored, the follow-up depends on TtsUtils.isTtsInstalled. With an engine
        // installed, the user can open TTS settings or the voice data installer; without one, the
        // second dialog only offers the download page.
        dialog.cancelListener = new TTSDialog.ActionListener() {
            @Override
            public void onAction() {
                PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
                if (TtsUtils.isTtsInstalled()) {
                    TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
                    dialog.contentText = getString(R.string.personal_notice_select_engine_content);
                    dialog.okText = getString(R.string.personal_notice_select_engine_action);
                    dialog.cancelText = getString(R.string.personal_had_selected);
                    dialog.okListener = new TTSDialog.ActionListener() {
                        @Override
                        public void onAction() {
                            TtsUtils.openTtsSettings(OptionVoiceActivity.this);
                        }
                    };
                    // In this dialog the cancel button does not just close; it opens the voice
                    // data installer.
                    dialog.cancelListener = new TTSDialog.ActionListener() {
                        @Override
                        public void onAction() {
                            TtsUtils.openVoiceDataInstall(OptionVoiceActivity.this);
                        }
                    };
                    dialog.showDialog();

                } else {

                    TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
                    dialog.contentText = getString(R.string.personal_notice_download_engine_content);
                    dialog.okText = getString(R.string.personal_notice_download_engine_action);
                    dialog.cancelText = getString(R.string.personal_had_selected);
                    dialog.okListener = new TTSDialog.ActionListener() {
                        @Override
                        public void onAction() {
                            TtsUtils.openTtsPlayPage(OptionVoiceActivity.this);
                        }
                    };
                    // No cancelListener is set on this dialog, so only its ok button runs an
                    // action.
                    dialog.showDialog();
                }

            }
        };

        // The first dialog is shown only after both of its listeners are set, because the chained
        // dialogs are built inside cancelListener.
        dialog.showDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home arrow is handled as a back press; other items go to the default
                // handling.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Loading on every start, not only on creation, refreshes the list after returning from the
     * reminder editor.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((ReminderContracts.ReminderPresenter) presenter).loadReminders();
    }

    /**
     * This handler and the three below it only forward to presenter methods; any dialog comes back
     * through showTestVoiceDialog.
     */
    @OnClick(R.id.voice_option_test)
    public void onTestClick() {
        ((ReminderContracts.ReminderPresenter) presenter).playTestVoice();
    }

    @OnClick(R.id.voice_option_download_engine)
    public void onEngineDownloadClick() {
        ((ReminderContracts.ReminderPresenter) presenter).openEngineDownload();

    }

    @OnClick(R.id.voice_option_select_engine)
    public void onEngineSelectClick() {
        ((ReminderContracts.ReminderPresenter) presenter).openEngineSettings();
    }

    @OnClick(R.id.voice_option_download_data)
    public void onDataDownloadClick() {
        ((ReminderContracts.ReminderPresenter) presenter).openVoiceDataDownload();
    }

    @OnClick(R.id.add_reminders)
    public void onViewClicked() {
        openReminder(-1);
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        // Any posted FinishEvent closes this screen; the event's contents are not read.
        finish();
    }
}
