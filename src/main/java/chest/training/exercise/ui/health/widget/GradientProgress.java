/*
 * Draws a horizontal gradient bar from a bitmap, with tick notches and their values beneath it and
 * a marker above it at the current progress. The marker is a down-pointing triangle plus a rounded
 * label holding the progress number, both painted in the bar's own color sampled at that x, with a
 * description text beside the label. Values map to x linearly from startProgress to endProgress
 * across the view width minus sideMargin, shifted right by half that margin. onDraw uses
 * textHeight, which onMeasure sets, so drawing relies on a measure pass having run.
 */
package chest.training.exercise.ui.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.util.DisplayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GradientProgress extends View {

    private float startProgress;

    private float endProgress;

    private float progress;

    private String description;

    /**
     * Total horizontal inset, with half on each side of the bar. It is also the width of the
     * progress label.
     */
    private float sideMargin;

    /**
     * Height of the top label. The bar's own height comes from barBitmap.
     */
    private float barHeight;

    private float labelTextSize;

    private float descTextSize;

    private float arrowSize;

    private int labelColor;

    private float gap;

    /**
     * Progress values where ticks are drawn. setSplitPoint stores the caller's list itself.
     */
    List<Float> splitPoints = new ArrayList<>();

    Rect textBounds = new Rect();
    private Path arrowPath = new Path();

    //刻度文字大小
    private float valueTextSize;

    //底部空余
    private float bottomMargin;

    private Paint arrowPaint;

    private Paint textPaint;

    private Paint splitTextPaint;

    private Paint splitLinePaint;

    /**
     * Rescaled in onDraw to fit the width, while its height stays at the decoded height.
     */
    private Bitmap barBitmap;

    /**
     * Height of a tick label, set in onMeasure.
     */
    private int textHeight;

    public GradientProgress(Context context) {
        this(context, null);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        endProgress = 100f;
        progress = 0;
        description = "";

        sideMargin = DisplayUtils.dpToPx(38);

        barHeight = DisplayUtils.dpToPx(16);

        barBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_health_progressbar);

        labelTextSize = DisplayUtils.dpToPx(12);

        descTextSize = DisplayUtils.dpToPx(12);

        labelColor = Color.WHITE;

        gap = DisplayUtils.dpToPx(2);

        arrowSize = barBitmap.getHeight() * 0.8f;

        valueTextSize = 12 * DisplayUtils.getDensity();

        bottomMargin = DisplayUtils.getDensity() * 5;

        splitTextPaint = new Paint();

        splitLinePaint = new Paint();
        splitLinePaint.setAntiAlias(true);
        splitLinePaint.setColor(Color.parseColor("#0d000000"));
        // The stroke is as thick as the bar, so each short tick segment covers the bar's full
        // height.
        splitLinePaint.setStrokeWidth(barBitmap.getHeight());


        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(labelColor);

        splitTextPaint.setAntiAlias(true);
        splitTextPaint.setTextSize(valueTextSize);
        splitTextPaint.setColor(Color.parseColor("#FFBEC9CE"));

    }

    public String getDes() {
        return description;
    }

    public float getMaxProgress() {
        return endProgress;
    }

    public float getProgress() {
        return progress;
    }

    public List<Float> getSplitPoint() {
        return splitPoints;
    }

    public float getStartProgress() {
        return startProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bitmapWidth = barBitmap.getWidth();

        if (getMeasuredWidth() != bitmapWidth + sideMargin) {
            // 缩放图片
            barBitmap = Bitmap.createScaledBitmap(barBitmap, (int) (getMeasuredWidth() - sideMargin), barBitmap.getHeight(), false);

        }

        //绘制进度条
        canvas.drawBitmap(barBitmap, sideMargin / 2, getMeasuredHeight() - barBitmap.getHeight() - bottomMargin - textHeight, new Paint());

        //每单位进度对应的像素数
        float pxPerProgress = (getMeasuredWidth() - sideMargin) / (endProgress - startProgress);

        // With a 1000 px view and a 76 px sideMargin, the bar spans 924 px. For the range 0–100
        // that is 9.24 px per unit, so a tick at 50 lands 462 px past the bar's left edge.
        for (int i = 0; i < splitPoints.size(); i++) {
            Float splitPoint = splitPoints.get(i);
            float splitX = pxPerProgress * (splitPoint - startProgress);
            //绘制分割线
            canvas.drawLine(splitX + sideMargin / 2, getMeasuredHeight() - textHeight - bottomMargin - barBitmap.getHeight() / 2, splitX + sideMargin / 2 + DisplayUtils.dpToPx(3), getMeasuredHeight() - textHeight - bottomMargin - barBitmap.getHeight() / 2, splitLinePaint);
            //绘制分割点文字
            splitTextPaint.getTextBounds(String.valueOf(splitPoint), 0, String.valueOf(splitPoint).length(), textBounds);
            // The value text, such as "50.0", is centered on the 3 dp notch, with its baseline on
            // the view's bottom edge.
            canvas.drawText(String.valueOf(splitPoint), splitX + sideMargin / 2 + DisplayUtils.dpToPx(3) / 2 - (textBounds.width() / 2), getMeasuredHeight(), splitTextPaint);
        }

        // Zero progress hides the marker, the label and the description entirely.
        if (progress != 0) {
            float arrowX = pxPerProgress * (progress - startProgress);

            // Clamped so the marker stays over the bar even for values outside the range.
            arrowX = Math.min(Math.max(arrowX, 0), getMeasuredWidth() - sideMargin);

            //顶部标签的高度
            float labelHeight = Math.max(barHeight, descTextSize);

            arrowPath.reset();
            // The apex sits arrowSize below the base, so the triangle points down at the bar. The
            // half-tick shift lines it up with the notches.
            arrowPath.moveTo(sideMargin / 2 + arrowX + DisplayUtils.dpToPx(3) / 2, labelHeight + gap + arrowSize);
            arrowPath.lineTo(sideMargin / 2 + arrowX + DisplayUtils.dpToPx(3) / 2 + arrowSize / 2, labelHeight + gap);
            arrowPath.lineTo(sideMargin / 2 + arrowX + DisplayUtils.dpToPx(3) / 2 - arrowSize / 2, labelHeight + gap);
            arrowPath.close();
            // 获取当前进度颜色
            int arrowColor = barBitmap.getPixel(Math.min((int) arrowX, barBitmap.getWidth() - DisplayUtils.dpToPx(5)), barBitmap.getHeight() / 2);
            // The bar's middle row is sampled at arrowX, kept at least 5 dp from the right edge.
            // arrowX is already in bitmap coordinates because the bitmap is drawn at sideMargin/2.
            arrowPaint.setColor(arrowColor);
            canvas.drawPath(arrowPath, arrowPaint);

            // The label is sideMargin wide and starts at the arrow x, so its center matches the
            // apex, which is shifted by half the margin.
            RectF rectF = new RectF(arrowX + DisplayUtils.dpToPx(3) / 2, 0, arrowX + DisplayUtils.dpToPx(3) / 2 + sideMargin, barHeight);
            canvas.drawRoundRect(rectF, Math.min(barHeight, sideMargin) / 2, Math.min(barHeight, sideMargin) / 2, arrowPaint);

            // draw progress
            String progressText = String.valueOf(progress);
            // The size and color are reset here because the description step below changes both on
            // the shared paint.
            textPaint.setTextSize(labelTextSize);
            textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
            textPaint.setColor(labelColor);
            // The text is centered on the label, and its baseline is lowered by half the text
            // height to center it vertically.
            canvas.drawText(progressText, sideMargin / 2 + arrowX + DisplayUtils.dpToPx(3) / 2 - (textBounds.width() / 2) - DisplayUtils.dpToPx(1), barHeight / 2 + (textBounds.height() / 2), textPaint);

            // draw  description
            textPaint.setTextSize(descTextSize);
            // The description takes the sampled bar color.
            textPaint.setColor(arrowColor);
            textPaint.getTextBounds(description, 0, description.length(), textBounds);
            // The description is drawn right of the label unless it would overrun the view. In
            // that case it ends one gap before the label's left edge.
            if (sideMargin + arrowX + DisplayUtils.dpToPx(3) / 2 + gap + textBounds.width() > getMeasuredWidth()) {
                canvas.drawText(description, arrowX + DisplayUtils.dpToPx(3) / 2 - gap - (textBounds.width()), barHeight / 2 + (textBounds.height() / 2), textPaint);
            } else {
                canvas.drawText(description, arrowX + sideMargin + DisplayUtils.dpToPx(3) / 2 + gap, barHeight / 2 + (textBounds.height() / 2), textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact width, the view asks for the bitmap's natural width plus the margin.
        if (wMode != MeasureSpec.EXACTLY) {
            wSize = (int) (barBitmap.getWidth() + sideMargin);
        }

        // The tick text sits below the bar whatever the height mode.
        splitTextPaint.getTextBounds("0", 0, 1, textBounds);
        // Measured from "0" at the tick text size, and onDraw uses it to lift the bar above the
        // tick labels.
        textHeight = textBounds.height();
        if (hMode != MeasureSpec.EXACTLY) {
            // Stacks the label, gap, arrow, bar, bottom margin and tick text, matching the offsets
            // onDraw uses.
            hSize = (int) (barBitmap.getHeight() + arrowSize + Math.max(barHeight, descTextSize) + gap + bottomMargin + textHeight);
        }

        setMeasuredDimension(wSize, hSize);
    }

    public void setDes(String des) {
        this.description = des;
    }

    public void setMaxProgress(float maxProgress) {
        // Rounded to one decimal, half-up. new BigDecimal(float) takes the float's exact binary
        // value, so 72.46f becomes 72.5.
        BigDecimal b = new BigDecimal(maxProgress);
        maxProgress = (float) b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        this.endProgress = maxProgress;
    }

    public void setProgress(float progress) {

        BigDecimal b = new BigDecimal(progress);
        // Same rounding as setMaxProgress, so the label shows one decimal. setStartProgress stores
        // its value unrounded.
        progress = (float) b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        this.progress = progress;
    }

    public void setSplitPoint(List<Float> splitPoints) {
        this.splitPoints = splitPoints;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }
}
