/*
 * Contract for switching the shown fragment by its class.
 */
package chest.training.exercise.ui.action.navigation;

import chest.training.exercise.base.BaseFragment;

public interface Navigator {
  void navigateTo(Class<? extends BaseFragment> fragmentClazz, boolean replace);
}
