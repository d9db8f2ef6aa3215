/*
 * Shows the home screen's day-by-day training plan in a RecyclerView, with a left drawer menu, a
 * banner ad, and update, rate and back-press dialogs. It implements PlanContract.PlanView, through
 * which the plan, the update and rate dialogs and the menu dots are set on this screen, while bus
 * events refresh the plan, mark completed days or close the screen. A day tap goes through
 * onDayClick to startCourse, which either advances past a current rest day or stores the chosen
 * SportsCourse in SessionActionCache and opens WorkoutDetailsActivity. currentDay is shared by
 * these paths and by onKeyUp, where Back runs through drawer, fragment stack and exit-prompt
 * checks before finishing.
 */
package chest.training.exercise.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.BannerAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.local.gen.CourseRecordDao;
import chest.training.exercise.data.model.CourseGroup;
import chest.training.exercise.data.model.CourseItem;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.WorkoutIntentConfigurer;
import chest.training.exercise.ui.action.TrainFragment;
import chest.training.exercise.ui.action.TrainRecordingActivity;
import chest.training.exercise.ui.action.WorkoutDetailsActivity;
import chest.training.exercise.ui.action.dialog.RateDialog;
import chest.training.exercise.ui.action.dialog.UpdateDialog;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.ui.main.adapter.DayPlanAdapter;
import chest.training.exercise.ui.main.contract.PlanContract;
import chest.training.exercise.ui.main.holder.DayViewHolder;
import chest.training.exercise.ui.main.model.IntPair;
import chest.training.exercise.ui.main.presenter.MainPresenter;
import chest.training.exercise.ui.main.view.BottomSpaceDecoration;
import chest.training.exercise.ui.setting.AboutUsActivity;
import chest.training.exercise.ui.setting.OptionVoiceActivity;
import chest.training.exercise.ui.setting.ProfileFragment;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.MarketUtils;
import chest.training.exercise.util.NotificationHelper;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.analytics.EventTracker;
import chest.training.exercise.view.BackPressDialog;

import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own drawer listener, which drives the slide shadow and the open flag, and as the day
 * listener for taps on plan rows.
 */
public class MainActivity extends BaseMvpActivity implements DrawerLayout.DrawerListener, View.OnClickListener,
        PlanContract.PlanView, DayViewHolder.OnDayClickListener {
    /**
     * Index into dayAdapter.days of the plan's current day; it is set from the group's level and
     * from completion events, where it is capped at 29.
     */
    private int currentDay;
    /**
     * Set once the workout back dialog has been shown, so the next Back press skips both prompts
     * and finishes.
     */
    boolean backDialogShown = false;
    //是否是第一次加载
    private boolean firstLoad = true;

    /**
     * Starts the day at positionInAdapter, or, for a done and locked item, advances the plan by
     * one day instead. onReceiveCompleteCourseInfo marks a day done when it has no exercises and
     * locked when it is the current day, so that branch moves past the current rest day; a done
     * but unlocked item does nothing.
     */
    private void startCourse(String action, int positionInAdapter) {
        //拿到这一天的课程
        int courseType = PrefsManager
                .getInstance().getInt("GUIDE_PAGE", 0);
        CourseItem item = dayAdapter.days.get(positionInAdapter);
        if (item.done) {
            // 当天是休息日时直接推进到下一天
            if (item.locked) {
                // Advances the stored continuous-day count for this course type; e.g. a count of 6
                // becomes 7, the list scrolls to position 7 and the plan is reloaded from the
                // presenter so the new day shows.
                int continued = SportsCourseRepo.getContinuousDays(courseType);
                SportsCourseRepo.saveContinuousDays(courseType, continued + 1);
                mDayRecycler.smoothScrollToPosition(continued + 1);
                showPlanDay(((PlanContract.DayPresenter) presenter).getPlanDay());
            }
        } else {
            // The index is capped at 29, so any position past the thirtieth day loads the last
            // day's course.
            SportsCourse course = ((PlanContract.DayPresenter) presenter).getCourse(Math.min(positionInAdapter, 29),
                    courseType);
            Logger.debug("TAG", "============clickGo=========>>>1:" +
                    course.toString());
            Logger.debug("TAG", "============clickGo=========>>>2:" + action);
            WorkoutIntentConfigurer configurer = new WorkoutIntentConfigurer(action);
            // The course is handed over through the SessionActionCache singleton, so it must be
            // set before WorkoutDetailsActivity starts.
            SessionActionCache.getInstance().course = course;
            ActivityLauncher.startActivity(this, WorkoutDetailsActivity
                    .class, configurer);
            // Analytics payload; COURSE_ID goes through the repository's index conversion rather
            // than the raw adapter position, and USER_CLICK_FIRST reports firstLoad as it is at
            // the time of the click.
            Map<String, Object> attr = new HashMap<>();
            attr.put("COURSE_TYPE", courseType);
            attr.put("COURSE_NAME",
                    SportsCourseRepo.getCourseName(courseType));
            attr.put("COURSE_ID", SportsCourseRepo.toPreviousIndex(positionInAdapter));
            attr.put("USER_CLICK_HOME_COURSE_START", action);
            attr.put("USER_CLICK_FIRST", firstLoad);
            EventTracker.track("click_home_start", attr);
        }
    }

    private void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView mDayRecycler;
    @BindView(R.id.iv_level_bg_img)
    ImageView mLevelBgIv;
    @BindView(R.id.v_shadow)
    View mShadow;
    @BindView(R.id.iv_point)
    ImageView mPointImg;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.iv_new)
    ImageView mNewImg;
    @BindView(R.id.main_drawer)
    DrawerLayout mDrawerLayout;

    private DayPlanAdapter dayAdapter;
    /**
     * Width in pixels derived from the screen width in initView.
     */
    private int maxShadowOffset;
    private BackPressDialog backDialog;
    /**
     * Mirrors the drawer's open state from the DrawerListener callbacks; onKeyUp reads it to close
     * the drawer on Back.
     */
    private boolean drawerOpened;
    private UpdateDialog updateDialog;
    private UpdateDialog optionalUpdateDialog;
    private RateDialog rateDialog;
    private ExerBackDialog workoutBackDialog;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected final MvpContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected final void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected final void initView() {
        setSupportActionBar(mToolbar);
        setStatusBarStyle(false);
        getWindow().setStatusBarColor(ChestApplication.getInstance().getResources().getColor(R.color.primary));
        mDrawerLayout.addDrawerListener(this);
        // Scales 110 out of a 360-wide screen; a 1080 px wide screen gives 1080 * 110 / 360 = 330.
        // Multiplying before dividing keeps integer division from truncating 110 / 360 to zero.
        maxShadowOffset = AppInstallChecker.getScreenWidth(getApplicationContext()) * 110 / 360;

        dayAdapter = new DayPlanAdapter();
        // Day taps reach onDayClick through this listener.
        dayAdapter.dayClickListener = this;
        mDayRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDayRecycler.addItemDecoration(new BottomSpaceDecoration());
        mDayRecycler.setAdapter(dayAdapter);

        workoutBackDialog = new ExerBackDialog();
        workoutBackDialog.listener = new DialogClickListener(this);

        backDialog = new BackPressDialog();
        backDialog.listener = new MainActionClickListener(this);
        // Clearing IS_FIRST_OPEN_INSTALL on dismiss stops the first-install branch in onKeyUp from
        // showing this dialog again.
        backDialog.dismissListener = () -> {
            PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        };
        // The banner is built from the all_banner string array; its layout becomes visible only
        // when an ad loads and is hidden if loading fails.
        bannerManager = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
        bannerManager.load(new AdListener() {
            @Override
            public final void onAdLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerManager.show(mBannerLayout);
            }

            @Override
            public final void onAdClicked() {
            }

            @Override
            public final void onAdFailed() {
                mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onDayClick(int dayIndex) {
        // Days after the current one are blocked: the back dialog asks for the current day to be
        // finished first and names it one-based, e.g. currentDay 4 shows day 5.
        if (dayIndex > currentDay) {
            String msg = DisplayUtils.getFormattedString(R.string.app_back_dialog_btn,
                    String.valueOf(currentDay + 1));
            backDialog.setButtonText(msg);
            String content = backDialog.content = ChestApplication.getInstance().getString(R.string.please_finish_previous);
            // The content field is set in any case; the text view is updated directly only when
            // the dialog has already created it.
            if (backDialog.contentView != null) {
                backDialog.contentView.setText(content);
            }
            backDialog.show(getSupportFragmentManager(), "");
        } else {
            // Days up to and including the current one start normally.
            startCourse("go", dayIndex);
        }
    }

    @Override
    public final void showPlanDay(CourseGroup group) {
        int courseType = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        mLevelBgIv.setImageResource(SportsCourseRepo.getMainLevelIcon(courseType));
        dayAdapter.days = group.courseItems;
        dayAdapter.notifyDataSetChanged();
        currentDay = group.level;
        mDayRecycler.scrollToPosition(currentDay);
        if (firstLoad) {
            firstLoad = false;
            boolean firstStart = PrefsManager.getInstance().getBoolean("FIRST_START_HOME", true);
            if (firstStart) {
                PrefsManager.getInstance().putBoolean("FIRST_START_HOME", false);
            }
            // The reported course type comes from group.count, while the background icon above
            // uses the stored GUIDE_PAGE value.
            int type = group.count;
            int currentIndex = group.level;
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", type);
            params.put("COURSE_NAME",
                    SportsCourseRepo.getCourseName(type));
            params.put("COURSE_ID", SportsCourseRepo.toPreviousIndex(currentIndex));
            params.put("USER_CLICK_FIRST", firstStart);
            EventTracker.track("page_home", params);
        }
    }

    @Override
    public final void showForceUpdate(UpdateModel updateModel) {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog();
            updateDialog.setFragmentManager(getSupportFragmentManager());
        }
        updateDialog.updateUrl = updateModel.path;
        updateDialog.contentHtml = updateModel.content;
        updateDialog.forceUpdate = true;
        UpdateDialog dialog = updateDialog.notCancelable();
        dialog.updateListener = new ForceUpdateClickListener(this);
        dialog.showDialog();
    }

    @Override
    public final void showOptionalUpdate(UpdateModel updateModel) {
        // The optional prompt is not shown while the force-update dialog is visible.
        if (updateDialog != null && updateDialog.isDialogShowing()) return;
        if (optionalUpdateDialog == null) {
            optionalUpdateDialog = new UpdateDialog();
            optionalUpdateDialog.setFragmentManager(getSupportFragmentManager());
        }
        optionalUpdateDialog.updateUrl = updateModel.path;
        optionalUpdateDialog.contentHtml = updateModel.content;
        optionalUpdateDialog.forceUpdate = false;
        optionalUpdateDialog.updateListener = new OptionalUpdateClickListener(this);
        optionalUpdateDialog.showDialog();
    }

    @Override
    public final void setAboutUsDotVisible(boolean visibility) {
        mNewImg.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setMenuDotVisible(boolean enable) {
        mPointImg.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    public final void onDailyFirstOpen() {
        EventBus.post("UPDATE_CONFIG");
    }

    @Override
    public final void showRateDialog() {
        // The rate prompt yields to either update dialog that is showing.
        if ((updateDialog != null && updateDialog.isDialogShowing()) ||
                (optionalUpdateDialog != null && optionalUpdateDialog.isDialogShowing())) return;
        if (rateDialog == null) {
            rateDialog = new RateDialog();
            rateDialog.setFragmentManager(getSupportFragmentManager());
        }
        rateDialog.feedbackListener = new RateClickListener(this);
        rateDialog.showDialog();
    }

    @OnClick({R.id.tv_total, R.id.tv_profile, R.id.iv_sliding_bar_layout, R.id.tv_select_plan,
            R.id.tv_workout_record, R.id.tv_physical_date, R.id.tv_setting,
            R.id.tv_rate_us, R.id.tv_about_us, R.id.tv_facebook})
    @Override
    public void onClick(View v) {
        // Cases that break fall through to toggleDrawer below. Facebook and rate clear
        // followEnabled first and toggle themselves. tv_total and tv_profile add their fragment over
        // the plan into content_layout; back pops it.
        switch (v.getId()) {
            // The drawer handle only toggles the drawer, through the call after the switch.
            case R.id.iv_sliding_bar_layout:
                break;
            case R.id.tv_total:
                navigateTo(TrainFragment.class, true);
                break;
            case R.id.tv_profile:
                navigateTo(ProfileFragment.class, true);
                break;
            case R.id.tv_workout_record:
                ActivityLauncher.startActivity(this, TrainRecordingActivity.class,
                        null);
                break;
            case R.id.tv_physical_date:
                ActivityLauncher.startActivity(this, PhysicalActivity.class,
                        null);
                break;
            case R.id.tv_select_plan:
                ActivityLauncher.startActivity(this, SelectPlanActivity.class,
                        null);
                break;
            case R.id.tv_setting:
                ActivityLauncher.startActivity(this, OptionVoiceActivity.class,
                        null);
                break;
            case R.id.tv_facebook:
                disableFollow();
                toggleDrawer();
                AppInfo.openFacebook();
                return;
            case R.id.tv_rate_us:
                disableFollow();
                toggleDrawer();
                MarketUtils.openStore("chest.training.exercise");
                return;
            case R.id.tv_about_us:
                ActivityLauncher.startActivity(this, AboutUsActivity.class,
                        null);
                break;
            default:
                return;
        }
        toggleDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", false);
        // The listener is cleared before destroy so a late ad callback does not reach this
        // activity's views, and the field is nulled so this release runs once.
        if (bannerManager != null) {
            bannerManager.listener = null;
            bannerManager.destroy();
            bannerManager = null;
        }
        // Cancels this app's notification and clears the application-wide ad-showing flag that
        // onKeyUp checks.
        NotificationHelper.cancelNotification(this);
        ChestApplication.setAdShowing(false);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // An offset of 0 means the drawer is fully closed, so the shadow hides and the primary
        // status bar colour returns. Otherwise the shadow alpha follows the slide: a half-open
        // drawer (0.5) gives 0.5 * 0.3 = 0.15, up to 0.3 when fully open.
        if (slideOffset == 0) {
            mShadow.setVisibility(View.GONE);
            getWindow().setStatusBarColor(ChestApplication.getInstance().getResources().getColor(R.color.primary));
        } else {
            getWindow().setStatusBarColor(ChestApplication.getInstance().getResources()
                    .getColor(R.color.transparent));
            mShadow.setAlpha(Math.abs(slideOffset) * .3f);
            mShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        drawerOpened = true;
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        drawerOpened = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Clears followEnabled, so onStop does not launch FollowActivity. onStart sets it back to
     * true.
     */
    final void disableFollow() {
        followEnabled = false;
    }

    @Subscribe
    public void onReceive(String event) {
        if (TextUtils.equals(event, "SHOW_RATE")) {
            showRate = true;
        } else if (TextUtils.equals(event, "UPDATE_SHOW")) {
            ((PlanContract.DayPresenter) presenter).loadUpdateConfig(true);
        }else if(TextUtils.equals(event,"EVENT_SELECT_PLAN")){
            showPlanDay(((PlanContract.DayPresenter) presenter).getPlanDay());
        }
    }
    @Subscribe
    public void onReceiveCompleteCourseInfo(IntPair completeCourseInfo) {
        currentDay = Math.min(completeCourseInfo.second, 29);
        mDayRecycler.smoothScrollToPosition(currentDay);
        //设置日历
        for (int i = 0; i < dayAdapter.days.size(); i++) {
            CourseItem item = dayAdapter.days.get(i);
            if (currentDay > i) {
                item.repeatCount = CourseItem.TYPE_REST;
                item.minutes = R.color.primary;
                item.seconds = R.drawable.ic_main_completes;
            } else if (currentDay < i) {
                //未训练
                item.repeatCount = CourseItem.TYPE_WARMUP;
                item.minutes = R.color.primary;
                item.seconds = R.drawable.ic_main_arrows_back;
            } else {
                item.repeatCount = CourseItem.TYPE_TRAIN;
                item.minutes = R.color.color_white;
                item.seconds = R.drawable.ic_main_arrows_white;
            }
            if (item.course.getExercise().size() == 0) {
                item.seconds = R.drawable.ic_main_rest;
                item.done = true;
            }
            if (i == currentDay) {
                item.locked = true;
            } else {
                item.locked = false;
            }
        }
        dayAdapter.notifyDataSetChanged();
        // A pending SHOW_RATE is acted on once, after the plan display has been updated.
        if (showRate) {
            ((PlanContract.DayPresenter) presenter).checkTrainingRate();
            showRate = false;
        }
    }

    /**
     * Set by the SHOW_RATE event and cleared once the presenter has been asked to check for a
     * rating.
     */
    private boolean showRate;

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    /**
     * Restarts the current day's course with the back action label.
     */
    final void onBackFromWorkout() {
        startCourse("back", currentDay);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exit dialog still attached is dismissed when the screen comes back to the
        // foreground.
        if (workoutBackDialog != null && workoutBackDialog.isAdded()) workoutBackDialog.dismiss();
        if (backDialog != null && backDialog.isAdded()) backDialog.dismiss();
        followEnabled = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is handled in order: close an open drawer, pop a drawer fragment, then pick
                // one of two exit prompts or finish.
                if (drawerOpened) {
                    toggleDrawer();
                } else if (getSupportFragmentManager().popBackStackImmediate()) {
                    // A fragment opened from the drawer closes first.
                } else {
                    // Loads the records whose date falls inside the range DateUtils gives; a
                    // non-empty result counts as a record for the day.
                    List<CourseRecord> todayRecords = CourseRecordRepo.dao().queryBuilder().where(CourseRecordDao.Properties.Date.between(
                            DateUtils.getRangeStart(), DateUtils.getRangeEnd()
                    )).build().list();
                    boolean hasTodayRecord = todayRecords == null || todayRecords.size() == 0 ? false : true;
                    boolean isAdShowing = ChestApplication.isAdShowing();
                    Logger.info("onKeyUp", String.valueOf(isAdShowing));
                    List<CourseRecord> loadRangeRecords = CourseRecordRepo.loadRangeRecords();
                    // The first-install prompt needs IS_FIRST_OPEN_INSTALL unset or true, no
                    // record in that range, no ad showing and no workout prompt shown yet. It does
                    // not set backDialogShown, so it can return on each Back until dismissal
                    // clears the preference.
                    if (PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL",
                            true)&&!backDialog.isDetached()&&!hasTodayRecord&&!backDialogShown&&!isAdShowing) {
                        backDialog.show(getSupportFragmentManager(), "");
                        String msg = DisplayUtils.getFormattedString(R.string.app_back_dialog_btn, String.valueOf(1));
                        backDialog.setButtonText(msg);
                    }  else if(!backDialogShown && !isAdShowing&&(loadRangeRecords==null||loadRangeRecords.size()==0)){
                        workoutBackDialog.show(getSupportFragmentManager(), "");
                        backDialogShown = true;
                        int[] earliestTime = ReminderClassRepo.getEarliestTime();
                        // With no reminder time the activity finishes right after showing the
                        // prompt.
                        if (earliestTime == null) {
                            finish();
                        }else{
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            String aboveButton = DisplayUtils.getFormattedString(R.string.workout_back_dialog_two_btn, ReminderClassRepo.formatEarliestTime());
                            // The one-button text is used once the current time reaches the
                            // earliest reminder time; before that the two-button text names it.
                            // With a reminder at 8:30, 9:05 has hour 9 > 8 (one button), 8:45 has
                            // the same hour and minute 45 >= 30 (one button), and 8:15 keeps the
                            // two-button text.
                            if(hour > earliestTime[0]){
                                aboveButton = ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                            }else {
                                if(hour==earliestTime[0]) {
                                    if (minute >= earliestTime[1]) {
                                        aboveButton = ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);

                                    }
                                }
                            }
                            workoutBackDialog.setAboveButtonText(aboveButton);
                            workoutBackDialog.setContent(ChestApplication.getInstance().getString(R.string.workout_back_dialog_content));
                        }
                    }else {
                        finish();
                    }
                }
                // Back is always consumed here, so the default handling never runs for it.
                result = true;
                break;
            default:
                result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // launched the activity.
        setIntent(intent);
    }

    /**
     * Created in initView, released and nulled in onDestroy.
     */
    private BannerAd bannerManager;

}
