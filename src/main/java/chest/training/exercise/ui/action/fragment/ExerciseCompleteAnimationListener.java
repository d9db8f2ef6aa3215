/*
 * Passes each frame of an ExerciseCompleteFragment animation into an RxJava pipeline.
 * ProgressSource, given the fragment and the animator, emits on the io scheduler, and
 * ProgressObserver receives the results on the Android main thread.
 */
package chest.training.exercise.ui.action.fragment;

import android.animation.ValueAnimator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ExerciseCompleteAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ExerciseCompleteFragment fragment;

  ExerciseCompleteAnimationListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A new Observable and subscription are made on every frame, so several can be in flight while
   * the animation runs.
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Counts the summary up with the animator's 0 to 1 fraction.
    Observable.create(new ProgressSource(fragment, animation))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressObserver(fragment));
  }
}
