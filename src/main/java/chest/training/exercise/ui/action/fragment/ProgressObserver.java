package chest.training.exercise.ui.action.fragment;

import a.b.m;

import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.util.DateUtils;

final class ProgressObserver implements m {
  final ExerciseCompleteFragment fragment;

  ProgressObserver(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void a(a.b.b.b_2 disposable) {
  }

  @Override public final void a(Throwable e) {
  }

  @Override public final void r_() {
  }

  /**
   * Scales each total by the progress fraction and truncates. completedCount 600 at 0.25 shows
   * 150, and restTime 7 at 0.5 shows 3.
   */
  @Override public final void a_(Object o) {
    Float fraction = (Float) o;
    int time = (int) (WorkoutState.getInstance().completedCount * fraction);
    fragment.mCompleteTimeTv.setText(DateUtils.formatDuration(time));
    int group = (int) (WorkoutState.getInstance().pauseTime * fraction);
    fragment.mCompleteGroupTv.setText(String.valueOf(group));
    int kcal = (int) (WorkoutState.getInstance().restTime * fraction);
    fragment.mCompleteKcalTv.setText(String.valueOf(kcal));
  }
}
