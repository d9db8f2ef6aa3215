package chest.training.exercise.ui.action.fragment;

import a.b.i;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class ExerciseCompleteAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ExerciseCompleteFragment fragment;

  ExerciseCompleteAnimationListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    i.a(() -> {
      int val = (int) animation.getAnimatedValue();
      // The cast requires the view's parent to be a LinearLayout. The params only take effect once
      // passed back to setLayoutParams.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.mLineImgHeight.getLayoutParams();
      params.topMargin = val;
      return params;
    })
        .b(a.b.g.a_2.b())
        .a(a.b.a.b.a_2.a())
        .a(p -> fragment.mLineImgHeight.setLayoutParams(p));
  }
}
