/*
 * Drives two workout widgets directly, in the way a screen would. A progress ring is drawn into a
 * 100 x 100 bitmap, and pixels are sampled at its centre, bottom and left. A zoom list with no
 * items gets a touch-down followed by a 100 px drag downward, and its header must stay unscaled
 * with no zoom in progress.
 */
package chest.training.exercise.ui.action.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.util.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The workout widgets that no screen lays out today, driven as a screen would. */
@RunWith(AppTestRunner.class)
public class ActionWidgetsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressRingAwayFromItsParentsCornerDrawsTheSetFractionOnItsWhiteDisk() {
        CircleProgressView ring = new CircleProgressView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // The ring sits at 200,200 in its parent, so its drawing must use its own 100 x 100 size
        // rather than its position, or it would fall outside the bitmap.
        ring.layout(200, 200, 300, 300);
        ring.setProgress(2, 10, 0.5f); // (2 + 4) / 10 of the ring, clockwise from the top
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));

        // The stroke is sampled 6 dp above the bitmap's bottom edge.
        int ringY = 100 - DisplayUtils.dpToPx(6);
        assertEquals(Color.WHITE, bitmap.getPixel(50, 50));
        assertEquals(Color.parseColor("#00cccc"), bitmap.getPixel(50, ringY)); // bottom, 180°
        // Mirroring ringY gives the point 6 dp from the left edge at mid-height, 270° clockwise
        // from the top. That lies past the 216° (0.6 of a turn) the fill reaches, so the unfilled
        // colour shows there, while 180° is filled.
        assertEquals(Color.parseColor("#EDEDED"), bitmap.getPixel(100 - ringY, 50)); // left, 270°
    }

    @Test
    public void dragOnAnEmptyZoomListLeavesItsHeaderAsItIs() {
        ZoomRecyclerView list = new ZoomRecyclerView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The header and the padding are one bare view, enough for the list to act on during a
        // drag.
        list.zoomView = new View(RuntimeEnvironment.getApplication());
        list.paddingView = list.zoomView;
        long now = SystemClock.uptimeMillis();
        // Down at y 10, then a move to y 110: a 100 px drag downward.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 110, 0));

        assertFalse(list.zooming);
        assertEquals(1f, list.zoomView.getScaleX(), 0f);
    }
}
