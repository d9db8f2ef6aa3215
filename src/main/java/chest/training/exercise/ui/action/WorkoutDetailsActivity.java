/*
 * Shows the exercises of the course held in SessionActionCache before a workout starts.
 * initPresenter reads the launch flags and loads the actions. It also seeds WorkoutState with the
 * course's calories and seconds and tracks a page event. initView then fills the list, may load a
 * banner and pulses the start button. Tapping an action opens ActionDetailsActivity at that
 * position, the start button hands course and actions to WorkoutMainActivity, and back shows an
 * exit dialog instead of leaving. With no cached course the screen finishes at once.
 */
package chest.training.exercise.ui.action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.BannerAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.recyclerview.click.ItemClickListener;
import chest.training.exercise.ui.ActionPositionExtra;
import chest.training.exercise.ui.action.contract.CourseActionContract;
import chest.training.exercise.ui.action.adapter.ExerciseActionAdapter;
import chest.training.exercise.ui.action.presenter.WorkoutDetailsPresenter;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.widget.ExerBackDialog;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.analytics.EventTracker;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Workout details page view.
 *
 */

public class WorkoutDetailsActivity extends BaseMvpActivity implements CourseActionContract.CourseActionUi {

    @BindView(R.id.recycler_action)
    RecyclerView mActionRecycler;
    @BindView(R.id.training_program_title)
    TextView mTitle;
    @BindView(R.id.training_program_back)
    ImageView mBack;
    @BindView(R.id.button_start)
    FrameLayout mStartView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    private BannerAd bannerHelper;
    private ExerciseActionAdapter actionAdapter;
    private SportsCourse course;
    private LinearLayoutManager layoutManager;
    /**
     * Holds every action in the repository when isTextImage is set, otherwise the course's own
     * actions from the presenter. It is pushed into SessionActionCache before another screen is
     * opened.
     */
    private List<SportsAction> actions;
    private boolean isFirstStart;
    private boolean isTextImage;
    private ExerBackDialog backDialog;
    private String startType;
    /**
     * Held so onDestroy can cancel the endless animation.
     */
    private AnimatorSet pulse;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_workout_details;
    }

    @Override
    protected final void initPresenter() {
        super.initPresenter();
        // The enter transition is held until initView has filled the screen.
        supportPostponeEnterTransition();
        if (CommonUtils.isNotNull(getIntent())) {
            startType = getIntent().getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE");
            isFirstStart = getIntent().getBooleanExtra("EXTRA_IS_FIRST", false);
            isTextImage = getIntent().getBooleanExtra("EXTRA_IS_TEXT_IMAGE", false);
        }
        // The course comes from the shared cache, not the intent. course, actions and isTextImage
        // set here are read by initView, so they must be in place before it runs.
        course = SessionActionCache.getInstance().course;
        if (CommonUtils.isNotNull(course)) {
            Logger.info(className, course.toString());
            WorkoutState.getInstance().courseCalories = course.getCalories();
            WorkoutState.getInstance().courseSeconds = (int) course.getCourseTime();
            if (isTextImage) {
                actions = SportsActionRepo.dao().loadAll();
            } else {
                actions = ((CourseActionContract.CourseActionPresenter) presenter).loadActions(course);
            }
            // The preference defaults to true and is written false on the first visit, so only
            // that visit tracks USER_CLICK_FIRST as true.
            boolean first = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS", true);
            if (first)
                PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS", false);
            int type = course.getCourseType();
            int day = course.getCourseId();
            String typeStr = SportsCourseRepo.getCourseName(type);
            Map<String, Object> paramsClick = new HashMap<>();
            paramsClick.put("COURSE_TYPE", type);
            paramsClick.put("COURSE_NAME", typeStr);
            paramsClick.put("COURSE_ID", day);
            paramsClick.put("USER_CLICK_FIRST", first);
            EventTracker.track("page_coursedetail", paramsClick);
        } else {
            // Without a cached course the screen closes; initView checks course again before
            // touching it.
            finish();
        }
    }

    @Override
    protected final void initView() {
        setStatusBarStyle(false);
        // The dialog is created whatever the course state, so onBackPressed can always show it.
        backDialog = new ExerBackDialog();
        backDialog.listener = new WorkoutDetailsClickListener(this);
        if (CommonUtils.isNotNull(course)) {
            // Both numbers are shown one-based, and the day is capped first. courseType 0 with
            // courseId 35 gives 1 and 30; courseId 4 gives day 5.
            mTitle.setText(DisplayUtils.getFormattedString(R.string.tool_day_title, course.getCourseType() + 1, Math.min(course.getCourseId(), 29) + 1));
            layoutManager = new LinearLayoutManager(ChestApplication.getInstance());
            mActionRecycler.setLayoutManager(layoutManager);
            actionAdapter = new ExerciseActionAdapter(this);
            mActionRecycler.setItemAnimator(new DefaultItemAnimator());
            mActionRecycler.addOnItemTouchListener(touchListener);
            if (isTextImage) {
                mStartView.setVisibility(View.GONE);
            }
            // An empty or null action list leaves the adapter without data but still attached.
            if (CommonUtils.isNotEmptyCollection(actions)) {
                actionAdapter.setData(actions);
            }
            mActionRecycler.setAdapter(actionAdapter);
            // The banner is loaded only when its configured frequency passes the chance check.
            if (AdsConfigModel.passesPercentChance(ChestApplication.getAdConfig().bannertraindetailsFrequency)) {
                bannerHelper = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
                bannerHelper.load(new AdListener() {
                    @Override
                    public final void onAdLoaded() {
                        mBannerLayout.setVisibility(View.VISIBLE);
                        bannerHelper.show(mBannerLayout);
                        // Posted so the banner's height is measured before the list and start
                        // button are padded at the bottom by that height.
                        mBannerLayout.post(new Runnable() {
                            @Override
                            public final void run() {
                                mActionRecycler.setPadding(0, 0, 0, mBannerLayout.getHeight());
                                mStartView.setPadding(0, 0, 0, mBannerLayout.getHeight());
                            }
                        });
                    }

                    @Override
                    public final void onAdFailed() {
                    }

                    @Override
                    public final void onAdClosed() {
                        mBannerLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Pulse the start button endlessly
        AnimatorSet set = new AnimatorSet();
        // Each axis scales from 1.0 to 1.3 and back without end. The set's 1200 ms duration
        // applies to both animators, so one grow or shrink takes 1.2 s.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mStartView, "scaleX", 1.0F, 1.3F);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mStartView, "scaleY", 1.0F, 1.3F);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        set.setDuration(1200L);
        set.play(scaleX).with(scaleY);
        set.start();
        pulse = set;
        // Resumes the enter transition postponed in initPresenter; this also runs when course is
        // null.
        supportStartPostponedEnterTransition();
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    ItemClickListener touchListener = new ItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            // Ignore clicks that follow the previous one within 400 ms
            long now = System.currentTimeMillis();
            boolean fastClick;
            // The timestamp is shared through CommonUtils and moves only on accepted clicks.
            // Example: with the last click accepted at 1000, a tap at 1300 is dropped (300 < 400).
            // A tap at 1450 is accepted and becomes the new mark. A lastTime not earlier than now
            // never counts as fast.
            if (CommonUtils.lastTime < now && now - CommonUtils.lastTime < 400L) {
                fastClick = true;
            } else {
                CommonUtils.lastTime = now;
                fastClick = false;
            }
            if (!fastClick) {
                // The current action list is stored in the cache before ActionDetailsActivity is
                // opened with the clicked position.
                SessionActionCache.getInstance().replaceActions(actions);
                ActivityLauncher.startActivity(WorkoutDetailsActivity.this, ActionDetailsActivity.class,
                        new ActionPositionExtra(position));
            }
        }
    };

    @OnClick(R.id.button_start)
    public void gotoWorkout() {
        // Same first-time pattern as the page event: only the first tap ever reports
        // USER_CLICK_FIRST as true.
        boolean isFirst = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
        if (isFirst)
            PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
        int type = course.getCourseType();
        int day = course.getCourseId();
        String typeStr = SportsCourseRepo.getCourseName(type);
        Map<String, Object> paramsClick = new HashMap<>();
        paramsClick.put("COURSE_TYPE", type);
        paramsClick.put("COURSE_NAME", typeStr);
        paramsClick.put("COURSE_ID", day);
        paramsClick.put("USER_CLICK_WORKOUT_DETAILS_START", startType);
        paramsClick.put("USER_CLICK_FIRST", isFirst);
        EventTracker.track("click_coursedetail_start", paramsClick);
        ((CourseActionContract.CourseActionPresenter) presenter).saveStartedCourse(course);
        SessionActionCache.getInstance().replaceActions(actions);
        WorkoutState.getInstance().course = course;
        ActivityLauncher.startActivity(this, WorkoutMainActivity.class, null);
        finish();
        SessionActionCache.getInstance().course = null;
    }

    @Override
    protected final MvpContract.Presenter createPresenter() {
        return new WorkoutDetailsPresenter();
    }

    @OnClick(R.id.training_program_back)
    public void onClose() {
        onBackPressed();
    }

    /**
     * Package-private exit path that clears the cached course, sets the application's ad-showing
     * flag and closes the screen.
     */
    final void exitWorkout() {
        SessionActionCache.getInstance().course = null;
        ChestApplication.setAdShowing(true);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; super is not called and the dialog is shown
        // instead. With a pending reminder the top button text includes the earliest reminder
        // time; otherwise the one-button text is used.
        if (ReminderClassRepo.isReminderPending()) {
            String str = DisplayUtils.getFormattedString(R.string.workout_back_dialog_two_btn, ReminderClassRepo.formatEarliestTime());
            backDialog.setAboveButtonText(str);
        } else {
            backDialog.setAboveButtonText(ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
        }
        backDialog.setContent(ChestApplication.getInstance().getString(R.string.workout_back_dialog_content));
        backDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless pulse, then releases the banner if one was created.
        if (pulse != null) {
            pulse.cancel();
        }
        if (bannerHelper != null) {
            bannerHelper.destroy();
            bannerHelper = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
