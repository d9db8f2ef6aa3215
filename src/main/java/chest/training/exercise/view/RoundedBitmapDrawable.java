/*
 * Paints a bitmap through a clamped BitmapShader, so one drawRoundRect call fills the bounds with
 * the stretched image and rounds its corners. Each bounds change rebuilds the shader's local
 * matrix, and draw relies on that. Until bounds are set, rect stays empty and nothing shows. Alpha
 * and colour filter both go on the one shared paint.
 */
package chest.training.exercise.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap stretched over the bounds, clipped to a rectangle whose corners have the radii rx
 * and ry. A null bitmap draws nothing.
 */
public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final float rx;
    private final float ry;
    /**
     * Holds the shader; setAlpha and setColorFilter change this paint, so they apply to every
     * later draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundedBitmapDrawable(Bitmap bitmap, float rx, float ry) {
        this.bitmap = bitmap;
        this.rx = rx;
        this.ry = ry;
        if (bitmap != null) {
            // Without a bitmap no shader is set, which is why every method that uses the shader
            // checks bitmap first.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // Stretches each axis on its own, so aspect ratio is not kept: a 200x100 bitmap in
            // 400x300 bounds scales by 2 and 3.
            matrix.setScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            // postTranslate runs after the scale, so the offset is not scaled: bounds at left 10
            // put the image's left edge at 10, not 20.
            matrix.postTranslate(rect.left, rect.top);
            paint.getShader().setLocalMatrix(matrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawRoundRect(rect, rx, ry, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, so a container sizes the drawable from its own layout
        // instead.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave transparent pixels, and alpha can be lowered, so the result is
        // never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
