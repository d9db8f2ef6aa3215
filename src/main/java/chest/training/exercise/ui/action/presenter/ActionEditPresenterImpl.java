package chest.training.exercise.ui.action.presenter;

import static chest.training.exercise.util.CommonUtils.isBlank;
import static chest.training.exercise.util.CommonUtils.isNotNull;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.MvpContract.Model;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.ui.action.contract.ActionEditContract.ActionEditPresenter;
import chest.training.exercise.ui.action.contract.ActionEditContract.ActionEditUi;
import chest.training.exercise.ui.action.interactor.ActionEditInteractor;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.TtsUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Drives the countdowns and spoken cues while a workout action is performed.
 */

public final class ActionEditPresenterImpl
	extends AbstractActionPresenter<ActionEditUi, ActionEditInteractor>
	implements ActionEditPresenter
{
	private io.reactivex.disposables.Disposable speechSubscription;
	private io.reactivex.disposables.Disposable actionSubscription;
	private io.reactivex.disposables.Disposable tickSubscription;
	
	/**
	 * Each tick raises tickCount through TickCountConsumer. A restarted action therefore passes
	 * a smaller count: time 10 after 3 ticks gives 10 + 2 - 3 = 9. stopActionTimer resets
	 * tickCount to 0.
	 */
	@Override
	public final void startActionTimer(final SportsAction thisAction)
	{
		// Disposed first, so repeated calls never leave two action timers writing to the view.
		dispose(actionSubscription);
		// ticks once per action duration for the repetitions still left; a duration of 0 counts as
		// one second, as in setProgressValues
		actionSubscription = io.reactivex.Observable.interval(
			thisAction.getDuration() == 0 ? 1000 : thisAction.getDuration(),
			TimeUnit.MILLISECONDS)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.map(new io.reactivex.functions.Function()
			{
				@Override
				public Object apply(final Object aLong) throws Exception
				{
					return ((Long)aLong).intValue();
				}
			})
			.take(thisAction.getTime() + 2 - WorkoutState.getInstance().tickCount)
			.subscribe(new TickCountConsumer(this));
		
	}
	
	@Override
	public final void startReadyCountdown(final SportsAction action, final int size)
	{
		// Nothing is started while detached, since every tick writes to the view.
		final boolean isDetached = getView() == null;
		if(!isDetached)
		{
			final boolean usingEnglish = TtsUtils.isEnglishLocale();
			int countdown = usingEnglish ? 10 : 5;
			dispose(speechSubscription);
			speechSubscription = DateUtils.countdownSeconds(countdown)
				.subscribe(new io.reactivex.functions.Consumer()
				{
					@Override
					public final void accept(final Object o) throws Exception
					{
						final Integer integer = (Integer)o;
						((ActionEditUi)getView()).showReadyCountdown(integer.intValue());
						// Values 4, 3 and 2 show 3, 2 and 1. Value 1 shows the go cue, 5 the ready
						// cue, 0 ends the ready phase, and 10 shows the action description. Values 6
						// to 9 only update the duration.
						switch(integer)
						{
							case 0:
								((ActionEditUi)getView()).endReadyPhase();
								break;
							case 1:
								((ActionEditUi)getView()).speak(TtsUtils.getLocalizedString(R.string.tts_workout_go));
								break;
							case 2:
							case 3:
							case 4:
								((ActionEditUi)getView()).speak(Integer.toString(integer - 1));
								break;
							case 5:
								((ActionEditUi)getView()).speak(TtsUtils.getLocalizedString(R.string.tts_workout_ready));
								break;
							case 10: {
								final ActionEditUi view = (ActionEditUi)getView();
								final int round = WorkoutState.getInstance().round;
								final String name = action.getName();
								// A blank unit means the action is counted in times; any other
								// unit means seconds.
								final String unit = isBlank(action.getUnit()) ?
									ChestApplication.getInstance().getString(R.string.tts_unit_times) :
									ChestApplication.getInstance().getString(R.string.tts_unit_seconds);
								final String value = action.getTime() + unit;
								// Round 1 gets the first-action text and a round equal to size
								// gets the last-action text. When size is 1, the first-action text
								// wins.
								final String description =
									round == 1 ? DisplayUtils.getFormattedString(R.string.tts_workout_action_desc_first, name, value) :
									round == size ? DisplayUtils.getFormattedString(R.string.tts_workout_action_desc_last, name, value) :
									DisplayUtils.getFormattedString(R.string.tts_workout_action_desc_next, name, value);
								view.speak(description);
							}
						}
					}
				});
		}
	}
	
	@Override
	public final void setProgressValues(final ArrayList<SportsAction> actions)
	{
		ArrayList<Integer> primitiveDurations = new ArrayList<>();
		ArrayList<Float> list = new ArrayList<>();
		int sum = 0;
		for(final SportsAction action : actions)
		{
			if(isNotNull(action))
			{
				// a duration of 0 counts as one second per repetition
				final int duration = action.getDuration() == 0 ? 1000 : action.getDuration();
				// Each action's weight is repetitions times milliseconds per repetition. For
				// example, 12 repetitions with duration 0 give 12000.
				primitiveDurations.add(action.getTime() * duration);
				sum = sum + (action.getTime() * duration);
			}
		}
		/**
		 * map duration to percentage
		 */
		for(final int oneDuration : primitiveDurations)
		{
			// Each share is that action's weight over the total. Weights 12000 and 36000 give 0.25
			// and 0.75. Null actions add no entry.
			list.add((float)oneDuration / sum);
		}
		// Replaces any earlier progress list on the shared WorkoutState.
		WorkoutState.getInstance().progressValues = list;
	}
	
	@Override
	public final void detachView()
	{
		// Timers are disposed first, so they are stopped before the base class detaches the view.
		stopTimers();
		super.detachView();
	}
	
	@Override
	public final void startElapsedTimer()
	{
		// Replaces any running elapsed-time ticker rather than adding a second one.
		dispose(tickSubscription);
		tickSubscription = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS) // calls onNext every 1 second
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.map(new io.reactivex.functions.Function() {
				@Override
				public Object apply(Object x) throws Exception {
					return ((Long)x).intValue();
				}
			})
			.subscribe(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object x) throws Exception {
					// elapsedSeconds lives on WorkoutState, so elapsed seconds keep accumulating
					// when this ticker is restarted.
					WorkoutState.getInstance().elapsedSeconds++;
					((ActionEditUi)getView()).showElapsedTime(DateUtils.formatDuration(WorkoutState.getInstance().elapsedSeconds));
				}
			});
		
	}
	
	@Override
	public final void stopActionTimer()
	{
		// After this, the next startActionTimer passes the full time + 2 count.
		dispose(actionSubscription);
		
		WorkoutState.getInstance().tickCount = 0;
	}
	
	@Override
	public final ActionEditInteractor createModel()
	{
		return new ActionEditInteractor();
	}
	
	@Override
	public final void stopTimers()
	{
		// This is the teardown point for all three timers; detachView calls it.
		dispose(speechSubscription);
		dispose(actionSubscription);
		dispose(tickSubscription);
	}

}
