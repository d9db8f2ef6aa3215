package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.ui.action.contract.ActionEditContract.ActionEditUi;
import chest.training.exercise.ui.action.session.WorkoutState;

final class TickCountConsumer implements io.reactivex.functions.Consumer
{
	private final ActionEditPresenterImpl presenter;
	
	TickCountConsumer(final ActionEditPresenterImpl presenter)
	{
		this.presenter = presenter;
	}
	
	@Override
	public final void accept(final Object o)
	{
		// startActionTimer subtracts this count when the action restarts. The view is told of every
		// tick.
		WorkoutState.getInstance().tickCount++;
		((ActionEditUi)presenter.getView()).onActionTick();
	}
}
