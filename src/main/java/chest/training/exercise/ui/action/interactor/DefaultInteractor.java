/*
 * Base interactor with empty lifecycle methods. Subclasses may override init, but release is final
 * and always stays a no-op.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ui.action.contract.BaseActionContract;

public class DefaultInteractor implements BaseActionContract.BaseActionView {
    @Override
    public void init() {
    }

    @Override
    public final void release() {
    }
}
