/*
 * Fulfils the edit view contract with nothing but DefaultInteractor's inherited, empty init and
 * release.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ui.action.contract.ActionEditContract;

public final class ActionEditInteractor extends DefaultInteractor implements ActionEditContract.ActionEditView {
}
