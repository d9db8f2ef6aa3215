/*
 * Eases a ZoomRecyclerView's header back to rest as a 0-to-1 animator advances: scale moves
 * linearly from startScale to 1, and top padding from startPadding to 0, while bottom padding is
 * kept.
 */
package chest.training.exercise.ui.action.widget;

import android.animation.ValueAnimator;

final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final ZoomRecyclerView zoomView;
    private final float startScale;
    private final int startPadding;

    ZoomAnimationListener(ZoomRecyclerView zoomView, final float startScale, final int startPadding) {
        this.zoomView = zoomView;
        this.startScale = startScale;
        this.startPadding = startPadding;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        final ZoomRecyclerView recyclerView = zoomView;
        final float scale = startScale;
        final int paddingTop = startPadding;
        float value = (float) animation.getAnimatedValue();

        // Example: startScale 1.2 and value 0.5 give 1.2 + (-0.2 × 0.5) = 1.1; with startPadding
        // 30 the top padding becomes 15.
        recyclerView.zoomView.setScaleX(scale + ((1.0f - scale) * value));
        recyclerView.zoomView.setScaleY(scale + ((1.0f - scale) * value));
        recyclerView.paddingView.setPadding(0, (int) (paddingTop * (1.0f - value)), 0, recyclerView.paddingView.getPaddingBottom());
    }
}
