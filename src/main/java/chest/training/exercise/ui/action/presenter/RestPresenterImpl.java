/*
 * Runs the rest countdown for the timer screen. onCountdown starts a countdown whose values
 * CountdownConsumer turns into shown seconds, labels and an end event, and onTimerFinished or
 * stopTimers cancel it.
 */
package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.ui.action.contract.ActionTimerContract;
import chest.training.exercise.ui.action.contract.ActionTimerContract.ActionTimerPresenter;
import chest.training.exercise.ui.action.interactor.ActionTimerInteractor;
import chest.training.exercise.util.DateUtils;

public final class RestPresenterImpl
	extends AbstractActionPresenter<ActionTimerContract.ActionTimerUi, ActionTimerInteractor>
	implements ActionTimerPresenter
{
	
	private io.reactivex.disposables.Disposable countdownSubscription;
	
	@Override
	public final void onCountdown(final int seconds)
	{
		final boolean isDetached = getView() == null;
		if(!isDetached)
		{
			// Cancelling the previous countdown first keeps only one running. The extra second is
			// needed because CountdownConsumer shows each value minus one, so a request of 3 shows
			// 3 first.
			dispose(countdownSubscription);
			countdownSubscription = DateUtils.countdownSeconds(seconds + 1)
			.subscribe(new CountdownConsumer(this));
		}
	}
	
	@Override
	public final void onTimerFinished()
	{
		dispose(countdownSubscription);
	}
	
	@Override
	public final ActionTimerInteractor createModel()
	{
		return new ActionTimerInteractor();
	}
	
	@Override
	public final void stopTimers()
	{
		dispose(countdownSubscription);
	}
}
