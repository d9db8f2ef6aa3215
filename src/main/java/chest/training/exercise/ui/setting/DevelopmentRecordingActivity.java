/*
 * Shows growth records in pages that VitalityPresenter supplies through the view methods. initView
 * sets up the list and a scroll listener, and that listener asks the presenter for the next page
 * on a downward scroll that reaches the last item. showRecords adds each page to the adapter's
 * list, so the list grows page by page. setLoadMoreEnabled toggles the load-more row, and
 * markAllLoaded stops further requests.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.ui.setting.adapter.GrowthRecordingAdapter;
import chest.training.exercise.ui.setting.contract.GrowthRecordingContracts;
import chest.training.exercise.ui.setting.presenter.VitalityPresenter;

import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Growth records, newest first, 20 a page; the next page is asked for when the list is scrolled
 * to its end. The header shows the total passed in GROWTH_RECORD_VITALITY.
 */
public class DevelopmentRecordingActivity extends BaseMvpActivity implements GrowthRecordingContracts.GrowthRecordingView {

    private RecyclerView mRecycler;
    private TextView mEmpty;
    private GrowthRecordingAdapter adapter;
    /**
     * Set by markAllLoaded, which VitalityModel calls once no further page exists (or a load
     * failed); scrolling then asks for no more pages.
     */
    private boolean allLoaded;

    @Override protected MvpContract.Presenter createPresenter() {
        return new VitalityPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_growth_recording;
    }

    @Override protected void initView() {
        setupToolbar(findViewById(R.id.common_toolbar), R.string.growth_record);
        setStatusBarStyle(true);
        ((TextView) findViewById(R.id.tv_vitality_total)).setText(String.valueOf(getIntent().getIntExtra("GROWTH_RECORD_VITALITY", 0)));
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        mRecycler = (RecyclerView) findViewById(R.id.rv_growth_record);
        // The layout manager is final so the scroll listener below can ask it for the last visible
        // position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new GrowthRecordingAdapter();
        mRecycler.setAdapter(adapter);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A request is made only on a downward scroll (dy > 0) while allLoaded is false.
                // For example, with 20 items in the adapter, scrolling down until position 19 is
                // visible calls loadRecords.
                if (!allLoaded && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    ((GrowthRecordingContracts.GrowthRecordingPresenter) presenter).loadRecords();
                }
            }
        });
    }

    @Override public Context getViewContext() {
        return this;
    }

    @Override public void showRecords(List<VitalityRecord> records) {
        // Records are appended, never cleared, so the order within and across pages is the order
        // the presenter delivers them.
        adapter.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override public void setListVisible(boolean flag) {
        mRecycler.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override public void setEmptyState(boolean empty) {
        mEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override public void setLoadMoreEnabled(boolean flag) {
        // The flag is read by the adapter, and a full refresh redraws the list with or without the
        // load-more row.
        adapter.hasLoadMore = flag;
        adapter.notifyDataSetChanged();
    }

    @Override public void markAllLoaded() {
        allLoaded = true;
    }

    /**
     * Hiding the row is the same as disabling load-more. It does not set allLoaded.
     */
    @Override public void hideLoadMore() {
        setLoadMoreEnabled(false);
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
