/*
 * Shows the user's workout history as a horizontal strip of per-date records, a row of totals and
 * a vertically paged list of workout entries. The presenter from createPresenter drives the screen
 * through the RecordUi callbacks. showRecordList and setLoading write into recordingAdapter, which
 * exists only after initView has built it. Scrolling calls loadNextPage until showEmptyRecords
 * sets noMore, after which no further pages are requested. Leaving by back opens PhysicalActivity
 * or posts the completed course on the event bus, depending on the launching intent.
 */
package chest.training.exercise.ui.action;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.ads.BannerAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.recyclerview.scroll.EndlessScrollListener;
import chest.training.exercise.ui.action.adapter.CourseDividerDecoration;
import chest.training.exercise.ui.action.adapter.RecordDateAdapter;
import chest.training.exercise.ui.action.adapter.RecordingAdapter;
import chest.training.exercise.ui.action.contract.RecordContract;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.model.WorkoutEntry;
import chest.training.exercise.ui.action.presenter.TrainRecordingPresenter;
import chest.training.exercise.ui.main.PhysicalActivity;
import chest.training.exercise.ui.main.model.IntPair;
import chest.training.exercise.util.Logger;
import chest.training.exercise.view.Toolbar;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * Train recording activity.
 *
 */

public class TrainRecordingActivity extends BaseMvpActivity implements RecordContract.RecordUi {

    //顶部的返回标题栏
    @BindView(R.id.toolbar_black)
    Toolbar mBlackToolBar;
    @BindView(R.id.tv_recoding)
    RecyclerView mRecoding;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    private BannerAd bannerHelper;
    private RecordingAdapter recordingAdapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener loadMoreListener;
    /**
     * Set only by showEmptyRecords and never cleared, so after one empty page the scroll listener
     * stops requesting more.
     */
    private boolean noMore;
    RecordDateAdapter dateAdapter;
    @BindView(R.id.tv_total)
    TextView mTotalTime;
    @BindView(R.id.tv_total_days)
    TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal)
    TextView mTotalKcal;
    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_train_recording;
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected final MvpContract.Presenter createPresenter() {
        return new TrainRecordingPresenter();
    }

    @Override
    public final void showSummary(TrainingSummary summary) {
        // A null summary shows "0" in all three totals.
        mTotalTime.setText(summary == null ? "0" : summary.currentDayTime);
        mTotalDays.setText(summary == null ? "0" : summary.totalDays);
        mTotalKcal.setText(summary == null ? "0" : summary.currentDayKca);
    }

    @Override
    public final void showRecordMap(final HashMap<String, CourseRecord> records) {
        // Each call builds a new horizontal layout manager and adapter, so the date strip is
        // replaced rather than updated in place.
        mDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new RecordDateAdapter();
        mDateList.setAdapter(dateAdapter);
        dateAdapter.recordsByDate = records;
        dateAdapter.notifyDataSetChanged();
        // Posted so TrainRecordingScroller runs after the strip has laid out the new data.
        mDateList.post(new TrainRecordingScroller(this));
        // The flag comes from the launching intent, defaults to false when the extra is absent,
        // and is set after the data.
        dateAdapter.animationPending = getIntent().getBooleanExtra("START_WITH_ANIMATION", false);
    }

    @Override
    public final void showRecordList(final List<WorkoutEntry> subList) {
        // Entries already shown are merged into the existing item before the new page is appended
        for (WorkoutEntry entry : subList) {
            if (recordingAdapter.items.contains(entry)) {
                int index = recordingAdapter.items.indexOf(entry);
                // A matched entry flagged firstOfDay adds its calories and duration to the listed
                // one. For example, a listed 120 kcal, 600000 ms entry receiving 80 kcal, 300000
                // ms becomes 200 kcal, 900000 ms. The incoming entry then loses firstOfDay whether
                // or not it was merged.
                if (index != -1 && entry.firstOfDay) {
                    WorkoutEntry existing = recordingAdapter.items.get(index);
                    existing.totalCalories += entry.totalCalories;
                    existing.durationMillis += entry.durationMillis;
                }
                entry.firstOfDay = false;
            }
        }
        // The whole page, including entries matched above, is appended and the list is redrawn in
        // full.
        recordingAdapter.items.addAll(subList);
        recordingAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setLoading(final boolean hasMore) {
        Logger.debug(className, "===============showBottom==========>>>1:" + hasMore);
        // hasMore is stored before the notify call, and the position signalled is whatever
        // getItemCount returns at that moment.
        recordingAdapter.hasMore = hasMore;
        if (hasMore) {
            recordingAdapter.notifyItemInserted(recordingAdapter.getItemCount());
        } else {
            recordingAdapter.notifyItemRemoved(recordingAdapter.getItemCount());
        }
    }

    @Override
    protected final void initView() {
        mBlackToolBar.setTitle(R.string.workout_record);
        mBlackToolBar.setMenuVisible(false);
        mBlackToolBar.setFinishListener(this::onBackPressed);
        recordingAdapter = new RecordingAdapter();
        layoutManager = new LinearLayoutManager(this);
        loadMoreListener = new EndlessScrollListener(layoutManager, recordingAdapter) {
            @Override
            public final void onLoadMore() {
                Logger.debug(className, "============onLoadMore=============>>>1:");
                // A load request is dropped once noMore is set or while presenter is null.
                if (!noMore && presenter != null) {
                    ((RecordContract.RecordPresenter) presenter).loadNextPage();
                }
            }
        };
        mRecoding.setLayoutManager(layoutManager);
        mRecoding.addItemDecoration(new CourseDividerDecoration());
        mRecoding.addOnScrollListener(loadMoreListener);
        mRecoding.setAdapter(recordingAdapter);
        setStatusBarStyle(true);

        // The banner is created only when the configured frequency passes the percent chance.
        // Otherwise initView ends here and bannerHelper stays null, which onDestroy checks for.
        if (!AdsConfigModel.passesPercentChance(ChestApplication.getAdConfig().bannertrainrecordFrequency)) {
            return;
        }

        bannerHelper = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
        bannerHelper.load(new BannerAdListener());
    }

    /**
     * The banner's listener; PaddingUpdater reaches the screen through activity.
     */
    final class BannerAdListener implements AdListener {
        final TrainRecordingActivity activity = TrainRecordingActivity.this;

        @Override
        public final void onAdLoaded() {
            mBannerLayout.setVisibility(View.VISIBLE);
            bannerHelper.show(mBannerLayout);
            // Posted so PaddingUpdater runs after the banner view has been laid out.
            mBannerLayout.post(new PaddingUpdater(this));
        }

        @Override
        public final void onAdFailed() {
        }

        @Override
        public final void onAdClosed() {
            mBannerLayout.setVisibility(View.GONE);
            // Closing the banner removes all padding from the record list.
            mRecoding.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public final void showEmptyRecords() {
        noMore = true;
    }

    @Override
    public final void showRecordError() {
        Logger.debug(className, "===============showNoMore==========>>>1:");
        // Only a toast is shown; noMore is left unchanged, so scrolling can still request another
        // page.
        Toast.makeText(this, R.string.common_no_more, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // super is called first, and the follow-up is then chosen from the intent. GO_HEALTH_PAGE
        // takes precedence: the course, possibly null, is forwarded to PhysicalActivity. Otherwise
        // a non-null course is posted on the bus, followed by the "SHOW_RATE" string. When neither
        // applies, nothing more happens.
        super.onBackPressed();
        IntPair completeCourse = (IntPair) getIntent().getSerializableExtra("COMPLETE_COURSE");
        boolean goToHealth = getIntent().getBooleanExtra("GO_HEALTH_PAGE", false);
        if (goToHealth) {
            Intent intent = new Intent(this, PhysicalActivity.class);
            intent.putExtra("COMPLETE_COURSE", completeCourse);
            startActivity(intent);
        } else if (completeCourse != null) {
            EventBus.post(completeCourse);
            EventBus.post("SHOW_RATE");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerHelper != null) {
            // The ad's listener is cleared before destroy, and the field is nulled so this block
            // runs at most once.
            bannerHelper.listener = null;
            bannerHelper.destroy();
            bannerHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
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
