/*
 * Receives animation progress fractions and rewrites the fragment's time, group and calorie texts
 * as that fraction of the WorkoutState totals, so rising fractions make the numbers count up.
 */
package chest.training.exercise.ui.action.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.DateUtils;

final class ProgressObserver implements Observer {
  /**
   * The fragment's fields are read directly, so onNext must run while its views are bound.
   */
  final ExerciseCompleteFragment fragment;

  ProgressObserver(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Subscription, errors and completion are ignored; only onNext changes the view.
   */
  @Override public final void onSubscribe(Disposable disposable) {
  }

  @Override public final void onError(Throwable e) {
  }

  @Override public final void onComplete() {
  }

  /**
   * Scales each total by the progress fraction and truncates. elapsedSeconds 600 at 0.25 shows
   * 150, and burnedCalories 7 at 0.5 shows 3.
   */
  @Override public final void onNext(Object o) {
    // Each item must be a Float, or this cast throws.
    Float fraction = (Float) o;
    int time = (int) (WorkoutState.getInstance().elapsedSeconds * fraction);
    fragment.mCompleteTimeTv.setText(DateUtils.formatDuration(time));
    int group = (int) (WorkoutState.getInstance().finishedActions * fraction);
    fragment.mCompleteGroupTv.setText(String.valueOf(group));
    int kcal = (int) (WorkoutState.getInstance().burnedCalories * fraction);
    fragment.mCompleteKcalTv.setText(String.valueOf(kcal));
  }
}
