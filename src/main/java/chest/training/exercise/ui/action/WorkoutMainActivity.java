/*
 * Runs a workout in a full-screen activity: it shows the fragment class that WorkoutState returns
 * for 1, loads pause and rest native ads and a completion interstitial, adds a banner when a
 * configured percent chance passes, and binds PlayerService for background music. The stage held
 * in WorkoutState decides whether leaving the screen pauses music, posts a notification or
 * re-enters immersive mode. Bus events either end the session (FinishEvent, EndWorkoutEvent) or
 * control the players (MusicCommandEvent). Fragments reach the ad helpers and banner slots through
 * the public fields.
 */
package chest.training.exercise.ui.action;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.backguard.lib.core.BackPressGuard;
import com.squareup.otto.Subscribe;

import java.io.IOException;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.BannerAd;
import chest.training.exercise.ads.InterstitialAd;
import chest.training.exercise.ads.NativeAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.EndWorkoutEvent;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.bus.model.MusicCommandEvent;
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.service.PlayerService;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.NotificationHelper;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.PrefsManager;

public class WorkoutMainActivity extends BaseActivity {
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    /**
     * The three slots are supplied by fragments, and the banner is shown in whichever of top or
     * bottom was set last.
     */
    public FrameLayout topContainer;
    public FrameLayout bottomContainer;
    public FrameLayout overlayContainer;
    /**
     * Stays null unless the percent-chance check in initView passed; isBannerReady treats null as
     * not ready.
     */
    public BannerAd bannerAdHelper;
    public NativeAd pauseAdHelper;
    public NativeAd restAdHelper;
    public InterstitialAd completeAdHelper;
    /**
     * Set true when the pause ad is shown or its close callback fires; restAdClosed is set only by
     * the rest ad's close callback.
     */
    public boolean pauseAdClosed;
    public boolean restAdClosed;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_workout_main;
    }

    /**
     * Shows the pause ad only once it has loaded; before that, nothing changes, including
     * pauseAdClosed.
     */
    public final void showPauseAd(ViewGroup viewGroup) {
        if (pauseAdHelper.isReady()) {
            pauseAdHelper.show(viewGroup);
            pauseAdClosed = true;
        }
    }

    /**
     * The bottom and overlay slots are emptied before the new top slot is made visible and handed
     * to the banner helper, so content placed there earlier is removed.
     */
    public final void setTopContainer(FrameLayout topContainer) {
        if (bottomContainer != null) {
            bottomContainer.removeAllViews();
        }
        if (overlayContainer != null) {
            overlayContainer.removeAllViews();
        }
        this.topContainer = topContainer;
        this.topContainer.setVisibility(View.VISIBLE);
        bannerAdHelper.show(this.topContainer);
    }

    /**
     * Same as setTopContainer, with the top and overlay slots emptied instead.
     */
    public final void setBottomContainer(FrameLayout bottomContainer) {
        if (topContainer != null) {
            topContainer.removeAllViews();
        }
        if (overlayContainer != null) {
            overlayContainer.removeAllViews();
        }
        this.bottomContainer = bottomContainer;
        this.bottomContainer.setVisibility(View.VISIBLE);
        bannerAdHelper.show(this.bottomContainer);
    }

    @Override
    protected final void initView() {
        checkNavigationBar(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first screen is whichever fragment class WorkoutState maps to 1, so changing that
        // mapping changes where the workout begins.
        navigateTo(WorkoutState.getInstance().getFragmentClass(1), false);
        completeAdHelper = new InterstitialAd(this, getResources().getStringArray(R.array.complete_inter));
        pauseAdHelper = new NativeAd(this, getResources().getStringArray(R.array.pause_native));
        // A loaded pause ad posts TYPE_SHOW_NATIVE so subscribers can display it; a failed load is
        // ignored.
        pauseAdHelper.load(new AdListener() {
            @Override
            public void onAdLoaded() {
                EventBus.post("TYPE_SHOW_NATIVE");
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
                pauseAdClosed = true;
            }
        });

        restAdHelper = new NativeAd(this, getResources().getStringArray(R.array.rest_native));
        // The rest ad's listener only records its close; a load or a failed load posts nothing.
        restAdHelper.load(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClosed() {
                restAdClosed = true;
            }
        });

        // The banner helper is created only when passesPercentChance returns true for
        // bannertrainingFrequency, so on other launches bannerAdHelper stays null.
        if (AdsConfigModel.passesPercentChance(ChestApplication.getAdConfig().bannertrainingFrequency)) {
            bannerAdHelper = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
            bannerAdHelper.load(new AdListener() {
                @Override
                public void onAdLoaded() {
                    EventBus.post("TYPE_SHOW_BANNER");
                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    @Override
    protected final void initData() {
    }

    /**
     * Otto subscriber for String events such as those posted above; it only logs them.
     */
    @Subscribe
    public void receive(String name) {
        Logger.log("closeFlag");
    }

    @Override
    public final void onHomeKeyPressed() {
        super.onHomeKeyPressed();
        // A notification is posted only when the stage is not 6 and a current action exists, and
        // its text names that action.
        if (WorkoutState.getInstance().stage != 6) {
            final SportsAction currentAction = WorkoutState.getInstance().currentAction;

            if (CommonUtils.isNotNull(currentAction)) {
                String actionName = SportsActionRepo.getActionName(currentAction.getActionId());
                // The pending intent targets this activity, so tapping the notification returns to
                // the workout, and onResume then cancels the notification.
                NotificationHelper.showNotificationWithType(WorkoutMainActivity.this, PendingIntent.getActivity(WorkoutMainActivity.this, 1,
                        new Intent(WorkoutMainActivity.this,
                                WorkoutMainActivity.class), 0), getString(R.string.notify_workout_stop_title),
                        getString(R.string.notify_workout_stop_text, actionName), 2, 1);
            }
        }
    }

    public final boolean isBannerReady() {
        if (bannerAdHelper != null) {
            return bannerAdHelper.isReady();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Once fragment state is saved, the session is torn down and the activity finishes
        // directly rather than going through fragment back handling. Otherwise BackPressGuard is
        // asked first, and the default back behaviour runs only when it returns false.
        if (getSupportFragmentManager().isStateSaved()) {
            SessionActionCache.getInstance().clearActions();
            WorkoutState.getInstance().reset();
            finish();
        } else {
            if (!BackPressGuard.intercept(this)) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected final void initPresenter() {
        // BIND_AUTO_CREATE starts PlayerService if needed; playerService stays null until
        // onServiceConnected, which is why onStop and onResume check it.
        bindService(new Intent(this, PlayerService.class), playerConnection, BIND_AUTO_CREATE);
    }

    private PlayerService playerService;
    private ServiceConnection playerConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            playerService = ((PlayerService.PlayerBinder) service).service;
            // MusicStatic defaults to true, so music starts on connect unless the preference was
            // stored as false.
            if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                playerService.startBgMusic();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            playerService = null;
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the bind in initPresenter.
        unbindService(playerConnection);
        super.onDestroy();
        // Clearing each listener drops the helper's reference to the anonymous callbacks, which
        // capture this activity, before destroy; the nulled field then makes isBannerReady return
        // false.
        if (bannerAdHelper != null) {
            bannerAdHelper.listener = null;
            bannerAdHelper.destroy();
            bannerAdHelper = null;
        }
        if (pauseAdHelper != null) {
            pauseAdHelper.listener = null;
            pauseAdHelper.destroy();
            pauseAdHelper = null;
        }
        if (restAdHelper != null) {
            restAdHelper.listener = null;
            restAdHelper.destroy();
            restAdHelper = null;
        }
        if (completeAdHelper != null) {
            completeAdHelper.listener = null;
            completeAdHelper.destroy();
            completeAdHelper = null;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // SHOW_PAUSE is posted each time fragments resume, including on return from the
        // background.
        EventBus.post("SHOW_PAUSE");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Music pauses on stop only if it is enabled, the service is bound, and the stage is
        // neither 6 nor 5; onResume restarts it under the same conditions.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)
                && playerService != null) {
            if (WorkoutState.getInstance().stage != 6 && WorkoutState.getInstance().stage != 5) {
                playerService.pauseBgMusic();
            }
        }
        // Speech stops on every stop, whatever the stage or the music setting.
        ChestApplication.getInstance().stopSpeaking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive mode is entered again on resume unless the stage is 6.
        if (WorkoutState.getInstance().stage != 6) {
            enterImmersive();
        }
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true) && playerService != null) {
            if (WorkoutState.getInstance().stage != 6 && WorkoutState.getInstance().stage != 5) {
                playerService.startBgMusic();
            }
        }
        NotificationHelper.cancelNotification(this);
        // The screen is kept on only while the activity is resumed; onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Subscribe
    public void onFinishReceive(FinishEvent eventModel) {
        SessionActionCache.getInstance().clearActions();
        WorkoutState.getInstance().reset();
        finish();
    }

    @Subscribe
    public void onMusicComEvent(MusicCommandEvent musicCommand) {
        Logger.log("onMusicComEvent", musicCommand.value);
        // 0 pauses and 1 starts background music, 2 rewinds it, 3 and 4 pause and resume the
        // time-up player, and 5 and 6 pause and resume the timer player; other values do nothing.
        // Each case reads playerService, which is set only once the service has connected.
        switch (musicCommand.value) {
            case 0:
                playerService.pauseBgMusic();
                break;
            case 1:
                playerService.startBgMusic();
                break;
            case 2: {
                // Rewind the background music to its start
                PlayerService service = playerService;
                if (service.bgMusicPlayer != null) {
                    try {
                        // A stopped MediaPlayer must be prepared again before seekTo or start; an
                        // IOException from prepare is only printed.
                        service.bgMusicPlayer.stop();
                        service.bgMusicPlayer.prepare();
                        service.bgMusicPlayer.seekTo(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                PlayerService service = playerService;
                // Checking isPlaying skips a pause on a player that is already paused and a start
                // on one that is already playing.
                if (service.timeUpPlayer != null && service.timeUpPlayer.isPlaying()) {
                    service.timeUpPlayer.pause();
                }
                break;
            }
            case 4: {
                PlayerService service = playerService;
                if (service.timeUpPlayer != null && !service.timeUpPlayer.isPlaying()) {
                    service.timeUpPlayer.start();
                }
                break;
            }
            case 5: {
                PlayerService service = playerService;
                if (service.timerPlayer != null && service.timerPlayer.isPlaying()) {
                    service.timerPlayer.pause();
                }
                break;
            }
            case 6: {
                PlayerService service = playerService;
                if (service.timerPlayer != null && !service.timerPlayer.isPlaying()) {
                    service.timerPlayer.start();
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe
    public void onEndWorkoutEvent(EndWorkoutEvent eventModel) {
        SessionActionCache.getInstance().clearActions();
        WorkoutState.getInstance().reset();
        finish();
    }
}
