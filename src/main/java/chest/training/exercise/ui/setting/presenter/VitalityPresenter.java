package chest.training.exercise.ui.setting.presenter;

import a.b.e_2;
import a.b.f_2;

import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.local.gen.VitalityRecordDao;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.ui.setting.contract.GrowthRecordingContracts;
import chest.training.exercise.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pages through vitality records 20 at a time. The loading flag keeps one load in flight at once.
 */
public final class VitalityPresenter implements GrowthRecordingContracts.GrowthViewAttacher {
    private a.b.b.a_2 disposables;
    /**
     * Set when a load starts. Cleared by the callback that logs the throwable or by the
     * no-argument callback, so until then further attachView calls do nothing.
     */
    boolean loading;
    private boolean firstLoad;
    /**
     * Count of non-empty pages already shown. The next query skips page * 20 records, e.g. page 2
     * skips 40.
     */
    int page;

    public VitalityPresenter() {
        this.disposables = new a.b.b.a_2();
        this.loading = false;
        this.firstLoad = true;
        this.page = 0;
    }

    @Override
    public final void init() {}

    /**
     * A null view, or a call while a load is running, is ignored.
     */
    @Override
    public final void attachView(final GrowthRecordingContracts.GrowthRecordingView view) {
        a.b.b.b_2 disposable;
        if (view != null) {
            if (!loading) {
                loading = true;
                // Later loads wait 500 ms and enable load-more on the view while they wait.
                long n = 500L;
                if (!firstLoad) {
                    view.setLoadMoreEnabled(true);
                }
                else {
                    n = 0L;
                    firstLoad = false;
                }
                // Loads the next page of 20 records; only the first load starts without delay
                disposable = a.b.d_2.a(new f_2<List<VitalityRecord>>() {
                    @Override
                    public final void a(final e_2<List<VitalityRecord>> emitter) throws Exception {
                        // Reads page when the query runs, not when the load was scheduled.
                        final int page = VitalityPresenter.this.page;
                        emitter.a(org.a.a.d.f.a(VitalityRecordRepo.dao()).b(VitalityRecordDao.Properties.Date).a(page * 20).a().b().b());
                        emitter.s_();
                    }
                }, a.b.a_2.BUFFER).b(a.b.g.a_2.b()).a(n, TimeUnit.MILLISECONDS).a(a.b.a.b.a_2.a()).a(new a.b.d.d_2<Object>() {
                    public final void a(final Object o) throws Exception {
                        final List<VitalityRecord> list = (List<VitalityRecord>)o;
                        if (view != null) {
                            view.setLoadMoreEnabled(false);
                            // Nothing stored at all: show the empty state.
                            if (VitalityPresenter.this.page == 0 && list.size() == 0) {
                                view.showLoadMore();
                                view.setEmptyState(true);
                                view.setRefreshing(false);
                            }
                            else if (list.size() > 0) {
                                // A first page shorter than 20 means there is no further page.
                                if (VitalityPresenter.this.page == 0 && list.size() < 20) {
                                    view.showLoadMore();
                                }
                                view.setEmptyState(false);
                                view.setRefreshing(true);
                                view.showRecords(list);
                                // Page only advances when records arrive, so an empty later page
                                // leaves the offset unchanged for the next try.
                                ++VitalityPresenter.this.page;
                            }
                            else {
                                // A later page came back empty, so the end of the list is reached.
                                view.showLoadMore();
                                view.hideLoadMore();
                            }
                        }
                    }
                }, new a.b.d.d_2<Object>() {
                    public final void a(final Object o) throws Exception {
                        Logger.e("loadMore", "============getGrowthRecording=========>>>1:" + (Throwable)o);
                        if (view != null) {
                            // A failure on the first page shows the empty state; on a later page
                            // it only hides load-more.
                            if (VitalityPresenter.this.page == 0) {
                                view.setEmptyState(true);
                                view.setRefreshing(false);
                            }
                            else {
                                view.hideLoadMore();
                            }
                            view.showLoadMore();
                            view.setLoadMoreEnabled(false);
                            // The view was checked non-null before the load started, so loading is
                            // always reset on this path.
                            VitalityPresenter.this.loading = false;
                        }
                    }
                }, new a.b.d.a_2() {
                    @Override
                    public final void a() throws Exception {
                        // Reopens attachView for the next page.
                        VitalityPresenter.this.loading = false;
                    }
                }, new a.b.d.d_2<Object>() {
                    public final void a(final Object o) throws Exception {
                        ((org.b.c_2)o).a(Long.MAX_VALUE);
                    }
                });
                this.disposables.a(disposable);
            }
        }
    }

    @Override
    public final void release() {
        this.disposables.c();
    }
}
