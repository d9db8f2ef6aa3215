/*
 * Emits the animator's current animated value as one Float to each subscriber and never signals
 * completion; ProgressObserver can turn such values into summary texts.
 */
package chest.training.exercise.ui.action.fragment;

import android.animation.ValueAnimator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ProgressSource implements ObservableOnSubscribe<Float> {
  final ExerciseCompleteFragment fragment;
  final ValueAnimator animator;

  ProgressSource(ExerciseCompleteFragment fragment, ValueAnimator animator) {
    this.fragment = fragment;
    this.animator = animator;
  }

  @Override public final void subscribe(ObservableEmitter<Float> emitter) throws Exception {
    // The animated value must be a Float, as produced by ValueAnimator.ofFloat.
    emitter.onNext(((Float) animator.getAnimatedValue()).floatValue());
  }
}
