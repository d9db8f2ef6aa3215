/*
 * Fulfils the timer view contract with nothing but DefaultInteractor's inherited, empty init and
 * release.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ui.action.contract.ActionTimerContract;

public final class ActionTimerInteractor extends DefaultInteractor implements ActionTimerContract.ActionTimerView {
}
