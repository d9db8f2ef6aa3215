/*
 * Holds zoom state that ZoomTouchListener and ZoomAnimationListener read and write directly
 * through these package-private fields.
 */
package chest.training.exercise.ui.action.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ZoomRecyclerView extends RecyclerView {
  /**
   * zoomView gets scaled and paddingView gets its top padding changed; both must be set before the
   * first touch, because the listeners use them without null checks.
   */
  View zoomView;
  View paddingView;

  float startY;
  LinearLayoutManager layoutManager;

  boolean zooming;
  int originalHeight;
  int originalWidth;
  /**
   * Guards originalWidth and originalHeight so they are captured only on the first press.
   */
  boolean sized;

  public ZoomRecyclerView(Context context) {
    super(context, null);
  }

  public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.setOnTouchListener(new ZoomTouchListener(this));
  }
}
