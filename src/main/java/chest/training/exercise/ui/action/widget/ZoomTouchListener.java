/*
 * Turns a downward drag at the top of the list into a zoom of the header view. On press it records
 * the header size once, pivots it at top centre and caches the layout manager. Moves scale the
 * header and push paddingView down in proportion to half the drag distance. Release or cancel
 * hands the current scale and padding to a ZoomAnimationListener, which eases them back.
 */
package chest.training.exercise.ui.action.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import chest.training.exercise.util.Logger;

final class ZoomTouchListener implements View.OnTouchListener {
  private final ZoomRecyclerView zoomView;

  ZoomTouchListener(ZoomRecyclerView zoomView) {
    this.zoomView = zoomView;
  }

  @Override public final boolean onTouch(View view, MotionEvent event) {
    ZoomRecyclerView zoomRecyclerView = this.zoomView;
    zoomRecyclerView.zoomView.getLayoutParams();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (!zoomRecyclerView.sized) {
          View zoomedView = zoomRecyclerView.zoomView;
          zoomRecyclerView.originalHeight = zoomedView.getHeight();
          zoomRecyclerView.originalWidth = zoomedView.getWidth();

          // A pivot at top centre keeps the header's top edge fixed while it grows downward and
          // evenly to both sides.
          zoomedView.setPivotY(0);
          zoomedView.setPivotX(zoomRecyclerView.originalWidth / 2);

          zoomRecyclerView.sized = true;
          Logger.log("view.getWidth();----", "" + zoomRecyclerView.originalWidth);
        }
        // The cast requires a LinearLayoutManager; move events do nothing until a press has stored
        // it.
        zoomRecyclerView.layoutManager = (LinearLayoutManager) zoomRecyclerView.getLayoutManager();
        break;

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // On release or cancel, animates from the current scale and top padding back to 1 and 0 over 200 ms.
        zoomRecyclerView.zooming = false;

        float scale = zoomRecyclerView.zoomView.getScaleX();
        zoomRecyclerView.zoomView.getScaleY();
        int paddingTop = zoomRecyclerView.paddingView.getPaddingTop();

        ValueAnimator animator = ObjectAnimator.ofFloat(0, 1);
        animator.setDuration(200L);

        // animate back to the original scale and padding
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener =
            new ZoomAnimationListener(zoomRecyclerView, scale, paddingTop);

        animator.addUpdateListener(animatorUpdateListener);
        animator.start();
        break;

      case MotionEvent.ACTION_MOVE:
        if (zoomRecyclerView.layoutManager == null) {
          break;
        }

        // zooming only starts while the list is scrolled to its very top; an empty list shows no
        // first row, so it does not zoom
        if (!zoomRecyclerView.zooming) {
          int firstVisiblePosition = zoomRecyclerView.layoutManager.findFirstVisibleItemPosition();
          View firstVisibleView = zoomRecyclerView.layoutManager.findViewByPosition(firstVisiblePosition);
          if (firstVisibleView == null || firstVisibleView.getTop() != 0 || firstVisiblePosition != 0) {
            break;
          }
          // startY is set only when a zoom begins, so later moves measure the drag from that
          // point; while zooming stays true it is not reset.
          zoomRecyclerView.startY = event.getY();
        }

        // An upward drag gives a negative offset and falls through, so the list scrolls normally.
        if (((int) ((event.getY() - zoomRecyclerView.startY) * 0.5)) >= 0) {

            zoomRecyclerView.zooming = true;
            // Example: originalWidth 1000 and a 100 px drag give an offset of 50, so the scale is
            // 1050 / 1000 = 1.05 and the top padding is (int)(50 × 0.6) = 30.
            zoomRecyclerView.zoomView.setScaleX((zoomRecyclerView.originalWidth + ((int) ((event.getY() - zoomRecyclerView.startY) * 0.5))) * 1.0f / zoomRecyclerView.originalWidth);
            zoomRecyclerView.zoomView.setScaleY((zoomRecyclerView.originalWidth + ((int) ((event.getY() - zoomRecyclerView.startY) * 0.5))) * 1.0f / zoomRecyclerView.originalWidth);
            zoomRecyclerView.paddingView.setPadding(0, (int) (((int) ((event.getY() - zoomRecyclerView.startY) * 0.5)) * 0.6), 0, zoomRecyclerView.paddingView.getPaddingBottom());
            // Returning true consumes the move, so the list does not scroll while zooming; every
            // other path returns false and leaves the event to the RecyclerView.
            return true;
        }
        break;

      default:
        break;
    }

    return false;
  }
}
