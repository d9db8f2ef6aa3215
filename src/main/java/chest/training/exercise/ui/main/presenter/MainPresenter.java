/*
 * Drives the main plan screen. start shows the plan day at once on the calling thread, then
 * launches three one-shot background checks: the daily first open, the stored update config and
 * the day-based rate prompt. checkTrainingRate adds a fourth check based on finished course
 * records. Each check builds a Flowable that emits a single value on the io scheduler and hands it
 * to the main thread, so preferences and the database are read off the UI thread while view calls
 * stay on it. The four Disposable fields keep those subscriptions so detachView can dispose them
 * together.
 */
package chest.training.exercise.ui.main.presenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.database.CourseRecordRepo;
import chest.training.exercise.data.local.gen.CourseRecordDao;
import chest.training.exercise.data.model.CourseGroup;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.ui.main.contract.PlanContract;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisposeUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;

import java.util.Calendar;
import java.util.List;

public final class MainPresenter extends BasePresenter<PlanContract.PlanView, PlanContract.PlanModel> implements PlanContract.DayPresenter {
   /**
    * One handle per background check: start sets this one and rateDialogDisposable,
    * loadUpdateConfig sets courseDisposable, and checkTrainingRate sets rateCheckDisposable.
    */
   private io.reactivex.disposables.Disposable dailyOpenDisposable;
   private io.reactivex.disposables.Disposable rateDialogDisposable;
   private io.reactivex.disposables.Disposable rateCheckDisposable;
   private io.reactivex.disposables.Disposable courseDisposable;

   @Override
   public final SportsCourse getCourse(int groupIndex, int courseIndex) {
      return this.model.getCourse(groupIndex, courseIndex);
   }

   @Override
   public final void start() {
      super.start();
      // This runs before any background job is subscribed, so the plan is on screen whatever the
      // checks later decide.
      this.getView().showPlanDay(this.getPlanDay());
      // true on the first open after more than a day since the stored open time
      this.dailyOpenDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
         @Override
         public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
            boolean firstOpen = false;
            // The default 0 makes the very first run count as a first open, since any current time
            // is more than a day past it.
            long lastOpenTime = PrefsManager.getInstance().getLong("EVERY_DAY_FIRST_OPEN_TIME", 0L);
            // 86400000 ms is 24 hours, a rolling window rather than a calendar day: an open at
            // 9:00 followed by one at 8:00 the next morning yields false.
            if(System.currentTimeMillis() - lastOpenTime > 86400000L) {
               firstOpen = true;
            }

            // The stamp moves only when the check fires, so the next true comes at least 24 hours
            // after the last one, however often the app opens in between.
            if(firstOpen) {
               PrefsManager.getInstance().putLong("EVERY_DAY_FIRST_OPEN_TIME", DateUtils.now().getTime());
            }

            // Exactly one value and then completion, so BUFFER never holds more than one item.
            emitter.onNext(Boolean.valueOf(firstOpen));
            emitter.onComplete();
         }
      }, io.reactivex.BackpressureStrategy.BUFFER)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new io.reactivex.functions.Consumer() {
                 @Override
                 public final void accept(Object result) throws Exception {
                    if(((Boolean)result).booleanValue()) {
                       Logger.info(MainPresenter.this.className, "每日首次启动");
                       MainPresenter.this.getView().onDailyFirstOpen();
                    }

                 }
              });
      // With rateEnabled false, CourseResultHandler never reaches the optional-update dialog from
      // here; only a force update or the about-us and menu dots can result.
      this.loadUpdateConfig(false);
      // Both this job and loadUpdateConfig run on the io scheduler, so nothing here fixes the
      // order in which their results reach the main thread.
      this.rateDialogDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
         @Override
         public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
            boolean show = false;
            boolean clickedRate = PrefsManager.getInstance().getBoolean("CLICK_RATE", false);
            int rateShowNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
            // Once CLICK_RATE is true or RATE_SHOW_NUM reaches 5, no date check runs and false is
            // emitted.
            if(!clickedRate && rateShowNum < 5) {
               long firstStartTime = DateUtils.toDate(PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L)).getTime();
               boolean pastDay;
               // Because of Math.abs, pastDay needs at least 24 hours between now and the stored
               // close time in either direction.
               if(Math.abs(DateUtils.toDate(PrefsManager.getInstance().getLong("RATE_CLOSE_TIME", -1L)).getTime() - System.currentTimeMillis()) >= 86400000L) {
                  pastDay = true;
               } else {
                  pastDay = false;
               }

               long now = System.currentTimeMillis();
               Calendar nowCalendar = Calendar.getInstance();
               nowCalendar.setTimeInMillis(now);
               Calendar firstStartCalendar = Calendar.getInstance();
               firstStartCalendar.setTimeInMillis(firstStartTime);
               int nowYear = nowCalendar.get(Calendar.YEAR);
               int firstStartYear = firstStartCalendar.get(Calendar.YEAR);
               int nowDayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR);
               int firstStartDayOfYear = firstStartCalendar.get(Calendar.DAY_OF_YEAR);
               // days between the first start and today
               int offsetDay;
               if(nowYear - firstStartYear > 0) {
                  // Across a year boundary the days of the first start's year are added: a first
                  // start on day 365 of a 365-day year and now on day 1 of the next year gives 365
                  // + (1 - 365) = 1.
                  offsetDay = firstStartCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) + (nowDayOfYear - firstStartDayOfYear);
               } else if(nowYear - firstStartYear < 0) {
                  // A current year earlier than the first start year gives a negative offset, for
                  // example now on day 365 of a 365-day year and first start on day 1 of the next
                  // gives 365 - 1 - 365 = -1, which matches no trigger day.
                  offsetDay = nowDayOfYear - firstStartDayOfYear - nowCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
               } else {
                  offsetDay = nowDayOfYear - firstStartDayOfYear;
               }

               Logger.debug("checkShowRateDialog", "offsetDay:" + offsetDay);
               Logger.debug("checkShowRateDialog", "pastDay:" + pastDay);
               // Prompts only on offset days 1, 4 and 9 after first start, and only when pastDay
               // also holds.
               if((offsetDay == 1 || offsetDay == 4 || offsetDay == 9) && pastDay) {
                  show = true;
               }
            }

            emitter.onNext(Boolean.valueOf(show));
            emitter.onComplete();
         }
      }, io.reactivex.BackpressureStrategy.BUFFER)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new io.reactivex.functions.Consumer() {
                 @Override
                 public final void accept(Object result) throws Exception {
                    if(((Boolean)result).booleanValue()) {
                       MainPresenter.this.getView().showRateDialog();
                    }

                 }
              });
   }

   @Override
   public final void loadUpdateConfig(boolean rateEnabled) {
      // model.loadConfig runs on the io scheduler, and its UpdateModel goes to a
      // CourseResultHandler on the main thread with the rateEnabled given to this call.
      this.courseDisposable = Flowable.create(new FlowableOnSubscribe<UpdateModel>() {
         @Override
         public final void subscribe(FlowableEmitter<UpdateModel> emitter) throws Exception {
            // An exception from loadConfig, or a null result, which RxJava 2 rejects in onNext,
            // ends the stream in an error, and this subscribe has no error consumer for it.
            emitter.onNext(MainPresenter.this.model.loadConfig());
            emitter.onComplete();
         }
      }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CourseResultHandler(this, rateEnabled));
   }

   /**
    * Any of these handles is still unset if its method never ran, for example checkTrainingRate.
    */
   @Override
   public final void detachView() {
      super.detachView();
      // Disposing keeps a result that is still pending from calling into the view after detach.
      DisposeUtils.disposeIfActive(this.courseDisposable);
      DisposeUtils.disposeIfActive(this.dailyOpenDisposable);
      DisposeUtils.disposeIfActive(this.rateDialogDisposable);
      DisposeUtils.disposeIfActive(this.rateCheckDisposable);
   }

   @Override
   public final void checkTrainingRate() {
      // Same gate as the rate check in start, but the trigger is the number of finished course
      // records rather than days since first start.
      this.rateCheckDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
         @Override
         public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
            boolean show = false;
            boolean clickedRate = PrefsManager.getInstance().getBoolean("CLICK_RATE", false);
            int rateShowNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
            if(!clickedRate && rateShowNum < 5) {
               // Only records with IsFinish true count; the ascending Date order has no effect on
               // the size used below.
               List records = CourseRecordRepo.dao().queryBuilder().where(CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true))).orderAsc(CourseRecordDao.Properties.Date).build().list();
               int finishCount;
               if(CommonUtils.isEmptyCollection(records)) {
                  finishCount = 0;
               } else {
                  finishCount = records.size();
               }

               // Java's % keeps the sign, so 0 finished records give (0 - 1) % 4 = -1 and no
               // prompt, while 5 give 4 % 4 = 0.
               int count = (finishCount - 1) % 4;
               Logger.debug("checkTrainingShowRate", "finishAllTimes:" + finishCount);
               Logger.debug("checkTrainingShowRate", "count:" + count);
               // Together the branches prompt at 1, 5, 9, 13 and so on finished records.
               if(finishCount == 1) {
                  show = true;
               } else if(count == 0) {
                  show = true;
               }
            }

            emitter.onNext(Boolean.valueOf(show));
            emitter.onComplete();
         }
      }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
         @Override
         public final void accept(Object result) throws Exception {
            if(((Boolean)result).booleanValue()) {
               MainPresenter.this.getView().showRateDialog();
            }

         }
      });
   }

   @Override
   public final CourseGroup getPlanDay() {
      return this.model.getPlanDay();
   }

   @Override
   public final PlanContract.PlanModel createModel() {
      return new PlanModelImpl();
   }
}
