/*
 * Presenter for the action progress screen whose model is an ActionAnalysisInteractor; it starts
 * no subscriptions, so stopTimers has nothing to cancel.
 */
package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.ui.action.contract.ActionProgressPresenter;
import chest.training.exercise.ui.action.interactor.ActionAnalysisInteractor;

public final class ActionProgressPresenterImpl
	extends AbstractActionPresenter
	implements ActionProgressPresenter
{
	@Override
	public final Model createModel()
	{
		return new ActionAnalysisInteractor();
	}
	
	@Override
	public final void stopTimers()
	{
	}
}
