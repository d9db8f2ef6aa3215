/*
 * Marker role that only inherits BaseActionView and adds no members.
 */
package chest.training.exercise.ui.action.contract;

public interface ActionDetailView extends BaseActionContract.BaseActionView {
}
