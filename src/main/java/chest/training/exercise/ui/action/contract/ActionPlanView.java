/*
 * UI-side role that only inherits BaseActionUi and adds no members.
 */
package chest.training.exercise.ui.action.contract;

public interface ActionPlanView extends BaseActionContract.BaseActionUi {
}
