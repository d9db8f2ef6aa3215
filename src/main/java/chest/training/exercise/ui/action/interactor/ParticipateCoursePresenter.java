/*
 * Backs the workout record screen with three loads: a weekly summary from the stored streak
 * counters, pages of finished course records grouped by day, and a date-keyed map of all records.
 * Each load runs its work on the io scheduler and delivers to the UI on the main thread. Every
 * subscription joins one CompositeDisposable, so release cancels pending deliveries. The loading,
 * page and firstLoad fields let only one page request run at a time and keep pages in sequence;
 * page is also read on the io thread when each query is built.
 */
package chest.training.exercise.ui.action.interactor;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.text.TextUtils;

import chest.training.exercise.base.ErrorConsumer;
import chest.training.exercise.base.UnboundedSubscriber;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.local.gen.CourseRecordDao;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.ui.action.contract.RecordContract;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.model.WorkoutEntry;
import chest.training.exercise.ui.action.session.WeeklyStatsBuilder;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ParticipateCoursePresenter implements RecordContract.RecordView {
    /**
     * release clears this container rather than disposing it, so the presenter can still subscribe
     * afterwards.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set while a page request is in flight. It is reset by the completion action or by the error
     * handler.
     */
    boolean loading = false;
    /**
     * Zero-based index of the next page to fetch.
     */
    int page = 0;
    /**
     * The first request skips both the 500 ms delay and the loading indicator.
     */
    private boolean firstLoad = true;

    @Override
    public final void init() {
        // The current streak is reset to 0 only when no recent records exist and the range query
        // returns a non-null result. MAX_CONTINUE_DAY is left unchanged.
        if (!CourseRecordRepo.hasRecentRecords() && CommonUtils.isNotNull(CourseRecordRepo.loadRangeRecords())) {
            PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 0);
        }
    }

    @Override
    public final void loadSummary(final RecordContract.RecordUi recordUi) {
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.just("").map(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object obj) throws Exception {
                // Missing counters default to 0 here, unlike the default of 1 in
                // ExerciseCompleteInteractor.buildSummary.
                return WeeklyStatsBuilder.buildWeeklyStats(PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0),
                        PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) throws Exception {
                TrainingSummary summary = (TrainingSummary) obj;
                // With a null UI the summary is built and then dropped.
                if (recordUi != null) {
                    recordUi.showSummary(summary);
                }
            }
        }, new ErrorConsumer());
        this.disposables.add(disposable);
    }

    @Override
    public final void release() {
        // Pending summary, page and map deliveries are cancelled. A later load can still
        // subscribe.
        this.disposables.clear();
    }

    @Override
    public final void loadNextPage(final RecordContract.RecordUi recordUi) {
        // A null UI, or a request already in flight, makes the call a no-op.
        if (recordUi != null && !this.loading) {
            this.loading = true;
            long delayMillis = 500;
            if (!this.firstLoad) {
                // Later pages show the loading indicator and are delivered only after the 500 ms
                // delay.
                recordUi.setLoading(true);
            } else {
                delayMillis = 0;
                this.firstLoad = false;
            }
            io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.create(new FlowableOnSubscribe<List<WorkoutEntry>>() {
                @Override // io.reactivex.FlowableOnSubscribe
                public final void subscribe(FlowableEmitter<List<WorkoutEntry>> emitter) throws Exception {
                    // Only finished records are queried, newest first, 20 per page from offset page * 20;
                    // page advances by one per non-empty result.
                    List list = CourseRecordRepo.dao().queryBuilder().where(CourseRecordDao.Properties.IsFinish.eq((Object) true)).orderDesc(CourseRecordDao.Properties.Date).offset(ParticipateCoursePresenter.this.page * 20).limit(20).build().list();
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        CourseRecord next = (CourseRecord) list.get(i);
                        if (next.getIsFinish()) {
                            // courseKey is the formatted date, so entries that format to the same
                            // string share one day total.
                            String dateText = DateUtils.formatDate(next.getDate());
                            WorkoutEntry entry = new WorkoutEntry();
                            entry.date = next.getDate();
                            entry.courseKey = dateText;
                            entry.courseRecord = next;
                            arrayList.add(entry);
                        }
                    }
                    // per-day totals of time and calories
                    HashMap timeByDay = new HashMap();
                    HashMap caloriesByDay = new HashMap();
                    // Totals cover this page only. A day split across two pages gets a separate,
                    // partial total on each. For example, records of 600000 ms with 50 kcal and
                    // 300000 ms with 30 kcal on one day give 900000 ms and 80 kcal.
                    for (int i = 0; i < arrayList.size(); i++) {
                        WorkoutEntry entry = (WorkoutEntry) arrayList.get(i);
                        String date = entry.courseKey;
                        int calories = entry.courseRecord.getCalories();
                        long time = entry.courseRecord.getTime();
                        Long dayTime = (Long) timeByDay.get(date);
                        Integer dayCalories = (Integer) caloriesByDay.get(date);
                        if (dayTime != null) {
                            timeByDay.put(date, time + dayTime);
                        } else {
                            timeByDay.put(date, time);
                        }
                        if (dayCalories != null) {
                            caloriesByDay.put(date, dayCalories + calories);
                        } else {
                            caloriesByDay.put(date, calories);
                        }
                    }
                    for (int j = 0; j < arrayList.size(); j++) {
                        String date = ((WorkoutEntry) arrayList.get(j)).courseKey;
                        ((WorkoutEntry) arrayList.get(j)).firstOfDay = j == 0 || !TextUtils.equals(((WorkoutEntry) arrayList.get(j - 1)).courseKey, date);
                        ((WorkoutEntry) arrayList.get(j)).durationMillis = (Long) timeByDay.get(date);
                        ((WorkoutEntry) arrayList.get(j)).totalCalories = (Integer) caloriesByDay.get(date);
                    }
                    // The whole page is emitted as one list and then completes.
                    emitter.onNext(arrayList);
                    emitter.onComplete();
                }
            }, io.reactivex.BackpressureStrategy.BUFFER).delay(delayMillis, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object obj) throws Exception {
                    List entries = (List) obj;
                    if (recordUi != null) {
                        recordUi.setLoading(false);
                        // On page 0, no entries show the empty state. Between 1 and 19 entries
                        // call showEmptyRecords and then showRecordList. A later empty page shows
                        // the empty state and the error, and leaves page unchanged, so the same
                        // page is fetched next time.
                        if (ParticipateCoursePresenter.this.page == 0 && entries.size() == 0) {
                            recordUi.showEmptyRecords();
                        } else if (entries.size() > 0) {
                            if (ParticipateCoursePresenter.this.page == 0 && entries.size() < 20) {
                                recordUi.showEmptyRecords();
                            }
                            recordUi.showRecordList(entries);
                            ParticipateCoursePresenter.this.page++;
                        } else {
                            recordUi.showEmptyRecords();
                            recordUi.showRecordError();
                        }
                    }
                }
            }, new ErrorConsumer() {
                @Override
                public final void accept(Throwable th) {
                    // The base ErrorConsumer handles the throwable first.
                    super.accept(th);
                    String stringBuilder = "============getParticipateCourse=========>>>1:" + th;
                    Logger.debug("loadMore", stringBuilder);
                    if (recordUi != null) {
                        // A failed first page shows only the empty state. Later pages also show
                        // the error.
                        if (ParticipateCoursePresenter.this.page != 0) {
                            recordUi.showRecordError();
                        }
                        recordUi.showEmptyRecords();
                        recordUi.setLoading(false);
                        // loading must be cleared here because, after an error, the completion
                        // action never runs.
                        ParticipateCoursePresenter.this.loading = false;
                    }
                }
            }, new io.reactivex.functions.Action() {
                @Override
                public final void run() throws Exception {
                    // Runs after the page has been delivered and releases the guard for the next
                    // request.
                    ParticipateCoursePresenter.this.loading = false;
                }
            }, new UnboundedSubscriber());
            this.disposables.add(disposable);
        }
    }

    @Override
    public final void loadRecordMap(final RecordContract.RecordUi recordUi) {
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.just("").map(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object obj) throws Exception {
                // Every stored record is loaded, finished or not.
                List list = CourseRecordRepo.loadAll();
                HashMap recordMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    // Keyed by formatted date, so when several records share a date the one later
                    // in the list replaces the earlier ones, leaving one record per date.
                    recordMap.put(DateUtils.formatDate(((CourseRecord) list.get(i)).getDate()), list.get(i));
                }
                return recordMap;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) throws Exception {
                HashMap recordMap = (HashMap) obj;
                if (recordUi != null) {
                    // The map is handed to the UI only when it is non-null and is not kept by the
                    // presenter.
                    recordUi.showRecordMap(recordMap);
                }
            }
        }, new ErrorConsumer());
        this.disposables.add(disposable);
    }
}
