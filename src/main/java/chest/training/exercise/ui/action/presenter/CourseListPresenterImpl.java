/*
 * Drives the course list screen and settles the weekly training reward. On start it shows the
 * training summary and may grant experience for a completed week plan, updating the user's level.
 * It then shows the completed and planned courses. Data comes from the CourseListInteractor model,
 * from the week plan and user rows found by device id, and from the day record repository, and
 * each result goes to the view through CourseListUi calls.
 */
package chest.training.exercise.ui.action.presenter;

import static chest.training.exercise.util.CommonUtils.isNotEmptyCollection;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.data.database.DayRecordRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.database.VitalityRecordRepo;
import chest.training.exercise.data.database.WeekPlanRepo;
import chest.training.exercise.data.model.DayRecord;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.contract.CourseListContract.CourseListPresenter;
import chest.training.exercise.ui.action.contract.CourseListContract.CourseListUi;
import chest.training.exercise.ui.action.contract.CourseListContract.CourseListView;
import chest.training.exercise.ui.action.interactor.CourseListInteractor;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.LevelTable;
import chest.training.exercise.util.Logger;

import java.util.Date;
import java.util.List;

public final class CourseListPresenterImpl
	extends BasePresenter<CourseListUi, CourseListView>
	implements CourseListPresenter
{

	@Override
	public final void start()
	{
		// Week progress is settled before the course lists load; both lists are read from the
		// model on each call, not kept here.
		super.start();
		refreshWeekProgress();
		loadCompletedCourses();
		getView().showPlannedCourses(model.getPlannedCourses());
	}
	
	@Override
	public final void refreshWeekProgress()
	{
		// While the model or the view is missing, nothing runs, so no reward or level update
		// happens.
		if(model != null && getView() != null)
		{
			final TrainingSummary summary = model.getSummary();
			getView().showSummary(summary);

			long now = System.currentTimeMillis();
			String deviceId = AppInstallChecker.getDeviceId(ChestApplication.getInstance());
			WeekPlan weekPlan = WeekPlanRepo.findByDeviceId(deviceId);
			int growth = 0;
			//只有训练周期与计划天数一致，并且没有领经验才会继续
			if(WorkoutViewUtils.countValidRecords(summary.courseRecords) == weekPlan.getDays() && !weekPlan.isVitality()) {
				List<Long> weekDaysTime = summary.weekDaysTime;
				int value = 0;
				if(weekDaysTime.size() == 0)
					value = 0;
				else value = weekDaysTime.size() - 1;
				// The period runs from the first to the last entry of weekDaysTime, and the day
				// records between those two times are loaded.
				long start = weekDaysTime.get(0);
				long end = weekDaysTime.get(value);

				List<DayRecord> dayRecords;
				dayRecords = DayRecordRepo.loadBetween(new Date(start),new Date(end));
				int vitalityState = 0;
				//根据dayRecord的状态计算此周期能领多少经验值  update DayRecord's isVitality
				for (int j = 0;j < dayRecords.size();j++)
				{
					final DayRecord dayRecord = dayRecords.get(j);
					// vitalityState counts the days already rewarded before this run. Every
					// finished day is then flagged so it counts as rewarded next time, and each
					// record is written back whether or not it changed.
					if(dayRecord.isVitality())
						vitalityState ++;
					if(dayRecord.isFinish()) {
						dayRecord.setVitality(true);
					}
					DayRecordRepo.dao().update(dayRecord);
				}
				Logger.debug("TrainPresenter","=====dayRecords========>>>:" + dayRecords);

				int days = weekPlan.getDays();
				// Example: with 4 planned days worth 100 points and 1 day already rewarded, growth
				// becomes ceil(100 * 3 / 4) = 75; with all 4 days rewarded it becomes 0.
				growth = LevelTable.getLevelPoints(days);  //Calculation experience value
				//如果之前有经验值，就按公式均摊经验值
				if(vitalityState != 0)
					growth = (int) Math.ceil((double) (growth * (days - vitalityState)) / days);
				// Only a positive growth saves an experience record and counts the week plan as
				// finished one more time.
				if(growth > 0) {
					String title = ChestApplication.getInstance().getString(R.string.exp_type_complete_week_target);
					VitalityRecordRepo.save(new VitalityRecord().setDate(new Date(now)).setTime(now).setTitle(title).setGrowth(growth)) ;
					//add complete count
					weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
				}
        		// Marking the plan as rewarded blocks this branch on later calls, even when growth
        		// came out as 0.
        		weekPlan.setVitality(true);
			}
			// This part runs on every refresh; growth adds 0 to the user's total unless the branch
			// above granted some.
			FitnessUser fitness_user = FitnessUserRepo.findByDeviceId(deviceId);
			Logger.info("EXP == ", growth  + " " + fitness_user.getGrowth() + " " + fitness_user.getLevel());
				int totalGrowth = growth + fitness_user.getGrowth();
				int level = LevelTable.findLevel(fitness_user.getLevel(), totalGrowth);
			int imageLevel = fitness_user.getLevel();
			// refresh compares the level found for the new total with the stored level, so the
			// level-up view appears only when the level rises.
			boolean refresh = LevelTable.findLevel(imageLevel, totalGrowth) > imageLevel;

				fitness_user.setGrowth(totalGrowth);
				fitness_user.setLevel(level);

			Logger.info("EXP NEW == ", totalGrowth  + " " + level);
			Logger.debug("TrainPresenter","=====updateWeekPlan========>>>:" + weekPlan);
			// The user is saved before the week plan, and both are saved even when nothing was
			// granted.
			FitnessUserRepo.saveOrUpdate(fitness_user);
			// update week plan anyway
			WeekPlanRepo.save(weekPlan);

			if (refresh) {
				getView().showLevelUp(level);
			}
		}
	}
	
	@Override
	public final void loadCompletedCourses()
	{
		// Unlike refreshWeekProgress, this has no null check, so the model and the view must
		// exist.
		getView().showCompletedCourses(model.getCompletedCourses());
	}
	
	@Override
	public final SportsCourse getCourseAt(int position) {
		// Returns null when the model has no planned courses; otherwise position must lie within
		// the list, because List.get throws outside it.
		List<SportsCourse> plannedCourses = model.getPlannedCourses();
		return isNotEmptyCollection(plannedCourses)
			? plannedCourses.get(position)
			: null;
	}
	
	@Override
	public final CourseListView createModel()
	{
		return new CourseListInteractor();
	}
}
