/*
 * Runs the rest countdown between workout actions. initView reads the rest length and the next
 * action from WorkoutState. initData starts the presenter countdown and the circular view's
 * animation from the same seconds, then fills in the next-action text, image, music icon and an
 * optional native ad. remainingTime follows the presenter's setTimerSeconds calls, and add-time
 * and resume restart both countdowns from it. Reset and skip both leave the screen through the
 * host activity's onBackPressed.
 */
package chest.training.exercise.ui.action.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fragment.back.handler.BackHandler;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.ActionListFragment;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.MusicCommandEvent;
import chest.training.exercise.data.bus.model.RestartWorkoutEvent;
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.update.IconPath;
import chest.training.exercise.ui.action.WorkoutMainActivity;
import chest.training.exercise.ui.action.contract.ActionTimerContract;
import chest.training.exercise.ui.action.presenter.RestPresenterImpl;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.ui.action.widget.CircleProgressAndTextView;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsUtils;

public class ExerciseRestFragment extends ActionListFragment implements ActionTimerContract.ActionTimerUi, BackHandler {
  @BindView(R.id.tv_workout_rest_progress)
  CircleProgressAndTextView mCircleProgressTv;
  @BindView(R.id.tv_next_action_info)
  TextView mNextActionTv;
  @BindView(R.id.fiv_action)
  ImageView mActionFiv;
  @BindView(R.id.iv_music_switch)
  ImageView mMusicSwitchIv;
  @BindView(R.id.native_layout)
  FrameLayout mNativeLayout;

  /**
   * Rest length read once in initView; initData starts the first countdown from it.
   */
  private int initialRestTime = 0;
  /**
   * Updated by setTimerSeconds and by onAddTime. onResume restarts both countdowns from this
   * value.
   */
  private int remainingTime = 0;
  /**
   * Read only in onBackPressed to decide whether the stop cue is spoken.
   */
  private boolean muted;
  /**
   * The upcoming action, whose id and image path fill the rest screen.
   */
  private SportsAction currentAction;

  @Override
  public void resetTimer() {
    // The cast requires the host to be WorkoutMainActivity, otherwise it throws
    // ClassCastException.
    WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
    activity.onBackPressed();
  }

  @Override
  public void setTimerSeconds(int seconds) {
    // The value is kept so a later add-time or resume continues from it. The circle shows it with
    // a trailing quote, e.g. 25 shows as 25".
    remainingTime = seconds;
    mCircleProgressTv.setText(seconds + "\"");
  }

  @Override
  public void setTimerLabel(String text) {
    // The label text is spoken aloud and not shown on screen.
    ChestApplication.getInstance().speak(text);
  }

  @Override
  public Context getViewContext() {
    return getActivity();
  }

  /**
   * The stop cue is spoken only when not muted. RestartWorkoutEvent(0) is posted and false returned either
   * way.
   */
  @Override
  public boolean onBackPressed() {
    if (!muted) {
      ChestApplication.getInstance().speak(TtsUtils.getLocalizedString(R.string.tts_workout_rest_stop));
    }
    EventBus.post(new RestartWorkoutEvent(0));
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_exer_rest;
  }

  @Override
  protected void initView() {
    super.initView();
    // initData reads these values, so initView must have run before it.
    initialRestTime = WorkoutState.getInstance().restSeconds;
    currentAction = WorkoutState.getInstance().nextAction;
    remainingTime = initialRestTime;
  }

  @Override
  protected void initData() {
    // The rest-start cue is spoken only for an English locale.
    if (TtsUtils.isEnglishLocale()) {
      ChestApplication.getInstance()
          .speak(TtsUtils.getLocalizedString(R.string.tts_workout_rest_start));
    }
    ((ActionTimerContract.ActionTimerPresenter) presenter).onCountdown(initialRestTime);
    // The presenter countdown and the circle animation start with the same seconds so they stay
    // aligned.
    mCircleProgressTv.startCountDown(initialRestTime);
    mCircleProgressTv.setText(initialRestTime + "\"");

    // Any exception here, such as a null currentAction or a failed asset decode, ends the block
    // early. Steps after the failing one are skipped, but the countdown above has already started.
    try {
      int currentCount = WorkoutState.getInstance().actionCount;
      // The stored round is shown plus one, so a stored 0 appears as 1.
      int round = WorkoutState.getInstance().round + 1;
      String nextActionText = DisplayUtils.getFormattedString(
          R.string.workout_rest_next_action_name,
          String.valueOf(round),
          String.valueOf(currentCount),
          SportsActionRepo.getActionName(currentAction.getActionId())
      );
      mNextActionTv.setText(nextActionText);

      // The action's image path is mapped through IconPath.iconPath and decoded from the app
      // assets.
      Bitmap bitmap = CommonUtils.decodeAsset(IconPath.iconPath(currentAction.getImagePath()));
      mActionFiv.setImageBitmap(bitmap);

      WorkoutViewUtils.updateMusicIcon(mMusicSwitchIv);

      WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
      // The ad is shown only if it is ready. Setting restAdClosed records that this rest screen
      // showed it, so onDestroy knows to destroy it.
      if (activity.restAdHelper.isReady()) {
        mNativeLayout.setVisibility(View.VISIBLE);
        activity.restAdHelper.show(mNativeLayout);
        activity.restAdClosed = true;
      }
    } catch (Exception ex) {
      // failures while filling the rest screen are ignored
    }
  }

  @Override
  protected MvpContract.Presenter createPresenter() {
    return new RestPresenterImpl();
  }

  @OnClick(R.id.add_time)
  public void onAddTime() {
    // Each tap adds 20 seconds to what is left and restarts both countdowns, e.g. 7 seconds left
    // becomes 27.
    remainingTime += 20;
    ((ActionTimerContract.ActionTimerPresenter) presenter).onCountdown(remainingTime);
    mCircleProgressTv.startCountDown(remainingTime);
    mCircleProgressTv.setText(remainingTime + "\"");
  }

  @Override
  public void onDestroy() {
    ((ActionTimerContract.ActionTimerPresenter) presenter).stopTimers();
    // The presenter timers are stopped before the fragment's own teardown runs.
    super.onDestroy();
    WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
    // The ad is destroyed only if this screen showed it. The flag is then reset so the next rest
    // screen starts clear.
    if (activity.restAdClosed) {
      activity.restAdHelper.destroy();
      activity.restAdClosed = false;
    }
  }

  @OnClick(R.id.iv_music_switch)
  public void onMusicSwitch() {
    // "MusicStatic" defaults to true, meaning music is on. The icon's selected state mirrors the
    // stored value, and MusicCommandEvent carries 1 for on and 0 for off.
    if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
      PrefsManager.getInstance().putBoolean("MusicStatic", false);
      mMusicSwitchIv.setSelected(false);
      EventBus.post(new MusicCommandEvent(0));
    } else {
      PrefsManager.getInstance().putBoolean("MusicStatic", true);
      mMusicSwitchIv.setSelected(true);
      EventBus.post(new MusicCommandEvent(1));
    }
  }

  @Override
  public void onPause() {
    // Ends the presenter countdown while paused. remainingTime keeps the last value it received.
    super.onPause();
    ((ActionTimerContract.ActionTimerPresenter) presenter).onTimerFinished();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((ActionTimerContract.ActionTimerPresenter) presenter).onCountdown(remainingTime);
    mCircleProgressTv.startCountDown(remainingTime);
    mCircleProgressTv.setText(remainingTime + "\"");
  }

  @OnClick(R.id.view_skip)
  public void onSkip() {
    // Skipping ends the rest the same way as resetTimer, through the activity's back handling.
    WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
    activity.onBackPressed();
  }
}
