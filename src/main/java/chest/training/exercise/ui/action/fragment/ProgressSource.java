package chest.training.exercise.ui.action.fragment;

import a.b.j;
import a.b.k;

import android.animation.ValueAnimator;

final class ProgressSource implements k<Float> {
  final ExerciseCompleteFragment fragment;
  final ValueAnimator animator;

  ProgressSource(ExerciseCompleteFragment fragment, ValueAnimator animator) {
    this.fragment = fragment;
    this.animator = animator;
  }

  /**
   * Emits the animator's current value, which must be a Float, or the cast throws.
   */
  @Override public final void a(j<Float> emitter) throws Exception {
    emitter.a(((Float) animator.getAnimatedValue()).floatValue());
  }
}
