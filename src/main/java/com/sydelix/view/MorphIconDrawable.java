/*
 * Draws three line segments whose endpoints slide along curved paths as a progress value moves
 * from 0 to 1, morphing between two icon shapes. Each MorphLine holds two DualPathMeasure objects,
 * one per endpoint, and reads this drawable's shared progress, paint and scratch fields when draw
 * calls it. At progress 0 the segments are horizontal bars at y 20, 35 and 50 from x 5.042 to
 * 64.959 in density-3 units; at 1 the middle bar spans about 11 to 62 and the outer segments run
 * diagonally toward its left end. setProgress and setFlipped only store state and invalidate, and
 * all geometry is computed during draw.
 */
package com.sydelix.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MorphIconDrawable extends Drawable {
    /**
     * Fixed square of 23.5 dp, truncated to whole pixels, so 70 px at density 3.
     */
    private final Rect bounds; 
    
    final boolean roundCap; 
    
    final Paint paint;
    
    /**
     * Half of the 2 dp stroke, which equals density in pixels; MorphLine trims this much from each
     * end when caps are round.
     */
    final float halfStroke;
    
    /**
     * Scratch values written by MorphLine.trimLine for each segment in turn; they carry nothing
     * from one segment to the next.
     */
    float deltaY;
    
    float deltaX;
    
    float length;
    
    /**
     * Shared morph position in 0..1, read by every MorphLine during draw.
     */
    float progress;
    
    private MorphLine firstLine;
    
    private MorphLine secondLine;
    
    private MorphLine thirdLine;
    
    private boolean flipped;
    
    /**
     * Scratch endpoints that each MorphLine fills through DualPathMeasure and then draws, so draw
     * allocates no point arrays.
     */
    final float[] startPoint = new float[] { 0, 0 };
    
    final float[] endPoint = new float[] { 0, 0 };
    
    /**
     * Trim ratios computed by trimLine from length and halfStroke.
     */
    float endFraction;
    
    float startFraction;
    
    public MorphIconDrawable(final Resources resources) {
        this(resources, false);
    }
    
	public MorphIconDrawable(final Resources resources, boolean roundCap) {
        this.roundCap = roundCap;
        final float density = resources.getDisplayMetrics().density;
        // At density 3 the stroke is 6 px and halfStroke is 3 px.
        final float strokeWidth = 2 * density;
        halfStroke = strokeWidth / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setStrokeCap(roundCap ? Cap.ROUND : Cap.BUTT);
        paint.setColor(Color.BLACK);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        final int size = (int) (23.5f * density);
        bounds = new Rect(0, 0, size, size);
        
        Path start = new Path();
        start.moveTo(5.042f, 20f);
        start.rCubicTo(8.125f, -16.317f, 39.753f, -27.851f, 55.49f, -2.765f);
        
        Path end = new Path();
        end.moveTo(60.531f, 17.235f);
        end.rCubicTo(11.301f, 18.015f, -3.699f, 46.083f, -23.725f, 43.456f);
        scalePath(start, density);
        scalePath(end, density);
        // In each pair the first measure moves the endpoint that starts at the left and the second
        // moves the one that starts at the right; the two paths of a measure meet at a shared
        // point, so the endpoint moves without a jump at progress 0.5.
        DualPathMeasure firstTopMeasures = new DualPathMeasure(start, end);
        start = new Path();
        start.moveTo(64.959f, 20f);
        start.rCubicTo(4.457f, 16.75f, 1.512f, 37.982f, -22.557f, 42.699f);
        end = new Path();
        end.moveTo(42.402f, 62.699f);
        end.cubicTo(18.333f, 67.418f, 8.807f, 45.646f, 8.807f, 32.823f);
        scalePath(start, density);
        scalePath(end, density);
        DualPathMeasure secondTopMeasures = new DualPathMeasure(start, end);
        firstLine = new MorphLine(this, firstTopMeasures, secondTopMeasures);
        
        start = new Path();
        start.moveTo(5.042f, 35f);
        start.cubicTo(5.042f, 20.333f, 18.625f, 6.791f, 35, 6.791f);
        end = new Path();
        end.moveTo(35, 6.791f);
        end.rCubicTo(16.083f, 0f, 26.853f, 16.702f, 26.853f, 28.209f);
        scalePath(start, density);
        scalePath(end, density);
        DualPathMeasure firstMiddleMeasures = new DualPathMeasure(start, end);
        start = new Path();
        start.moveTo(64.959f, 35f);
        start.rCubicTo(0f, 10.926f, -8.709f, 26.416f, -29.958f, 26.416f);
        end = new Path();
        end.moveTo(35f, 61.416f);
        end.rCubicTo(-7.5f, 0f, -23.946f, -8.211f, -23.946f, -26.416f);
        scalePath(start, density);
        scalePath(end, density);
        DualPathMeasure secondMiddleMeasures = new DualPathMeasure(start, end);
        secondLine = new MorphLine(this, firstMiddleMeasures, secondMiddleMeasures);
        
        start = new Path();
        start.moveTo(5.042f, 50f);
        start.cubicTo(2.5f, 43.312f, .013f, 26.546f, 9.475f, 17.346f);
        end = new Path();
        end.moveTo(9.475f, 17.346f);
        end.rCubicTo(9.462f, -9.2f, 24.188f, -10.353f, 27.326f, -8.245f);
        scalePath(start, density);
        scalePath(end, density);
        DualPathMeasure firstBottomMeasures = new DualPathMeasure(start, end);
        start = new Path();
        start.moveTo(64.959f, 50f);
        start.rCubicTo(-7.021f, 10.08f, -20.584f, 19.699f, -37.361f, 12.74f);
        end = new Path();
        end.moveTo(27.598f, 62.699f);
        end.rCubicTo(-15.723f, -6.521f, -18.8f, -23.543f, -18.8f, -25.642f);
        scalePath(start, density);
        scalePath(end, density);
        DualPathMeasure secondBottomMeasures = new DualPathMeasure(start, end);
        thirdLine = new MorphLine(this, firstBottomMeasures, secondBottomMeasures);
    }

    @Override
    public int getIntrinsicHeight() {
        return bounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.width();
    }

    @Override
    public int getOpacity() {
        // Reported as TRANSLUCENT because only stroked lines are drawn and the rest of the bounds
        // stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (flipped) {
            canvas.save();
            // Scaling y by -1 around the centre swaps top and bottom; with size 70 the pivot is
            // (35, 35).
            canvas.scale(1, -1, getIntrinsicWidth() / 2, getIntrinsicHeight() / 2);
        }
        // Each line computes its endpoints from the current progress just before drawing, and all
        // three lines share one paint.
        firstLine.drawSegment(canvas);
        secondLine.drawSegment(canvas);
        thirdLine.drawSegment(canvas);
        if (flipped) {
            canvas.restore();
        }
    }
    
    public void setLineColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setProgress(float progress) {
        // Values outside 0..1 are rejected, so DualPathMeasure distances stay within each path's
        // length.
        if (progress > 1 || progress < 0) {
            throw new IllegalArgumentException("Value must be between 1 and zero inclusive!");
        }
        this.progress = progress;
        invalidateSelf();
    }
    
    /**
     * Mirrors the drawing vertically.
     */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        invalidateSelf();
    }
    
    // The path coordinates are given for a density of 3.
    private static void scalePath(final Path path, final float density) {
        if (density != 3f) {
            final Matrix matrix = new Matrix();
            // At density 2 the factor is 2/3, so x 64.959 becomes about 43.306; scaling about the
            // origin keeps every coordinate non-negative.
            matrix.setScale(density / 3f, density / 3f, 0, 0);
            path.transform(matrix);
        }
    }
}
