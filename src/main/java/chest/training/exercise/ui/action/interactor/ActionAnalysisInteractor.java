/*
 * Fulfils the analysis view contract using only DefaultInteractor's empty lifecycle methods.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ui.action.contract.ActionAnalysisView;

public final class ActionAnalysisInteractor extends DefaultInteractor implements ActionAnalysisView {
}
