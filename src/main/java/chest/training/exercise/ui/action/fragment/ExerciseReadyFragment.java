/*
 * Runs a workout one action at a time from the actions list, reading and writing the shared
 * WorkoutState singleton for the round, tick count, stage and totals. loadAction takes the action
 * at round − 1 and either starts the presenter's ready countdown or resumes it, then renders the
 * views. The presenter calls back into showReadyCountdown, endReadyPhase, onActionTick and
 * showElapsedTime. onActionTick decides when an action ends and whether to move on, rest or
 * finish, switching fragments through actionCallback. Pausing goes through pauseWorkout, and the
 * pause screen's RestartWorkoutEvent comes back to onRestartWorkoutEvent.
 */
package chest.training.exercise.ui.action.fragment;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.InterstitialAd;
import chest.training.exercise.base.ActionListFragment;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.MusicCommandEvent;
import chest.training.exercise.data.bus.model.RestartWorkoutEvent;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.ui.action.WorkoutMainActivity;
import chest.training.exercise.ui.action.contract.ActionEditContract.ActionEditPresenter;
import chest.training.exercise.ui.action.contract.ActionEditContract.ActionEditUi;
import chest.training.exercise.ui.action.presenter.ActionEditPresenterImpl;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.ui.action.widget.ProgressLine;
import chest.training.exercise.util.AnimationUtils;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsUtils;
import chest.training.exercise.analytics.AppsFlyerEventTracker;

import com.fragment.back.handler.BackHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ExerciseReadyFragment extends ActionListFragment implements ActionEditUi, BackHandler {
    /**
     * This is the action for the current round. loadAction sets it, and the tick, ready-phase and
     * details handlers read it.
     */
    SportsAction action;
    private AnimationDrawable animationDrawable;
    private ExerBackDialog backDialog;
    /**
     * True when the current action has a non-blank unit. It chooses stage 2 over stage 3 and the
     * end-relative spoken countdown in onActionTick.
     */
    private boolean isTimeBased;
    /**
     * Set once the pause screen has been requested, so repeated pause requests navigate only once.
     * It is cleared when a RestartWorkoutEvent arrives.
     */
    private boolean pausePending;
    /**
     * True while an automatic dismissal of the back dialog is scheduled, so further back presses
     * do not schedule another one.
     */
    private boolean backPending;
    /**
     * Holds the back dialog's delayed dismissal. onPause clears it so it cannot fire after the
     * fragment pauses.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.iv_ready_music_switch)
    ImageView mMusicSwitchIv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    /**
     * Filled with the formatted elapsed time that the presenter sends to showElapsedTime.
     */
    @BindView(R.id.tv_workout_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_workout_progress)
    TextView mWorkoutProgressTv;
    @BindView(R.id.txt_ready_countdown)
    TextView mActionCountDownTv;
    @BindView(R.id.progress_workout)
    ProgressBar mProgressBar;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_exer_ready;
    }

    @Override
    protected final void initView() {
        super.initView();
        // For a null or empty list this is skipped, so actionCount keeps whatever value
        // WorkoutState already held.
        if (CommonUtils.isNotEmptyCollection(actions)) {
            ((ActionEditPresenter) presenter).setProgressValues(actions);
            // actionCount mirrors the list size, and goToNextAction never moves round past it.
            WorkoutState.getInstance().actionCount = actions.size();
        }
    }

    @Override
    protected final void initData() {
        loadAction(true);
        // The dialog is built once here and reused by every back press.
        backDialog = new ExerBackDialog();
        backDialog.listener = new ReadyDialogClickListener(this);
    }

    @Override
    protected final MvpContract.Presenter createPresenter() {
        return new ActionEditPresenterImpl();
    }

    /**
     * When isNewAction is true, the action starts from its ready countdown. When it is false, the
     * action resumes straight into the counting phase and tickCount is kept. round is 1-based, so
     * round 3 reads index 2. Any exception in the body, such as an index out of range or a null
     * action, clears the action cache, resets WorkoutState and finishes the activity.
     */
    private void loadAction(boolean isNewAction) {
        try {
            action = (SportsAction) actions.get(WorkoutState.getInstance().round - 1);
            Logger.log(className, action.toString());
            if (isNewAction) {
                // Only a newly loaded action restarts its tick counter. Resuming keeps tickCount
                // and just leaves the ready phase.
                WorkoutState.getInstance().tickCount = 0;
                ((ActionEditPresenter) presenter).startReadyCountdown(action, actions.size());
            } else {
                endReadyPhase();
            }

            ((ActionEditPresenter) presenter).startElapsedTimer();

            // A non-blank unit marks the action as time-based. Such actions use a 1000 ms
            // duration, which onActionTick uses as the length of each progress animation.
            isTimeBased = CommonUtils.isNotBlank(action.getUnit());

            if (isTimeBased) {
                action.setDuration(1000);
            }

            // Publishing the action here lets the pause screen read the same action for its title
            // and progress line.
            WorkoutState.getInstance().currentAction = action;
            animationDrawable = AnimationUtils.createAnimationDrawable(action);
            mActionAnimIv.setImageDrawable(animationDrawable);
            startAnimation();

            WorkoutViewUtils.setFormattedText(mActionTitleTv, action.getActionId());
            // The progress text starts at 1 out of the action's time.
            WorkoutViewUtils.setActionCountWithUnit(mWorkoutProgressTv, 1, action.getTime(), isTimeBased);
            WorkoutViewUtils.setActionCount(mActionCountTv, WorkoutState.getInstance().round, actions.size());
            WorkoutViewUtils.updateProgressLine(mProgressLine, WorkoutState.getInstance().round,
                                                WorkoutState.getInstance().tickCount,
                                                action.getTime());
            WorkoutViewUtils.updateSwitchButtons(mLastView, mNextView, WorkoutState.getInstance().round, actions.size());
            WorkoutViewUtils.updateMusicIcon(mMusicSwitchIv);

            // The banner is attached only when the activity reports it ready. Otherwise a later
            // TYPE_SHOW_BANNER message attaches it in onShowBanner.
            if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
                ((WorkoutMainActivity) getActivity()).setTopContainer(mBannerLayout);
            }
        } catch (Exception e) {
            SessionActionCache.getInstance().clearActions();
            WorkoutState.getInstance().reset();
            ((WorkoutMainActivity) getActivity()).finish();
        }
    }

    /**
     * In every case this silences music and speech and stops the presenter's timers. With
     * showScreen true it opens the stage 5 fragment, but only until pausePending is cleared again.
     * With showScreen false it only records stage 5, which lets a later SHOW_PAUSE message open
     * the pause screen through onShowBanner.
     */
    private void pauseWorkout(boolean showScreen) {
        // Music is paused only when the preference is on (default true). MusicCommandEvent 0 pauses and
        // MusicCommandEvent 1 resumes.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new MusicCommandEvent(0));
        }

        ChestApplication.getInstance().stopSpeaking();
        ((ActionEditPresenter) presenter).stopTimers();

        if (showScreen) {
            if (!pausePending) {
                pausePending = true;
                actionCallback.navigateTo(
                        WorkoutState.getInstance().getFragmentClass(5), true);
            }
        } else {
            WorkoutState.getInstance().stage = 5;
        }
    }

    /**
     * Stopping first makes a running drawable restart from its first frame, because
     * AnimationDrawable.start does not reset a running animation.
     */
    private void startAnimation() {
        if (CommonUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    /**
     * Stops the action timer, advances round unless it is already at actionCount, and loads the
     * action as new. Loading it as new resets tickCount and starts the ready countdown.
     */
    private void goToNextAction() {
        ((ActionEditPresenter) presenter).stopActionTimer();

        WorkoutState state = WorkoutState.getInstance();

        // round stops at actionCount, so on the last action this reloads the same action.
        if (state.round < state.actionCount) {
            state.round++;
        }

        loadAction(true);

        // Once the loaded action is the last one, the completion interstitial is loaded ahead of
        // time. This happens only if the completeFrequency percent chance passes and the helper
        // exists but is not ready yet.
        if (WorkoutState.getInstance().round == WorkoutState.getInstance().actionCount) {
            WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();

            if (AdsConfigModel.passesPercentChance(ChestApplication.getAdConfig().completeFrequency)) {
                if (activity.completeAdHelper != null && !activity.completeAdHelper.isReady()) {
                    InterstitialAd completeAd = activity.completeAdHelper;
                    completeAd.load(completeAd.listener);
                }
            }
        }
    }

    /**
     * Runs when the pause screen returns. It restores music if the preference is on and reloads
     * the current round with isNewAction false, so the ready countdown is skipped and tickCount
     * carries on.
     */
    private void resumeWorkout() {
        // Stage 2 is used for time-based actions and stage 3 for counted ones, the same as in
        // endReadyPhase and onRestartWorkoutEvent.
        WorkoutState.getInstance().stage = isTimeBased ? 2 : 3;

        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new MusicCommandEvent(1));
        }

        loadAction(false);
    }

    @Override
    public final void onActionTick() {
        // Called once per tick with tickCount as the tick. For example, with time 10, ticks 0..10
        // animate and speak, tick 11 posts MusicCommandEvent 4 only for time-based actions, and tick 12 ends
        // the action.
        int count = WorkoutState.getInstance().tickCount;

        // Ticks from 0 up to and including the action's time form the counting phase.
        if (count <= action.getTime()) {
            // The bar animates from its current progress to count × 1000 over the action's
            // duration. For example, tick 4 targets 4000, and a time-based action takes 1000 ms to
            // get there.
            ValueAnimator progressAnimator = ValueAnimator.ofInt(mProgressBar.getProgress(), count * 1000);

            progressAnimator.addUpdateListener(new ReadyProgressAnimationListener(this));
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.setDuration(action.getDuration());
            progressAnimator.start();

            if (isTimeBased) {
                // The spoken countdown is relative to the end. With time 30, tick 26 speaks the
                // countdown phrase, 28 says "3", 29 says "2" and 30 says "1"; any other tick posts
                // MusicCommandEvent 6.
                if (count == action.getTime()) {
                    ChestApplication.getInstance().speak("1");
                } else if (count == action.getTime() - 1) {
                    ChestApplication.getInstance().speak("2");
                } else if (count == action.getTime() - 2) {
                    ChestApplication.getInstance().speak("3");
                } else if (count == action.getTime() - 4) {
                    ChestApplication.getInstance().speak(TtsUtils.getLocalizedString(R.string.tts_workout_countdown_3_s));
                } else {
                    EventBus.post(new MusicCommandEvent(6));
                }
            } else {
                // Counted actions speak every tick number, so tick 0 speaks "0".
                ChestApplication.getInstance().speak(Integer.toString(count));
            }

            WorkoutViewUtils.setActionCountWithUnit(mWorkoutProgressTv, count, action.getTime(), isTimeBased);
        } else if (count == action.getTime() + 1 && isTimeBased) {
            EventBus.post(new MusicCommandEvent(4));
        } else if (count > action.getTime() + 1) {
            // finishedActions grows by one for each action that ends here.
            WorkoutState.getInstance().finishedActions++;

            boolean lastAction;

            // An empty list counts as the last action, so the workout still finishes.
            if (CommonUtils.isEmptyCollection(actions)) {
                lastAction = true;
            } else {
                lastAction = WorkoutState.getInstance().round == actions.size();
            }

            if (lastAction) {
                // Finish the workout if this is the last action in the list.
                EventBus.post("CLOSE_WINDOW");

                if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                    EventBus.post(new MusicCommandEvent(2));
                }

                ((ActionEditPresenter) presenter).stopTimers();

                // The finish path navigates to the fragment that WorkoutState maps to 6. onPause
                // then skips its silent pause for that stage.
                actionCallback.navigateTo(WorkoutState.getInstance().getFragmentClass(6), true);
            } else if (action.getRest() == 0) {
                // Go to the next action if there is no rest period.
                goToNextAction();
            } else {
                // Otherwise take a break for the duration provided, and then move to the next
                // action when the break is complete.
                WorkoutState.getInstance().restSeconds = action.getRest();

                if (CommonUtils.isNotEmptyCollection(actions)) {
                    // round is 1-based, so index round is the action after the current one: round
                    // 2 reads index 2, the third item. lastAction is false here, so round is below
                    // the list size and the index exists.
                    SportsAction nextAction = (SportsAction) actions.get(WorkoutState.getInstance().round);

                    WorkoutState.getInstance().nextAction = nextAction;
                }

                // The rest screen is the fragment mapped to 4. It reads restSeconds and
                // nextAction, which are set just above.
                actionCallback.navigateTo(WorkoutState.getInstance().getFragmentClass(4), true);
            }
        }

        // This runs after every branch, so the progress line reflects the tick even after
        // navigation has been requested.
        WorkoutViewUtils.updateProgressLine(mProgressLine, WorkoutState.getInstance().round, WorkoutState.getInstance().tickCount, action.getTime());
    }

    /**
     * Draws the ready countdown from the presenter's count. 10 and 5 show the ready text at size
     * 34. 4, 3 and 2 show the digits 3, 2 and 1 (the count minus one) at size 76. 1 shows the go
     * text at size 56, and 0 hides the text. Any other count leaves the text as it was, but every
     * call still hides the progress text and zeroes the bar.
     */
    @Override
    public final void showReadyCountdown(int count) {
        mWorkoutProgressTv.setVisibility(View.INVISIBLE);
        mProgressBar.setProgress(0);

        Context context = mActionCountDownTv.getContext();

        switch (count) {
            case 5:
            case 10:
                mActionCountDownTv.setText(context.getString(R.string.workout_ready_count_down));
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(34);
                mActionCountDownTv.setAlpha(1F);
                mActionCountDownTv.setScaleX(1F);
                mActionCountDownTv.setScaleY(1F);
                break;
            case 1:
                mActionCountDownTv.setText(context.getString(R.string.workout_go_count_down));
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(56);
                WorkoutViewUtils.playAppearAnimation(mActionCountDownTv);
                break;
            case 4:
                mActionCountDownTv.setText("3");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76);
                WorkoutViewUtils.playAppearAnimation(mActionCountDownTv);
                break;
            case 3:
                mActionCountDownTv.setText("2");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76);
                WorkoutViewUtils.playAppearAnimation(mActionCountDownTv);
                break;
            case 2:
                mActionCountDownTv.setText("1");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76);
                WorkoutViewUtils.playAppearAnimation(mActionCountDownTv);
                break;
            case 0:
                mActionCountDownTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void speak(String text) {
        ChestApplication.getInstance().speak(text);
    }

    @Override
    public final void endReadyPhase() {
        mActionCountDownTv.setVisibility(View.INVISIBLE);
        mWorkoutProgressTv.setVisibility(View.VISIBLE);
        startAnimation();
        ((ActionEditPresenter) presenter).startActionTimer(action);
        WorkoutState.getInstance().stage = isTimeBased ? 2 : 3;
    }

    @Override
    public final void showElapsedTime(String time) {
        mTotalTimeTv.setText(time);
    }

    @OnClick(R.id.btn_workout_pause)
    public void onClickWorkoutPause() {
        AppsFlyerEventTracker.getInstance().trackEvent("click_pause");
        pauseWorkout(true);
        getActivity();
    }

    /**
     * Pauses without showing the pause screen, then opens the video in the YouTube app by its
     * vnd.youtube URI. If no app handles that URI, it falls back to the web watch URL.
     */
    @OnClick(R.id.btn_action_details)
    public void gotoActionDetails() {
        pauseWorkout(false);
        Context context = getActivity();
        String videoPath = action.getVideoPath();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoPath));

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoPath));

            context.startActivity(intent);
        }
    }

    /**
     * round never drops below 1. The action is reloaded as new, so on the first action this
     * restarts it from its ready countdown.
     */
    @OnClick(R.id.btn_action_switch_last)
    public void onClickLastAction() {
        if (isFastClick()) return;

        ((ActionEditPresenter) presenter).stopActionTimer();

        WorkoutState state = WorkoutState.getInstance();

        if (state.round > 1) {
            state.round--;
        }

        loadAction(true);
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onClickNextAction() {
        if (isFastClick()) return;

        goToNextAction();
    }

    @OnClick(R.id.iv_ready_music_switch)
    public void onMusicSwitch() {
        // Toggles the stored preference and posts the same MusicCommandEvent values that pauseWorkout and
        // resumeWorkout use.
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

    /**
     * pausePending is cleared first so the next pause can open the pause screen again. Value 0
     * advances to the next action, values 1 and 2 both resume the current one, and any other value
     * only resets the flag and the stage.
     */
    @Subscribe
    public void onRestartWorkoutEvent(RestartWorkoutEvent msg) {
        pausePending = false;
        WorkoutState.getInstance().stage = isTimeBased ? 2 : 3;

        if (msg.value == 0) {
            goToNextAction();
        } else if (msg.value == 1) {
            resumeWorkout();
        } else if (msg.value == 2) {
            resumeWorkout();
        }
    }

    /**
     * These strings arrive on the same String bus channel as the pause screen's TYPE_SHOW_NATIVE.
     * SHOW_PAUSE opens the pause screen only if an earlier silent pause left the stage at 5.
     */
    @Subscribe
    public void onShowBanner(String message) {
        if (TextUtils.equals(message, "TYPE_SHOW_BANNER")) {
            ((WorkoutMainActivity) getActivity()).setTopContainer(mBannerLayout);
        } else if (TextUtils.equals(message, "SHOW_PAUSE")) {
            if (WorkoutState.getInstance().stage == 5) {
                pauseWorkout(true);
            }
        }
    }

    /**
     * Pausing the fragment pauses the workout silently unless the stage is 4 or 6, the rest and
     * finish stages that onActionTick navigates to. Any open back dialog and its pending dismissal
     * are dropped. backPending is reset so the next back press schedules a new dismissal.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (WorkoutState.getInstance().stage != 6 &&
            WorkoutState.getInstance().stage != 4) {
            pauseWorkout(false);
        }
        backPending = false;
        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }
        disposables.clear();
    }

    /**
     * Stops the drawable and all presenter timers before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (CommonUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        ((ActionEditPresenter) presenter).stopTimers();
        super.onDestroy();
    }

    /**
     * Handles back only when the activity shows a single fragment. It fills in the back dialog,
     * naming the earliest reminder time when a reminder is pending, shows it, and returns true to
     * consume the press. With more fragments visible it returns false.
     */
    @Override
    public final boolean onBackPressed() {
        if (((WorkoutMainActivity) getActivity()).getVisibleFragmentCount() == 1) {
            if (ReminderClassRepo.isReminderPending()) {
                String formattedTime =
                        ReminderClassRepo.formatEarliestTime();
                String buttonText = DisplayUtils.getFormattedString(
                        R.string.workout_back_dialog_two_btn, formattedTime);

                backDialog.setAboveButtonText(buttonText);
            } else {
                backDialog.setAboveButtonText(ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
            }

            backDialog.setContent(ChestApplication.getInstance().getString(R.string.workout_back_dialog_content));
            backDialog.showDialog(getFragmentManager());

            // The delay waits on an io scheduler and delivers on the main thread, where the dialog
            // can be dismissed safely.
            if (!backPending) {
                backPending = true;

                // Dismiss the back dialog automatically after three seconds.
                Disposable subscription = Flowable.just("")
                        .delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public final void accept(Object o) throws Exception {
                                backPending = false;

                                if (backDialog != null && backDialog.isAdded()) {
                                    backDialog.dismiss();
                                }
                            }
                        });

                disposables.add(subscription);
            }

            return true;
        }

        return false;
    }

    /**
     * Ends the course early. It stores the elapsed time and calories on the shared course record,
     * marks the record as not finished, saves it, then clears the session and closes the activity.
     */
    final void finishCourse() {
        ChestApplication.setAdShowing(true);

        Logger.log("workoutmain", ChestApplication.isAdShowing()+"");

        EventBus.post("PARTICIPATE_COURSE");
        getActivity();

        CourseRecord record = WorkoutState.getInstance().courseRecord;

        // Multiplying by 1000L makes the product a long, so 3,000,000 seconds gives 3,000,000,000
        // ms without int overflow.
        record.setTime(WorkoutState.getInstance().elapsedSeconds * 1000L);

        // Example: courseCalories 3, courseSeconds 10 and elapsedSeconds 120 gives 36.0. The division is in
        // double, so a courseSeconds of 0 yields Infinity or NaN instead of throwing.
        double calories = ((double) WorkoutState.getInstance().courseCalories / (double) WorkoutState.getInstance().courseSeconds) * ((double) WorkoutState.getInstance().elapsedSeconds);

        // burnedCalories rounds up while the record truncates, so 36.4 gives burnedCalories 37 and calories
        // 36. The int casts turn Infinity into Integer.MAX_VALUE and NaN into 0.
        WorkoutState.getInstance().burnedCalories = (int) Math.ceil(calories);

        Logger.log("WorkoutComplete -- calculateCalories", "Calories == " + calories);

        record.setCalories((int) calories);

        record.setFinish(false);
        record.setCourseType(record.getCourseType());

        WorkoutState.getInstance().courseRecord = record;

        // The record is saved before the action cache and WorkoutState are reset and the activity
        // finishes.
        CourseRecordRepo.saveOrUpdate(record);
        SessionActionCache.getInstance().clearActions();
        WorkoutState.getInstance().reset();

        ((WorkoutMainActivity) getActivity()).finish();
    }

    @Override
    public final Context getViewContext() {
        return getActivity();
    }
}
