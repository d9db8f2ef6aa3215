package chest.training.exercise.ui.action.contract;

/**
 * Presenter-role contract with no members of its own; it inherits stopTimers.
 */
public interface ActionSummaryView extends BaseActionContract.BaseActionPresenter {
}
