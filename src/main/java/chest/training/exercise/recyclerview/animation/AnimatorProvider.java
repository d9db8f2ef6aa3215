package chest.training.exercise.recyclerview.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Gives the animators that play when a row of HeaderFooterLoadingAdapter appears.
 */
public interface AnimatorProvider {
    Animator[] getAnimators(View view);
}
