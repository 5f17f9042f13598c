/*
 * Draws an animated scan button: white rings spread out from a blue disc and fade, with a stop
 * icon and label drawn on the disc. Ring radii and alphas live in two parallel lists that onDraw
 * advances by one step on every call. Each call then asks for another frame after refreshDelay
 * milliseconds, so the animation keeps running. Anything else that triggers a redraw also advances
 * the rings. The constructor derives all geometry from the inner radius and stroke width, and
 * onSizeChanged supplies the center that every drawing call uses.
 */
package cn.renletix.wjhfzj.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.renletix.wjhfzj.R;

import kotlin.collections.CollectionsKt;

import ext.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanFileWaveView extends View {
    /**
     * Parallel to radii: the entry at each index is that ring's current alpha, and both lists are
     * always added to and trimmed together.
     */
    public final List<Integer> alphas;
    public float alphaStep;
    public final int waveColor = Color.parseColor("#2c5df7");
    public final int defaultColor = Color.WHITE;
    public Paint bitmapPaint;
    public float centerX;
    public float centerY;
    public int initialAlpha;
    public float innerRadius;
    public Paint innerPaint;
    public Paint innerStrokePaint;
    public float maxRadius;
    public Paint outerPaint;
    /**
     * Current ring radii as whole pixels; fractional growth is dropped each frame because values
     * are cast to int.
     */
    public final List<Integer> radii;
    public float radiusStep;
    public long refreshDelay;
    public int startRadius;
    public float strokeWidth;
    public Bitmap stopImageBitmap;
    public Paint textPaint;

    public ScanFileWaveView(Context context) {
        this(context, null);
    }

    public ScanFileWaveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public ScanFileWaveView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.strokeWidth = 5.0f;
        this.radiusStep = 5.0f;
        this.maxRadius = 80.0f;
        this.refreshDelay = 150;
        this.radii = new ArrayList();
        this.alphas = new ArrayList();
        this.initialAlpha = 200;
        this.innerRadius = ToastUtil.dp(30.0f);
        this.strokeWidth = ToastUtil.dp(3.0f);
        this.radiusStep = ToastUtil.dp(5.0f);
        // maxRadius depends on innerRadius and strokeWidth, so those must be set first. With 30, 3
        // and 5 coming out of ToastUtil.dp, maxRadius is 83 and startRadius is 33.
        this.maxRadius = ToastUtil.dp(50.0f) + (this.innerRadius + this.strokeWidth);
        this.startRadius = (int) (this.innerRadius + this.strokeWidth);
        // Spreads the full fade over the number of steps a ring takes to grow. In the same
        // example, (83 - 33) / 5 = 10 steps, so alphaStep = 200 / 10 = 20 and a ring reaches alpha
        // 0 just as it reaches maxRadius.
        this.alphaStep = ((float) this.initialAlpha) / ((this.maxRadius - ((float) this.startRadius)) / this.radiusStep);
        // Seeding one ring keeps the radii list non-empty, which the last() call in onDraw relies
        // on.
        this.radii.add(this.startRadius);
        this.alphas.add(this.initialAlpha);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(this.waveColor);
        fillPaint.setStyle(Paint.Style.FILL);
        this.innerPaint = fillPaint;
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(this.defaultColor);
        strokePaint.setStrokeWidth(this.strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.innerStrokePaint = strokePaint;
        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(this.defaultColor);
        this.outerPaint = ringPaint;
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setDither(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(this.defaultColor);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, Resources.getSystem().getDisplayMetrics()));
        this.textPaint = labelPaint;
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setDither(true);
        this.bitmapPaint = iconPaint;
        // Software rendering, set whenever hardware acceleration is on.
        if (isHardwareAccelerated()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The decoded icon is checked for null here, so onDraw can draw it without a fallback.
        Bitmap stopImage = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_stop_scan_img);
        Intrinsics.checkNotNullExpressionValue(stopImage, "decodeResource(resources\u2026ipmap.icon_stop_scan_img)");
        this.stopImageBitmap = stopImage;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        int index = 0;
        // Each ring is drawn at its current size, then its stored radius and alpha are moved one
        // step for the next frame.
        for (int radius : this.radii) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int alpha = this.alphas.get(index);
            Paint ringPaint = this.outerPaint;
            if (ringPaint != null) {
                ringPaint.setAlpha(alpha);
                canvas.drawCircle(this.centerX, this.centerY, (float) radius, ringPaint);
                float ringRadius = (float) radius;
                // grow the ring and fade it until it reaches the maximum radius
                if (ringRadius < this.maxRadius) {
                    // Alpha is clamped at 0 and truncated to int. In the example it goes 200, 180,
                    // 160 and so on down to 0.
                    this.alphas.set(index, alpha - this.alphaStep > 0.0f ? (int) (alpha - this.alphaStep) : 0);
                    this.radii.set(index, (int) (ringRadius + this.radiusStep));
                } else {
                    // Rings at or beyond maxRadius stop growing and stay in the list, invisible,
                    // until they are trimmed.
                    this.alphas.set(index, 0);
                }
                index = nextIndex;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mOuterPaint");
                throw null;
            }
        }
        // start a new ring once the newest one has passed two thirds of the maximum radius
        if (CollectionsKt.last(this.radii) >= (this.maxRadius * 2) / 3) {
            this.radii.add(this.startRadius);
            this.alphas.add(this.initialAlpha);
        }
        // The check runs after the add, so the list drops back to 7 whenever it reaches 8 and
        // never becomes empty. The oldest ring removed here has already faded to alpha 0.
        if (this.radii.size() >= 8) {
            CollectionsKt.removeFirst(this.alphas);
            CollectionsKt.removeFirst(this.radii);
        }
        // The white border is centered half a stroke outside the disc, so it covers innerRadius to
        // innerRadius + strokeWidth, exactly where new rings start. Drawing it and the disc after
        // the rings hides the ring origins.
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius + (this.strokeWidth / 2), this.innerStrokePaint);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.innerPaint);
        Bitmap bitmap = this.stopImageBitmap;
        if (bitmap != null) {
            if (bitmap != null) {
                // The icon is centered horizontally and its bottom edge sits on the vertical
                // center, leaving the lower half of the disc for the label.
                float iconLeft = this.centerX - (bitmap.getWidth() / 2);
                Bitmap stopImage = this.stopImageBitmap;
                if (stopImage != null) {
                    float iconTop = this.centerY - stopImage.getHeight();
                    Paint iconPaint = this.bitmapPaint;
                    if (iconPaint != null) {
                        canvas.drawBitmap(bitmap, iconLeft, iconTop, iconPaint);
                        float labelX = this.centerX;
                        // The label baseline is 20 units below center, scaled by ToastUtil.dp, and
                        // textPaint's center alignment centers it horizontally.
                        float labelY = this.centerY + ToastUtil.dp(20.0f);
                        Paint labelPaint = this.textPaint;
                        if (labelPaint == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTextPaint");
                            throw null;
                        }
                        canvas.drawText("停止", labelX, labelY, labelPaint);
                        // Schedules the next frame. Without this call the rings would freeze after
                        // a single draw.
                        postInvalidateDelayed(this.refreshDelay);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBitmapPaint");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStopImageBitmap");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mStopImageBitmap");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mStopImageBitmap");
        throw null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halving, so an odd width of 301 puts the center at 150.0, not 150.5.
        this.centerX = (float) (w / 2);
        this.centerY = (float) (h / 2);
    }
}
