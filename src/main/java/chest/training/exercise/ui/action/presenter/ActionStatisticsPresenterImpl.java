package chest.training.exercise.ui.action.presenter;

import static chest.training.exercise.util.CommonUtils.isNotNull;

import android.view.View;

import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.local.gen.ReminderClassDao;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.action.contract.ActionStatisticsContract.ActionStatisticsPresenter;
import chest.training.exercise.ui.action.contract.ActionStatisticsContract.ActionStatisticsUi;
import chest.training.exercise.ui.action.contract.ActionStatisticsContract.ActionStatisticsView;
import chest.training.exercise.ui.action.interactor.ExerciseCompleteInteractor;
import chest.training.exercise.ui.action.session.WorkoutState;

import java.util.Calendar;
import java.util.List;

public final class ActionStatisticsPresenterImpl
	extends AbstractActionPresenter<ActionStatisticsUi, ActionStatisticsView>
	implements ActionStatisticsPresenter
{

	/**
	 * The time captured by showCurrentTime, which saveReminder later stores as the reminder time. Both
	 * stay 0 if showCurrentTime never ran.
	 */
	private int hour;
	private int minute;
	/**
	 * Starts at -1 so that saveReminder writes nothing until checkReminders has classified the
	 * course.
	 */
	private int reminderState = -1; //0: a reminder is enabled 1: reminders exist but none enabled 2: no reminders
	@Override
	public final void start()
	{
		super.start();
		
		if(isNotNull(model))
		{
			model.saveCompletedCourse();
		}
		
		if(isNotNull(model))
		{
			getView().showSummary(model.buildSummary());
		}
	}
	
	@Override
	public final void awardPoints()
	{
		if(isNotNull(model))
		{
			getView().showPoints(model.awardPoints());
		}
	}
	
	/**
	 * Returns 0, 1 or 2 as listed on reminderState and records it there. The reminder row is
	 * hidden only when a reminder for this course is already enabled.
	 */
	@Override
	public final int checkReminders() {
		// Reminder classes are matched on CourseId using the current course type.
		long courseType = WorkoutState.getInstance().course.getCourseType();
		List<ReminderClass> reminderClasses = ReminderClassRepo.dao().queryBuilder().where(ReminderClassDao.Properties.CourseId.eq(Long.valueOf(courseType))).build().list();
		if(reminderClasses != null && reminderClasses.size() > 0){
			boolean  ischecked = false;
			for (ReminderClass reminderClass : reminderClasses) {
				if(reminderClass.getIsChecked()){
					ischecked = true;
					break;
				}
			}
			if(ischecked) {
				getView().setReminderVisibility(View.GONE);
				reminderState = 0;
				return reminderState;
			}
			getView().setReminderVisibility(View.VISIBLE);
			reminderState = 1;
			return reminderState;
		}

		//no data
		getView().setReminderVisibility(View.VISIBLE);
		reminderState = 2;
		return reminderState;
	}

	/**
	 * Left empty because this presenter starts no subscriptions that would need disposing.
	 */
	@Override
	public final void stopTimers()
	{
	}

	@Override
	public final ActionStatisticsView createModel()
	{
		return new ExerciseCompleteInteractor();
	}

	@Override
	public final void showCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		getView().showTodayTime(hour,minute);
	}

	@Override
	public final void saveReminder() {
		int courseType = WorkoutState.getInstance().course.getCourseType();
		// Writes happen only for state 1 or 2, and only when the view reports the reminder checked.
		if(reminderState > 0 && getView().isReminderChecked() ){
			// State 1: get(0) relies on the list that checkReminders found non-empty. That reminder
			// class and all its details are enabled and moved to the captured time.
			if(reminderState == 1) {
				ReminderClass reminderClass = ReminderClassRepo.dao().queryBuilder()
						.where(ReminderClassDao.Properties.CourseId.eq(Long.valueOf(courseType)))
						.orderDesc(ReminderClassDao.Properties.Hour)
						.orderDesc(ReminderClassDao.Properties.Minute)
						.build().list().get(0);
				reminderClass.setMinute(minute);
				reminderClass.setHour(hour);
				reminderClass.setIsChecked(true);
				ReminderClassRepo.dao().update(reminderClass);
				List<ReminderDetail> details = ReminderDetailRepo.findByReminderId(reminderClass.getId());
				for (ReminderDetail detail : details) {
					detail.setIsChecked(true);
					detail.setHour(hour);
					detail.setMinute(minute);
					ReminderDetailRepo.dao().update(detail);
				}
			}else {
				// State 2: creates one reminder class plus one detail for each weekday index 0 to
				// 6, all enabled at the captured time.
				ReminderClass reminderClass = new ReminderClass();
				reminderClass.setCourseId(courseType);
				reminderClass.setMinute(minute);
				reminderClass.setHour(hour);
				reminderClass.setIsChecked(true);
				// The returned row id links each new detail to this reminder class.
				long remindId = ReminderClassRepo.dao().insert(reminderClass);
				for (int i = 0; i < 7; i++) {
					ReminderDetail detail = new ReminderDetail();
					detail.setWeekday(i);
					detail.setCourseId(courseType);
					detail.setIsChecked(true);
					detail.setRemindId(remindId);
					detail.setHour(hour);
					detail.setMinute(minute);
					ReminderDetailRepo.save(detail);
				}
			}
		}
	}
}
