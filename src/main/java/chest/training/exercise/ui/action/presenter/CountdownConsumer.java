package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.MusicCommandEvent;
import chest.training.exercise.ui.action.contract.ActionTimerContract.ActionTimerUi;

final class CountdownConsumer implements io.reactivex.functions.Consumer
{
	private final RestPresenterImpl presenter;

	CountdownConsumer(final RestPresenterImpl presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void accept(final Object o)
	{
		final Integer seconds = (Integer)o;
		// Values arrive one above the displayed seconds. Value 4 shows 3 with label 3, value 1
		// shows 0 and posts MusicCommandEvent(4), and value 0 only resets the timer.
		if(seconds > 0)
		{
			((ActionTimerUi)presenter.getView()).setTimerSeconds(seconds - 1);
		}

		// the last three seconds are shown as a label, the end is posted as an event
		if(seconds - 1 <= 3 && seconds - 1 > 0)
		{
			((ActionTimerUi)presenter.getView()).setTimerLabel(String.valueOf(seconds - 1));
		}
		else if(seconds - 1 == 0)
		{
			EventBus.post(new MusicCommandEvent(4));
		}
		else if(seconds == 0 )
		{
			((ActionTimerUi)presenter.getView()).resetTimer();
		}
	}
}
