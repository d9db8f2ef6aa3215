package chest.training.exercise.ui.action.interactor;

import a.b.e_2;
import a.b.f_2;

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

/**
 * Loads finished workout records page by page and builds the streak summary and a per-day record
 * map.
 */
public final class ParticipateCoursePresenter implements RecordContract.RecordView {
    private a.b.b.a_2 disposables = new a.b.b.a_2();
    boolean loading = false;
    int page = 0;
    private boolean firstLoad = true;

    @Override
    public final void init() {
        // The saved streak resets to 0 only when no recent records exist and the range query
        // returned a list.
        if (!CourseRecordRepo.hasRecentRecords() && CommonUtils.isNotNull(CourseRecordRepo.loadRangeRecords())) {
            PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 0);
        }
    }

    @Override
    public final void loadContinueDays(final RecordContract.RecordUi u) {
        a.b.b.b_2 disposable = a.b.d_2.b("").a(new a.b.d.e() {
            @Override // a.b.d.e
            public final Object a(Object obj) throws Exception {
                // Unset counters default to 0 here, while ExerciseCompleteInteractor defaults them
                // to 1.
                return WeeklyStatsBuilder.buildWeeklyStats(PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0),
                        PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
            }
        }).b(a.b.g.a_2.b()).a(a.b.a.b.a_2.a()).a(new a.b.d.d_2() {
            @Override // a.b.d.d_2
            public final void a(Object obj) throws Exception {
                TrainingSummary summary = (TrainingSummary) obj;
                if (u != null) {
                    u.showTrainingSummary(summary);
                }
            }
        }, new ErrorConsumer());
        this.disposables.a(disposable);
    }

    @Override
    public final void release() {
        this.disposables.c();
    }

    @Override
    public final void detachRecordView(final RecordContract.RecordUi u) {
        // Calls made while a load is in flight are ignored. The completion and error handlers
        // clear the loading flag.
        if (u != null && this.loading ^ true) {
            this.loading = true;
            // The first call runs with a value of 0 and no loading indicator. Later calls show the
            // indicator and pass 500 ms.
            long timeUnit = 500;
            if (!this.firstLoad) {
                u.setLoading(true);
            } else {
                timeUnit = 0;
                this.firstLoad = false;
            }
            a.b.b.b_2 disposable = a.b.d_2.a(new f_2<List<WorkoutEntry>>() {
                @Override // a.b.f_2
                public final void a(e_2<List<WorkoutEntry>> emitter) throws Exception {
                    // Only finished records are queried, ordered by Date. page * 20 goes into the
                    // query, and page advances by one per non-empty result.
                    List list = org.a.a.d.f.a(CourseRecordRepo.dao()).a(CourseRecordDao.Properties.IsFinish.a((Object) true), new org.a.a.d.h[0]).b(CourseRecordDao.Properties.Date).a(ParticipateCoursePresenter.this.page * 20).a().b().b();
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        CourseRecord next = (CourseRecord) list.get(i);
                        if (next.getIsFinish()) {
                            String dateText = DateUtils.formatDate(next.getDate());
                            WorkoutEntry entry = new WorkoutEntry();
                            entry.date = next.getDate();
                            entry.dateText = dateText;
                            entry.record = next;
                            arrayList.add(entry);
                        }
                    }
                    // per-day totals of time and calories
                    HashMap hashMap = new HashMap();
                    HashMap hashMap2 = new HashMap();
                    // Totals are keyed by the formatted date string, so records from the same day
                    // combine. For example, times of 600000 and 300000 give 900000. Only this
                    // page's records are included.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        WorkoutEntry mWorkoutEntry = (WorkoutEntry) arrayList.get(i2);
                        String str = mWorkoutEntry.dateText;
                        int calories = mWorkoutEntry.record.getCalories();
                        long time = mWorkoutEntry.record.getTime();
                        Long l = (Long) hashMap.get(str);
                        Integer iCalories = (Integer) hashMap2.get(str);
                        if (l != null) {
                            hashMap.put(str, time + l);
                        } else {
                            hashMap.put(str, time);
                        }
                        if (iCalories != null) {
                            hashMap2.put(str, iCalories + calories);
                        } else {
                            hashMap2.put(str, calories);
                        }
                    }
                    // firstOfDay depends on same-day entries being adjacent, which the order by
                    // Date ensures.
                    for (int j = 0; j < arrayList.size(); j++) {
                        String date = ((WorkoutEntry) arrayList.get(j)).dateText;
                        ((WorkoutEntry) arrayList.get(j)).firstOfDay = j == 0 || !TextUtils.equals(((WorkoutEntry) arrayList.get(j - 1)).dateText, date);
                        ((WorkoutEntry) arrayList.get(j)).totalTime = (Long) hashMap.get(date);
                        ((WorkoutEntry) arrayList.get(j)).totalCalories = (Integer) hashMap2.get(date);
                    }
                    emitter.a(arrayList);
                    emitter.s_();
                }
            }, a.b.a_2.BUFFER).a(timeUnit, TimeUnit.MILLISECONDS).b(a.b.g.a_2.b()).a(a.b.a.b.a_2.a()).a(new a.b.d.d_2() {
                @Override // a.b.d.d_2
                public final void a(Object obj) throws Exception {
                    List l = (List) obj;
                    if (u != null) {
                        u.setLoading(false);
                        // An empty first page shows the empty state. An empty later page shows the
                        // empty state and an error.
                        if (ParticipateCoursePresenter.this.page == 0 && l.size() == 0) {
                            u.showEmptyRecords();
                        } else if (l.size() > 0) {
                            if (ParticipateCoursePresenter.this.page == 0 && l.size() < 20) {
                                u.showEmptyRecords();
                            }
                            u.showRecordList(l);
                            ParticipateCoursePresenter.this.page++;
                        } else {
                            u.showEmptyRecords();
                            u.showRecordError();
                        }
                    }
                }
            }, new ErrorConsumer() {
                @Override
                public final void a(Throwable th) {
                    super.a(th);
                    String stringBuilder = "============getParticipateCourse=========>>>1:" + th;
                    Logger.debug("loadMore", stringBuilder);
                    if (u != null) {
                        // The error message appears only after at least one page has loaded.
                        if (ParticipateCoursePresenter.this.page != 0) {
                            u.showRecordError();
                        }
                        u.showEmptyRecords();
                        u.setLoading(false);
                        ParticipateCoursePresenter.this.loading = false;
                    }
                }
            }, new a.b.d.a_2() {
                @Override
                public final void a() throws Exception {
                    // Clearing loading on completion lets the next call start a new page.
                    ParticipateCoursePresenter.this.loading = false;
                }
            }, new UnboundedSubscriber());
            this.disposables.a(disposable);
        }
    }

    @Override
    public final void rebindRecordView(final RecordContract.RecordUi u) {
        a.b.b.b_2 disposable = a.b.d_2.b("").a(new a.b.d.e() {
            @Override // a.b.d.e
            public final Object a(Object obj) throws Exception {
                List list = CourseRecordRepo.loadAllRecords();
                // Keyed by formatted date: a later record on the same day replaces the earlier
                // one, so the map holds one record per day.
                HashMap recordMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    recordMap.put(DateUtils.formatDate(((CourseRecord) list.get(i)).getDate()), list.get(i));
                }
                return recordMap;
            }
        }).b(a.b.g.a_2.b()).a(a.b.a.b.a_2.a()).a(new a.b.d.d_2() {
            @Override // a.b.d.d_2
            public final void a(Object obj) throws Exception {
                HashMap recordMap = (HashMap) obj;
                if (u != null) {
                    u.showRecordMap(recordMap);
                }
            }
        }, new ErrorConsumer());
        this.disposables.a(disposable);
    }
}
