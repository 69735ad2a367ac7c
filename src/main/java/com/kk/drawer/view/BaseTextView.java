/*
 * A fitted text view bound to one TextElement. bindElement sizes and places it, then applies the
 * font extracted from the zip at the source's platform path, the bold or skew style, the line
 * spacing and the background. isExpired uses the same delay and visibility timing as the image
 * views. isVisible then resolves the colour and text, optionally picked from lists by variable
 * values, and applyText redraws only on a change, squeezing single-line text to fit and otherwise
 * rolling the timestamp back.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.kk.drawer.Expirable;
import com.kk.drawer.VariableSource;
import com.kk.drawer.resource.ConditionParser;
import com.kk.drawer.resource.ExpressionCalculator;
import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.xml.TextElement;
import com.kk.drawer.xml.XmlElement;

public class BaseTextView extends FitTextView implements Expirable {

    protected VariableSource dataSource;
    private long currentTime;
    private long previousTime;
    private boolean visibilityEnabled = false;
    private boolean visible = true;
    protected boolean stateChanged = false;
    private String visibilityKey;
    /**
     * The text and colour last drawn; applyText compares against them to skip redundant updates.
     */
    private String lastText = "";
    private int lastColor;
    protected float maxWidth;
    protected TextElement textElement;

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseTextView(Context context) {
        this(context, null, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, XmlElement element, VariableSource dataSource) {
        this(context);
        this.dataSource = dataSource;
        bindElement(element);
    }

    public void bindElement(XmlElement element) {
        if (element instanceof TextElement) {
            textElement = (TextElement) element;
            applyScale(dataSource.getDensity());
            visibilityKey = element.getVisible();
            visibilityEnabled = ConditionParser.isComparison(visibilityKey);

            // The source's platform path serves as the archive and its version as the extraction
            // directory; a font that cannot be loaded leaves the default typeface.
            Typeface typeface = ResourceLoader.loadTypeface(getContext(), dataSource.getPlatform(), dataSource.getVersion(), textElement.getFont());
            if (typeface != null) {
                setTypeface(typeface);
            }
            if (textElement.isOnlyLine()) {
                setLines(1);
            }
            // 1 = bold, 2 = skewed, 3 = bold and skewed
            int style = textElement.getStyle();
            if (style == 1 || style == 3) {
                getPaint().setFakeBoldText(true);
            }
            if (style == 2 || style == 3) {
                // A negative skew leans the glyphs to the right, imitating italics.
                getPaint().setTextSkewX(-0.25f);
            }

            float lineSpace = textElement.getLineSpace();
            float addLineSpace = textElement.getLineSpaceScale();
            // Both values must be positive; the first is extra spacing added to each line, the
            // second a multiplier on the line height.
            if (lineSpace > 0 && addLineSpace > 0) {
                setLineSpacing(lineSpace, addLineSpace);
            }
            int bgColor = 0;
            try {
                // A missing or malformed colour is ignored, and 0, which is also what a fully
                // transparent colour parses to, leaves the background untouched.
                bgColor = Color.parseColor(textElement.getBgColor());
            } catch (Exception ignored) {
            }
            if (bgColor != 0){
                setBackgroundColor(bgColor);
            }

        }
    }

    @Override
    public boolean isExpired(long currentTimeMillis) {
        boolean changed = false;
        if (textElement != null) {

            if (visibilityEnabled) {
                boolean v = getVisible();
                if (visible != v) {
                    stateChanged = true;
                    visible = v;
                } else {
                    stateChanged = false;
                }
            }
            long delay = textElement.getDelay();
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

    protected void revertTime() {
        currentTime = previousTime;
    }

    @Override
    public boolean isVisible() {
        // Requires a bound TextElement. A hidden view returns true at once, and its text is not
        // updated until it is visible again.
        if (visibilityEnabled) {
            if (visible) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
                return true;
            }
        }
        int color = Color.BLACK;
        String rawText = textElement.getText();
        String rawColor = textElement.getColor();
        // With a colour list, the color attribute names a variable whose value is computed as an
        // index: colors #FF0000 and #00FF00 with a value of 1 give #00FF00. An index out of range
        // keeps the raw attribute, and a colour that cannot be parsed leaves black.
        if (textElement.getColors() != null) {
            int index = ExpressionCalculator.calculateInt(dataSource.getVariable(rawColor));
            if (index >= 0 && index < textElement.getColors().length) {
                rawColor = textElement.getColors()[index];
            }
        }
        try {
            color = Color.parseColor(rawColor);
        } catch (Exception ignored) {
        }
        if (textElement.getTexts() != null) {
            int index = ExpressionCalculator.calculateInt(dataSource.getVariable(rawText));
            if (index >= 0 && index < textElement.getTexts().length) {
                rawText = textElement.getTexts()[index];
            }
        }
        // The chosen string is shown as a variable's value when the source knows it as a variable
        // name, otherwise as it stands.
        String text = dataSource.hasVariable(rawText) ? dataSource.getVariable(rawText) : rawText;
        return applyText(text, color);
    }

    boolean applyText(String str, int color) {
        if (!lastText.equals(str) || lastColor != color) {
            if (maxWidth > 0 && textElement.isOnlyLine()) {
                float scaleX = 1.0f;
                setTextScaleX(scaleX);
                Paint paint = getPaint();
                // Shrinks the horizontal scale in steps of 0.005 until the text fits maxWidth:
                // text measuring 210 px against 200 px stops near 0.95 after about ten steps. Only
                // fixed-width single-line text is squeezed, and the scale is reset to 1 first so
                // that a shorter text can grow back.
                while (scaleX > 0 && paint.measureText(str) > maxWidth) {
                    scaleX -= 0.005f;
                    setTextScaleX(scaleX);
                }
            }
            setText(str);
            setTextColor(color);
            lastText = str;
            lastColor = color;
            return true;
        }
        // Unchanged text and colour count as no refresh, so the timestamp moves back and the delay
        // keeps running from the previous refresh.
        revertTime();
        return false;
    }

    public XmlElement getItem() {
        return textElement;
    }

    public boolean getVisible() {
        return ConditionParser.evaluate(dataSource.getVariable(visibilityKey));
    }

    public void applyScale(float scale) {
        if (textElement != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            FrameLayout.LayoutParams newParams = params == null
                    ? LayoutParamsFactory.createParams(textElement, scale) : LayoutParamsFactory.fillParams(params, textElement, scale);
            setLayoutParams(newParams);

            float previewDensity = getResources().getDisplayMetrics().density;

            // Example: size 20 and scale 2 on a screen of density 2 give 20 * 2 / 1 = 40, set in
            // the default sp unit; getTextSize then reads it back in pixels.
            float size = textElement.getSize() * scale / (previewDensity / 2);
            setTextSize(size);
            float textSize = getTextSize();

            setMaxTextSize(textSize);
            setShadowLayer(textElement.getDx(), textElement.getDy(), textElement.getRadius(), Color.parseColor(textElement.getStrokeColor()));

            // Single-line text gets its full pixel size as both bounds; multi-line text may go
            // down to half of it.
            if (textElement.isOnlyLine()) {
                setMinTextSize(textSize);
            } else {
                setMinTextSize(textSize / 2);
            }
            // Without a width, maxWidth is 0, which turns off squeezing in applyText, and
            // noFixedWidth is set.
            if (textElement.getWidth() > 0) {
                maxWidth = Math.round(textElement.getWidth() * scale);
            } else {
                maxWidth = 0;
                noFixedWidth = true;
            }
            int align = textElement.getAlign();
            // Align 0 centres fixed-width text; any other value is passed on as Gravity flags.
            if (align == 0 && textElement.getWidth() > 0) {
                setGravity(Gravity.CENTER);
            } else {
                setGravity(align);
            }
        }
    }

}
