/*
 * An ImageView bound to one ImageElement: binding places it with density-scaled layout params and
 * loads its image, from the app's resources when the element is marked sdfile, otherwise from the
 * zip at the source's platform path. As an Expirable, isExpired decides on each tick whether a
 * refresh is due, from the element's delay and from changes in its visibility condition, and
 * stores the condition's result in the visible field. isVisible then applies that field to the
 * view. Subclasses supply recycleImage.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kk.drawer.Expirable;
import com.kk.drawer.VariableSource;
import com.kk.drawer.resource.ConditionParser;
import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.xml.ImageElement;
import com.kk.drawer.xml.XmlElement;

public abstract class BaseImageView extends ImageView implements Expirable {

    protected VariableSource dataSource;

    /**
     * Time of the last accepted refresh; previousTime keeps the one before it so that revertTime
     * can undo a refresh that changed nothing.
     */
    private long currentTime;

    private long previousTime;

    private boolean visibilityEnabled = false;

    private boolean visible = true;

    protected ImageElement imageElement;

    protected boolean stateChanged = false;

    private String visibilityKey;

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public BaseImageView(Context context) {
        this(context, null, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseImageView(Context context, XmlElement element, VariableSource dataSource) {
        this(context);
        // dataSource must be set before bindElement, which reads its density and platform.
        this.dataSource = dataSource;
        bindElement(element);
    }

    public void bindElement(XmlElement element) {
        // Any other element type is ignored, leaving imageElement null so that isExpired never
        // reports a change.
        if (element instanceof ImageElement) {
            imageElement = (ImageElement) element;

            if (imageElement.isFill()) {
                setScaleType(ScaleType.FIT_XY);
            }
            visibilityKey = element.getVisible();
            // Visibility is tracked only when the visible attribute is a comparison; otherwise the
            // view keeps its current visibility.
            visibilityEnabled = ConditionParser.isComparison(visibilityKey);

            applyScale(dataSource.getDensity());
            setImageDrawable(loadDrawable(imageElement.getSrc()));
        }
    }

    public void applyScale(float scale) {
        if (imageElement != null) {
            // Existing params must be FrameLayout.LayoutParams or the cast throws; when present
            // they are refilled rather than replaced.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            FrameLayout.LayoutParams newParams = params == null
                    ? LayoutParamsFactory.createParams(imageElement, scale) : LayoutParamsFactory.fillParams(params, imageElement, scale);
            float cx = imageElement.getCenterX();
            float cy = imageElement.getCenterY();
            // With both centre coordinates set, the margins are moved so the element is centred on
            // them: cx 100, width 40 and scale 2 give leftMargin round((100 - 20) * 2) = 160.
            if (cx != XmlElement.defaultValue && cy != XmlElement.defaultValue) {
                float w = imageElement.getWidth();
                float h = imageElement.getHeight();
                newParams.leftMargin = Math.round((cx - w / 2) * scale);
                newParams.topMargin = Math.round((cy - h / 2) * scale);
            }
            setLayoutParams(newParams);
        }
    }

    public Drawable loadDrawable(String src) {
        if (imageElement != null && imageElement.isSdfile()) {
            return ResourceLoader.getDrawable(getContext(), src);
        } else {
            return ResourceLoader.loadDrawableFromZip(getContext(), src, dataSource.getPlatform());
        }
    }

    public void revertTime() {
        currentTime = previousTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for every draw so that scaled images render
        // smoothly.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
    }

    @Override
    public boolean isExpired(long currentTimeMillis) {
        boolean changed = false;
        if (imageElement != null) {
            if (visibilityEnabled) {
                boolean v = getVisible();
                if (visible != v) {
                    stateChanged = true;
                    visible = v;
                } else {
                    stateChanged = false;
                }
            }
            long delay = imageElement.getDelay();
            // With no delay and no visibility change nothing is refreshed. Example: with delay
            // 1000 and the last refresh at 5000, a tick at 5600 is ignored and one at 6000 is
            // accepted; a negative gap, such as a clock set back, also forces a refresh.
            if (delay > 0 || stateChanged) {
                long time = currentTimeMillis - currentTime;
                if (time >= delay || time < 0 || stateChanged) {
                    previousTime = currentTime;
                    currentTime = currentTimeMillis;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public boolean isVisible() {
        boolean changed = false;
        // Returns true only while the condition is false, on every such call; with no condition it
        // does nothing and returns false.
        if (visibilityEnabled) {
            if (visible) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
                changed = true;
            }
        }
        return changed;
    }

    public void recycleDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
            // The bitmap is recycled in place, so this drawable must not be drawn again
            // afterwards.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    public XmlElement getItem() {
        return imageElement;
    }

    public boolean getVisible() {
        // Looks up the variable named by the visible attribute and evaluates its value as a
        // condition.
        return ConditionParser.evaluate(dataSource.getVariable(visibilityKey));
    }

    public abstract void recycleImage();


}
