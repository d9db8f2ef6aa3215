/*
 * Gives the course detail screen its actions and records a started course, both by handing off to
 * the ExerciseCourseInteractor model; nothing is kept here between calls.
 */
package chest.training.exercise.ui.action.presenter;

import static chest.training.exercise.util.CommonUtils.isNotNull;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.contract.CourseActionContract;
import chest.training.exercise.ui.action.contract.CourseActionContract.CourseActionPresenter;
import chest.training.exercise.ui.action.contract.CourseActionContract.CourseActionView;
import chest.training.exercise.ui.action.interactor.ExerciseCourseInteractor;

import java.util.ArrayList;

public final class WorkoutDetailsPresenter extends BasePresenter<CourseActionContract.CourseActionUi, CourseActionView>
	implements CourseActionPresenter
{
	/**
	 * The list comes straight from the model's queryActions for the given course, so callers get
	 * whatever that call returns.
	 */
	@Override
	public final ArrayList<SportsAction> loadActions(final SportsCourse course) {
		// The model must already exist here.
		return model.queryActions(course);
	}

	@Override
	public final void saveStartedCourse(final SportsCourse course) {
		// Saving is silently skipped when no model exists.
		if (isNotNull(model)) {
			model.saveStartedCourse(course);
		}
	}

	@Override
	public final CourseActionView createModel()
	{
		// Each call builds a new interactor rather than reusing one.
		return new ExerciseCourseInteractor();
	}
	
}
