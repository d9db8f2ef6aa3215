/*
 * Pages through stored vitality records for the growth recording screen, 20 at a time, newest date
 * first. loadNextPage runs the query on an io thread, delivers the page on the main thread and
 * then sets the view's empty state, list, load-more control or all-loaded mark. page counts the
 * pages already shown, loading allows one query at a time, and firstLoad lets only the first
 * request skip the 500 ms delay. Every subscription goes into disposables, which release clears.
 */
package chest.training.exercise.ui.setting.presenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.local.gen.VitalityRecordDao;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.ui.setting.contract.GrowthRecordingContracts;
import chest.training.exercise.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VitalityModel implements GrowthRecordingContracts.GrowthRecordingModel {
    /**
     * Holds each page subscription so release can dispose loads still pending.
     */
    private CompositeDisposable disposables;
    /**
     * Set when a load starts. Cleared by the callback that logs the throwable or by the
     * no-argument callback, so until then further loadNextPage calls do nothing.
     */
    boolean loading;
    /**
     * True until the first load starts; that load runs with no delay and without calling
     * setLoadMoreEnabled(true).
     */
    private boolean firstLoad;
    /**
     * Pages delivered so far; it rises only when a non-empty page arrives, so after an empty or
     * failed page the next call queries the same offset again.
     */
    int page;

    public VitalityModel() {
        this.disposables = new CompositeDisposable();
        this.loading = false;
        this.firstLoad = true;
        this.page = 0;
    }

    @Override
    public final void init() {}

    @Override
    public final void loadNextPage(final GrowthRecordingContracts.GrowthRecordingView view) {
        Disposable disposable;
        // With a null view nothing is queried and no field changes.
        if (view != null) {
            if (!loading) {
                loading = true;
                long delay = 500L;
                if (!firstLoad) {
                    // Later loads turn load-more on first; the result and error callbacks both set
                    // it back to false.
                    view.setLoadMoreEnabled(true);
                }
                else {
                    delay = 0L;
                    firstLoad = false;
                }
                // Loads the next page of 20 records; only the first load starts without delay
                disposable = Flowable.create(new FlowableOnSubscribe<List<VitalityRecord>>() {
                    @Override
                    public final void subscribe(final FlowableEmitter<List<VitalityRecord>> emitter) throws Exception {
                        // page is read when the query runs, not when loadNextPage was called; the
                        // local name shadows the field.
                        final int page = VitalityModel.this.page;
                        // Offset is page * 20, e.g. page 2 skips 40 rows and returns the 41st to
                        // 60th newest records.
                        emitter.onNext(VitalityRecordRepo.dao().queryBuilder().orderDesc(VitalityRecordDao.Properties.Date).offset(page * 20).limit(20).distinct().build().list());
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).delay(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    public final void accept(final Object o) throws Exception {
                        // The consumer is typed Object, so the emitted list is cast back here.
                        final List<VitalityRecord> list = (List<VitalityRecord>)o;
                        if (view != null) {
                            view.setLoadMoreEnabled(false);
                            // E.g. 45 records arrive as 20, 20 and 5, leaving page at 3; the next
                            // call gets an empty list and falls to the last branch, which hides
                            // load-more.
                            if (VitalityModel.this.page == 0 && list.size() == 0) {
                                view.markAllLoaded();
                                view.setEmptyState(true);
                                view.setListVisible(false);
                            }
                            else if (list.size() > 0) {
                                // Only page 0 is checked for being short: 12 records there mark
                                // everything loaded at once, while a short later page is shown and
                                // the end is found by the next, empty, query.
                                if (VitalityModel.this.page == 0 && list.size() < 20) {
                                    view.markAllLoaded();
                                }
                                view.setEmptyState(false);
                                view.setListVisible(true);
                                view.showRecords(list);
                                ++VitalityModel.this.page;
                            }
                            else {
                                view.markAllLoaded();
                                view.hideLoadMore();
                            }
                        }
                    }
                }, new Consumer<Object>() {
                    public final void accept(final Object o) throws Exception {
                        Logger.error("loadMore", "============getGrowthRecording=========>>>1:" + (Throwable)o);
                        if (view != null) {
                            // On error, page 0 shows the empty state and later pages only hide
                            // load-more; both paths mark everything loaded.
                            if (VitalityModel.this.page == 0) {
                                view.setEmptyState(true);
                                view.setListVisible(false);
                            }
                            else {
                                view.hideLoadMore();
                            }
                            view.markAllLoaded();
                            view.setLoadMoreEnabled(false);
                            VitalityModel.this.loading = false;
                        }
                    }
                }, new Action() {
                    @Override
                    public final void run() throws Exception {
                        // Reopens loadNextPage for the next page.
                        VitalityModel.this.loading = false;
                    }
                }, new Consumer<Object>() {
                    // Requests everything at once, so the single emitted list is never held back
                    // by backpressure.
                    public final void accept(final Object o) throws Exception {
                        ((Subscription)o).request(Long.MAX_VALUE);
                    }
                });
                // Lets release dispose a load still waiting on its delay, so no callback reaches
                // the view afterwards.
                this.disposables.add(disposable);
            }
        }
    }

    @Override
    public final void release() {
        // clear disposes pending loads but keeps the composite usable for later ones.
        this.disposables.clear();
    }
}
