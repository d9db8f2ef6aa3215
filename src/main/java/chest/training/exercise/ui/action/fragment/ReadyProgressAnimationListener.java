/*
 * On each frame, sets ExerciseReadyFragment's progress bar maximum to the action time times 1000
 * and its progress to the animated Integer, e.g. 30 seconds gives a maximum of 30000.
 */
package chest.training.exercise.ui.action.fragment;

import android.animation.ValueAnimator;

final class ReadyProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ExerciseReadyFragment fragment;

  ReadyProgressAnimationListener(ExerciseReadyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, otherwise this cast throws.
    int val = (Integer) animation.getAnimatedValue();
    fragment.mProgressBar.setMax(fragment.action.getTime() * 1000);
    fragment.mProgressBar.setProgress(val);
  }
}
