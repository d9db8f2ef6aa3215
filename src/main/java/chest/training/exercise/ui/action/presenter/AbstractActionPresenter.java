package chest.training.exercise.ui.action.presenter;

import chest.training.exercise.base.BasePresenter;
import chest.training.exercise.ui.action.contract.BaseActionContract.BaseActionPresenter;
import chest.training.exercise.ui.action.contract.BaseActionContract.BaseActionUi;
import chest.training.exercise.ui.action.contract.BaseActionContract.BaseActionView;

/**
 * Base presenter for the workout action screens.
 * V is the ui contract, M is the model contract.
 */

public abstract class AbstractActionPresenter<V extends BaseActionUi, M extends BaseActionView>
	extends BasePresenter<V, M>
	implements BaseActionPresenter<V>
{
	// disposes the subscription unless it is missing or already disposed
	protected static void dispose(final io.reactivex.disposables.Disposable disposable)
	{
		// Null is accepted, so callers can pass a subscription field that was never assigned. A
		// second call on the same subscription does nothing.
		if(disposable != null && !disposable.isDisposed())
		{
			disposable.dispose();
		}
	}
}
