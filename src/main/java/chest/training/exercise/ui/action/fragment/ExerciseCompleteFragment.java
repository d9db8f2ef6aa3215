/*
 * Shows the end-of-workout screen. On initData it leaves fullscreen, shows a ready interstitial
 * and banner through the host WorkoutMainActivity, and speaks a completion line. It then fills the
 * summary from the WorkoutState singleton, or clears the session and finishes if no course is set.
 * The fragment implements the presenter's UI contract (showSummary, showPoints, showTodayTime,
 * setReminderVisibility), and each data update redraws the texts through refreshSummary. The
 * runner animation starts immediately, when the week-milestone dialog is dismissed, or when the ad
 * closes. Closing saves the reminder, opens TrainRecordingActivity, clears the session and
 * finishes the activity; both the toolbar back button and the back key take this path.
 */
package chest.training.exercise.ui.action.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.ActionListFragment;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.base.BaseDialogFragment;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.ui.action.TrainRecordingActivity;
import chest.training.exercise.ui.action.WorkoutMainActivity;
import chest.training.exercise.ui.action.contract.ActionStatisticsContract;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.presenter.ActionStatisticsPresenterImpl;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.ui.action.widget.WonderfulDialog;
import chest.training.exercise.ui.health.widget.AddWeightDiaLog;
import chest.training.exercise.ui.main.model.IntPair;
import chest.training.exercise.ui.share.ShareCardView;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.DisposeUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.ShareImageStore;
import chest.training.exercise.util.ViewAnimations;
import chest.training.exercise.analytics.AppsFlyerEventTracker;
import chest.training.exercise.analytics.EventTracker;

import com.fragment.back.handler.BackHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExerciseCompleteFragment extends ActionListFragment
    implements AdListener, BaseDialogFragment.Listener,
    ActionStatisticsContract.ActionStatisticsUi, BackHandler {

  @BindView(R.id.complete_motion_woman) ImageView mCompleteMotionWoman;
  @BindView(R.id.txt_time) TextView mCompleteTimeTv;
  @BindView(R.id.txt_group) TextView mCompleteGroupTv;
  @BindView(R.id.txt_kcal) TextView mCompleteKcalTv;
  @BindView(R.id.share_card) ShareCardView mShareCardView;
  @BindView(R.id.complete_type_tet) TextView mCompleteTypeTet;
  @BindView(R.id.complete_day_tet) TextView mCompleteDayTet;
  @BindView(R.id.reminder_layout) RelativeLayout mReminderLayout;
  @BindView(R.id.reminder_time) TextView mReminderTime;
  @BindView(R.id.complete_reminder_switch) SwitchCompat mCompleteReminderSwitch;
  @BindView(R.id.ivLight) RadioButton mIvLight;
  @BindView(R.id.ivModerate) RadioButton mIvModerate;
  @BindView(R.id.ivHard) RadioButton mIvHard;
  @BindView(R.id.banner_layout) FrameLayout mBannerLayout;

  /**
   * Parsed from TrainingSummary.totalDays in showSummary; stays 0 when that string is empty.
   */
  private int feedbackValue = 0;
  /**
   * Label of the last difficulty tapped; while it is null or empty, onDestroyView sends no event.
   */
  private String difficulty;
  /**
   * Text shown by refreshSummary; it reads "0" until showSummary copies burnedCalories in.
   */
  private String kcal = "0";
  private String courseName = "";
  private int groupCount = 0;
  private int previousGroupCount = 0;
  private int lastPoints = 0;
  private int totalPoints = 0;
  /**
   * Drives the 3-second completion animation; kept so a later playWomanAnimation call can cancel a
   * run still in progress.
   */
  private ValueAnimator motionAnimator;
  /**
   * Delayed share-image save started in showSummary; disposed in onDestroyView.
   */
  private Disposable subscription;
  /**
   * Copied from TrainingSummary.todayFirst and passed to TrainRecordingActivity only when the
   * final day is closed.
   */
  private boolean startWithAnimation;
  private boolean weightUpdated = false;

  /**
   * Cancels and detaches any animation still on the view, so a difficulty button stops its old
   * click animation; a view with no animation is left untouched.
   */
  private static void clearAnimation(View view) {
    Animation animation = view.getAnimation();
    if (animation != null) {
      animation.cancel();
      view.setAnimation(null);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_exer_complete;
  }

  @Override protected void initView() {
    super.initView();
  }

  @Override public void onAdLoaded() {
  }

  /**
   * Fills the summary and the share card from WorkoutState. It reads course without a null check,
   * so callers must ensure course is set. The time text comes from elapsedSeconds and the group
   * text from finishedActions.
   */
  private void refreshSummary() {
    mCompleteTimeTv.setText(DateUtils.formatDuration(WorkoutState.getInstance().elapsedSeconds));
    mCompleteGroupTv.setText(String.valueOf(WorkoutState.getInstance().finishedActions));
    mCompleteKcalTv.setText(kcal);
    int courseType = WorkoutState.getInstance().course.getCourseType();
    mCompleteTypeTet.setText(SportsCourseRepo.getCourseName(courseType));
    // The day title uses course type + 1 and course id + 1 capped at 30: course id 35 shows 30,
    // while the share title below uses the uncapped 36.
    mCompleteDayTet.setText(DisplayUtils.getFormattedString(R.string.tool_day_title,
        WorkoutState.getInstance().course.getCourseType() + 1, Math.min(
            WorkoutState.getInstance().course.getCourseId(), 29)
            + 1));
    String day = String.valueOf(WorkoutState.getInstance().course.getCourseId() + 1);
    mShareCardView.mShareTitleTv.setText(DisplayUtils.getFormattedString(R.string.share_card_title, day));
    mShareCardView.mShareTimeTv.setText(DateUtils.formatDuration(WorkoutState.getInstance().elapsedSeconds));
    mShareCardView.mShareKcalTv.setText(DisplayUtils.getFormattedString(R.string.share_unit_kcal, kcal));
  }

  @Override public void setReminderVisibility(int visibility) {
    mReminderLayout.setVisibility(visibility);
  }

  @Override public void onAdFailed() {

  }

  /**
   * Called when the week-milestone WonderfulDialog closes; initData skips the immediate animation
   * on those days, so it starts here instead.
   */
  @Override public void onDismissed() {
    playWomanAnimation();
  }

  /**
   * The interstitial shown in initData reports its close here; the animation may already be
   * running, and playWomanAnimation restarts it.
   */
  @Override public void onAdClosed() {
    playWomanAnimation();
  }

  @Override protected void initData() {
    // Clears the fullscreen and no-limits window flags and leaves immersive mode before the
    // summary is shown; every cast assumes the host is WorkoutMainActivity.
    BaseActivity activity = (WorkoutMainActivity) getActivity();
    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
    attrs.flags = attrs.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
    activity.getWindow().setAttributes(attrs);
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    ((WorkoutMainActivity) getActivity()).exitImmersive();
    ((WorkoutMainActivity) getActivity()).setStatusBarStyle(true);
    WorkoutMainActivity adActivity = (WorkoutMainActivity) getActivity();
    // The interstitial is shown only if it has already loaded; registering this fragment as its
    // listener routes its close to onAdClosed.
    if (adActivity.completeAdHelper != null && adActivity.completeAdHelper.isReady()) {
      adActivity.completeAdHelper.listener = this;
      adActivity.completeAdHelper.show();
    }
    if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
      WorkoutMainActivity bannerActivity = (WorkoutMainActivity) getActivity();
      // The other ad containers are emptied before bottomContainer is pointed at this fragment's
      // frame and the banner is shown in it.
      if (bannerActivity.topContainer != null) {
        bannerActivity.topContainer.removeAllViews();
      }
      if (bannerActivity.overlayContainer != null) {
        bannerActivity.overlayContainer.removeAllViews();
      }
      bannerActivity.bottomContainer = mBannerLayout;
      bannerActivity.bottomContainer.setVisibility(View.VISIBLE);
      bannerActivity.bannerAdHelper.show(bannerActivity.bottomContainer);
    }
    String speakText = getResources().getString(R.string.tts_workout_complete);
    ChestApplication.getInstance().speak(speakText);
    // With no course the summary cannot be filled, because refreshSummary and the week logic both
    // read course, so the session is cleared and the activity finishes.
    if (WorkoutState.getInstance().course == null) {
      SessionActionCache.getInstance().clearActions();
      WorkoutState.getInstance().reset();
      ((WorkoutMainActivity) getActivity()).finish();
    } else {
      refreshSummary();

      // Days 7, 14, 21 and 28 mark a finished week and show the milestone dialog instead of
      // starting the animation at once.
      int currentCourseDays = WorkoutState.getInstance().course.getCourseId() + 1;
      if (currentCourseDays % 7 == 0) {
        // week progress as a reduced fraction of the four weeks
        int currentWeek = currentCourseDays / 7;
        int totalWeekNum = 4;
        int count = currentWeek;
        int allCount = totalWeekNum;
        // Traced: week 1 stays 1/4 because the week > 1 test fails, week 2 is divided by factor 2
        // to give 1/2, week 3 stays 3/4 because 4 % 3 is not 0, and week 4 gives 4/4, which is
        // replaced below by common_all.
        if (currentWeek > 1 && totalWeekNum % count == 0) {
          int factor = totalWeekNum / count;
          count = count / factor;
          allCount = totalWeekNum / factor;
        }
        String remind =
            String.valueOf(count).concat("/").concat(String.valueOf(allCount));
        if (count == allCount) {
          remind = getString(R.string.common_all);
        }
        WonderfulDialog wonderfulDialog = new WonderfulDialog();
        wonderfulDialog.content = remind;
        wonderfulDialog.listener = this;
        wonderfulDialog.showDialog(getFragmentManager());
      } else {
        playWomanAnimation();
      }
      // Casting presenter assumes ActionStatisticsPresenterImpl implements ActionStatisticsPresenter.
      if (((ActionStatisticsContract.ActionStatisticsPresenter) presenter).checkReminders() != 0) {
        // A non-zero result from checkReminders turns the switch on and asks the presenter to show
        // the current time.
        mCompleteReminderSwitch.setChecked(true);
        ((ActionStatisticsContract.ActionStatisticsPresenter) presenter).showCurrentTime();
      }
    }
  }

  @Override protected void initListener() {
    // If the base class throws while attaching listeners, the session is cleared and the activity
    // is finished, and the exception is not rethrown.
    try {
      super.initListener();
    } catch (Exception e) {
      SessionActionCache.getInstance().clearActions();
      WorkoutState.getInstance().reset();
      ((WorkoutMainActivity) getActivity()).finish();
    }
  }

  @Override public boolean isReminderChecked() {
    return mCompleteReminderSwitch.isChecked();
  }

  @Override protected MvpContract.Presenter createPresenter() {
    return new ActionStatisticsPresenterImpl();
  }

  /**
   * Opens the weight dialog and logs the click; onReceive shows a toast when an
   * UPDATE_WEIGHT_DIALOG event is posted.
   */
  @OnClick(R.id.complete_current_layout) public void onClickCurrentLayout() {
    AddWeightDiaLog addWeightDiaLog = new AddWeightDiaLog();
    addWeightDiaLog.show(getFragmentManager(), "");
    AppsFlyerEventTracker.getInstance().trackEvent("CLICK_COMPLETE_WEIGHT");
  }

  /**
   * Package-visible and replaced on each share tap; each share listener is given this fragment.
   */
  BottomSheetDialog shareDialog;

  /**
   * Builds a new bottom sheet on each tap with three share targets, and each target's listener
   * holds this fragment.
   */
  @OnClick(R.id.iv_toolbar_share) public void onClickShare() {
    shareDialog = new BottomSheetDialog(getActivity());

    View view = View.inflate(getActivity(), R.layout.widget_share_bottom_dialog, null);

    view.findViewById(R.id.iv_success_facebook).setOnClickListener(new FacebookShareListener(this));

    view.findViewById(R.id.ic_success_inc).setOnClickListener(new InstagramShareListener(this));

    view.findViewById(R.id.ic_success_twitter).setOnClickListener(new TwitterShareListener(this));

    shareDialog.setContentView(view);

    shareDialog.show();
  }

  @OnClick(R.id.iv_toolbar_back) public void onClose() {
    ((ActionStatisticsContract.ActionStatisticsPresenter) presenter).saveReminder();
    int courseType = WorkoutState.getInstance().course.getCourseType();
    int courseCount = SportsCourseRepo.getContinuousDays(courseType);
    int currentCount = WorkoutState.getInstance().course.getCourseId();
    Intent intent = new Intent(getActivity(), TrainRecordingActivity.class);
    // Closing the last day of the course (course id + 1 equals the course's continuous days, for
    // example id 29 of 30) adds the health-page extras, with the type and day count in an IntPair.
    if (courseCount == currentCount + 1) {
      intent.putExtra("START_WITH_ANIMATION", startWithAnimation);
      IntPair pair = new IntPair();
      pair.second = courseCount;
      pair.first = courseType;
      intent.putExtra("GO_HEALTH_PAGE", true);
      intent.putExtra("COMPLETE_COURSE", pair);
    }
    intent.putExtra("EXTRA_IS_TOP", false);
    startActivity(intent);
    // Course data has already been read above; only after the next screen starts is the session
    // cleared and this activity finished.
    SessionActionCache.getInstance().clearActions();
    WorkoutState.getInstance().reset();
    ((WorkoutMainActivity) getActivity()).finish();
  }

  @OnClick({ R.id.ivLight, R.id.ivModerate, R.id.ivHard }) public void onViewClicked(View view) {
    // The click animation is cleared from all three buttons so only the one just tapped animates;
    // difficulty keeps the last choice and is reported once, in onDestroyView.
    clearAnimation(mIvLight);
    clearAnimation(mIvModerate);
    clearAnimation(mIvHard);
    switch (view.getId()) {
      case R.id.ivLight:
        difficulty = getString(R.string.workout_feel_light);
        mIvLight.startAnimation(ViewAnimations.createClickAnimation());
        break;

      case R.id.ivModerate:
        difficulty = getString(R.string.workout_feel_moderate);
        mIvModerate.startAnimation(ViewAnimations.createClickAnimation());
        break;

      case R.id.ivHard:
        difficulty = getString(R.string.workout_feel_hard);
        mIvHard.startAnimation(ViewAnimations.createClickAnimation());
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cancels a pending share-image save so it cannot run against the destroyed view.
    DisposeUtils.disposeIfActive(subscription);
    if (!TextUtils.isEmpty(difficulty)) {
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("USER_CLICK_DIFFICULTY", difficulty);
      EventTracker.track("select_difficulty", paramsMap);
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * lastPoints keeps the latest value, while totalPoints accumulates across calls.
   */
  @Override public void showPoints(int points) {
    lastPoints = points;
    totalPoints += points;
    refreshSummary();
  }

  @Override public void showTodayTime(int hour, int min) {
    String hourString = String.valueOf(hour);
    String minute = String.valueOf(min);
    // Pads each part to two digits: hour 7 and minute 5 give 07:05.
    if (hourString.length() < 2) {
      hourString = "0".concat(hourString);
    }
    if (minute.length() < 2) {
      minute = "0".concat(minute);
    }
    String time = hourString.concat(":").concat(minute);
    mReminderTime.setText(time);
  }

  /**
   * Otto delivers posted String events here; only UPDATE_WEIGHT_DIALOG is handled.
   */
  @Subscribe public void onReceive(String event) {
    if (TextUtils.equals(event, "UPDATE_WEIGHT_DIALOG")) {
      weightUpdated = true;
      Toast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onStop() {
    super.onStop();
    // Stops the speech started in initData and posts two change events each time the fragment
    // stops.
    ChestApplication.getInstance().stopSpeaking();
    EventBus.post("WEEK_PLAN_CHANGE");
    EventBus.post("PARTICIPATE_COURSE");
  }

  @Override public void showSummary(TrainingSummary result) {
    // A null result leaves the screen as initData filled it.
    if (result == null) {
      return;
    }
    startWithAnimation = result.todayFirst;
    String totalNum = result.totalDays;
    // totalDays is parsed only when it is non-empty; a non-numeric value makes parseInt throw
    // NumberFormatException.
    if (!TextUtils.isEmpty(totalNum)) {
      feedbackValue = Integer.parseInt(totalNum);
    }
    // The flag defaults to true and is cleared at once, so USER_CLICK_FIRST is true only for the
    // first summary reported until the preferences are cleared.
    boolean firstTime = PrefsManager.getInstance().getBoolean(
        "FIRST_START_WORKOUT_COMPLETE", true);
    if (firstTime) {
      PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_COMPLETE", false);
    }
    int courseType = WorkoutState.getInstance().course.getCourseType();
    int cid = WorkoutState.getInstance().course.getCourseId();
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("COURSE_TYPE", courseType);
    paramsMap.put("COURSE_NAME", SportsCourseRepo.getCourseName(courseType));
    paramsMap.put("COURSE_ID", cid);
    paramsMap.put("USER_CLICK_FIRST", firstTime);
    EventTracker.track("page_complete", paramsMap);
    // kcal and groupCount are set before refreshSummary, so the redrawn texts show the burned
    // calories.
    kcal = String.valueOf(WorkoutState.getInstance().burnedCalories);
    groupCount = WorkoutViewUtils.countValidRecords(result.courseRecords);
    courseName = WorkoutState.getInstance().currentAction.getName();
    refreshSummary();
    WorkoutState.getInstance().continuousDays = Integer.valueOf(result.continuousDays);
    // The week goal counts as reached only when the valid record count equals weekDays exactly.
    WorkoutState.getInstance().weekGoalReached = groupCount == result.weekDays;
    ((ActionStatisticsContract.ActionStatisticsPresenter) presenter).awardPoints();
    // After one second the share card is saved as an image; observeOn delivers the tick on the
    // main thread, where the view is read.
    subscription = Observable.timer(1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            ShareImageStore.save(mShareCardView);
          }
        });
    Logger.log(className, result);
  }

  @Override public Context getViewContext() {
    return getActivity();
  }

  private void playWomanAnimation() {
    // A run still in progress is cancelled so a second trigger restarts the animation from the
    // beginning.
    if (motionAnimator != null && motionAnimator.isRunning()) {
      motionAnimator.cancel();
    }
    ImageView woman = mCompleteMotionWoman;
    AnimatorSet capturedShareSet = new AnimatorSet();
    // The image shrinks from 1.4x to normal size over 3 seconds while the frame animation plays.
    ObjectAnimator capturedShareX = ObjectAnimator.ofFloat(woman, "scaleX", 1.4f, 1f);
    ObjectAnimator capturedShareY = ObjectAnimator.ofFloat(woman, "scaleY", 1.4f, 1f);
    capturedShareSet.setDuration(3000);
    capturedShareSet.play(capturedShareX).with(capturedShareY);
    capturedShareSet.start();
    motionAnimator = ValueAnimator.ofFloat(0f, 1f);
    mCompleteMotionWoman.setImageResource(R.drawable.run_woman);
    // The cast requires run_woman to be a frame-animation drawable.
    AnimationDrawable anim = (AnimationDrawable) mCompleteMotionWoman.getDrawable();
    anim.start();
    // motionAnimator runs from 0 to 1 linearly over the same 3 seconds, and each update goes to
    // ExerciseCompleteAnimationListener.
    motionAnimator.addUpdateListener(new ExerciseCompleteAnimationListener(this));
    motionAnimator.setInterpolator(new LinearInterpolator());
    motionAnimator.setDuration(3000);
    motionAnimator.start();
  }

  @Override public boolean onBackPressed() {
    // Back goes through onClose and returns true, so the press counts as handled.
    onClose();
    return true;
  }
}
