/*
 * A GestureDetector is built lazily on the first intercepted event and reports single taps. Each
 * tap is mapped to the child under the finger and then to its adapter position before onItemClick
 * runs. Interception always returns false, so the listener only watches events and never takes
 * them over.
 */
package chest.training.exercise.recyclerview.click;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a row of the RecyclerView it is added to, by the row's adapter position.
 * Touches still reach the rows and the scrolling.
 */
public abstract class ItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector tapDetector;

    public abstract void onItemClick(int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Built here because the RecyclerView, and with it a Context, is first known on this call.
        if (tapDetector == null) {
            tapDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed every event, even over empty space, so its tap tracking sees the
        // full gesture; the child check comes after it and drops taps that hit no row.
        if (tapDetector.onTouchEvent(e) && child != null) {
            int position = rv.getChildAdapterPosition(child);
            // A child whose adapter position is unknown yields NO_POSITION; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
