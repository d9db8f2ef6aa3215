package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.ui.action.contract.ActionEditContract.ActionEditUi;
import chest.training.exercise.ui.action.session.WorkoutState;

final class PauseCountConsumer implements a.b.d.d_2
{
	private final ActionEditPresenterImpl presenter;
	
	PauseCountConsumer(final ActionEditPresenterImpl presenter)
	{
		this.presenter = presenter;
	}
	
	@Override
	public final void a(final Object o)
	{
		final ActionEditPresenterImpl presenter = this.presenter;
		// addAction subtracts this count when the action restarts. The input is cleared on every
		// tick.
		WorkoutState.getInstance().pauseCount++;
		((ActionEditUi)presenter.getView()).clearInput();
	}
}
