/*
 * Presenter for the action summary that uses an EmptyActionCallback as its model; it holds no
 * subscriptions, so stopTimers is left empty.
 */
package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.ui.action.contract.ActionSummaryView;
import chest.training.exercise.ui.action.interactor.EmptyActionCallback;

public final class ActionSummaryPresenter extends AbstractActionPresenter
	implements ActionSummaryView
{
	@Override
	public final Model createModel()
	{
		return new EmptyActionCallback();
	}
	
	@Override
	public final void stopTimers()
	{
	}
}
