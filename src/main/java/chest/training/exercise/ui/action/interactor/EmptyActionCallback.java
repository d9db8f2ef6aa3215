/*
 * Implements the action detail view with init and release that both do nothing, for callers that
 * need such a view without any behaviour.
 */
package chest.training.exercise.ui.action.interactor;

import chest.training.exercise.ui.action.contract.ActionDetailView;

public final class EmptyActionCallback implements ActionDetailView {
    @Override // chest.training.exercise.ui.action.contract.ActionDetailView
    public final void init() {
    }

    @Override // chest.training.exercise.ui.action.contract.ActionDetailView
    public final void release() {
    }
}
