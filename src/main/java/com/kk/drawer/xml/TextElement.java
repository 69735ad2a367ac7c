/*
 * Holds the text-drawing settings of a text element on top of the base layout fields: content,
 * size, colours, alignment, font style, line spacing, background and stroke colours, offsets and
 * corner radius. The parse methods turn raw attribute strings into stored forms: alignment into
 * Gravity flag bits, font style into a small int code, and comma lists into string arrays.
 * writeToParcel appends these fields after the base fields, in the order TextElementCreator reads
 * them back.
 */
package com.kk.drawer.xml;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.Arrays;

/**
 * 文本要素的处理对象
 */
@SuppressLint("RtlHardcoded")
public class TextElement extends XmlElement {

    private float size;
    private String color = "#ffffff";
    /**
     * Holds Gravity flag bits, and 0 means no alignment flag is set.
     */
    private int align = 0;
    private String text = "";
    /**
     * texts and colors stay null until the matching parse method gets a non-empty list.
     */
    private String[] texts = null;
    private String[] colors = null;

    private float lineSpace;
    private float lineSpaceScale;
    private boolean onlyLine = false;

    private String font = "";
    /**
     * 0 by default, and parseFontStyle sets 1 for bold, 2 for italic and 3 for bold italic.
     */
    private int style = 0;
    /**
     * Unlike the other colours, the background colour starts null and not as a colour string.
     */
    private String bgColor = null;
    private String strokeColor = "#ffffff";
    private float dx = 0, dy = 0;
    private float radius = 0;

    /**
     * 构造
     */
    public TextElement() {
        super();
    }

    public TextElement(XmlElement element) {
        super(element);
    }

    /**
     * 获取文字区域圆角度
     * 
     * @return
     */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * 获取文字x偏移
     * 
     * @return
     */
    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    /**
     * 获取文字y偏移
     * 
     * @return
     */
    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * 获取字体名称
     * 
     * @return
     */
    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    /**
     * 获取字体风格
     * 
     * @return
     */
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 获取文字内容
     * 
     * @return
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 获取文字大小
     * 
     * @return
     */
    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /**
     * 获取文字颜色
     * 
     * @return
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 返回对齐方式
     * 
     * @return
     */
    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    /**
     * 解析字体风格文本为字体风格常量
     * 
     * @param text
     */
    public void parseFontStyle(String text) {
        // Matching is exact and case-sensitive. "Bold", null or any other string falls through to
        // 0, and "bold italic" needs exactly one space.
        if ("bold".equals(text)) {
            style = 1;
        } else if ("italic".equals(text)) {
            style = 2;
        } else if ("bold italic".equals(text)) {
            style = 3;
        } else {
            style = 0;
        }
    }

    /**
     * 解析对齐方式文本为对齐方式常量
     * 
     * @param text
     */
    public void parseAlign(String text) {

        // Null or empty text leaves the current alignment unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The left and right tests come first, so "left hcenter" gives only Gravity.LEFT. Either
        // side can add CENTER_VERTICAL when "vcenter" is present.
        if (text.contains("left")) {
            align = Gravity.LEFT;
            if (text.contains("vcenter")) {
                align |= Gravity.CENTER_VERTICAL;
            }
        } else if (text.contains("right")) {
            align = Gravity.RIGHT;
            if (text.contains("vcenter")) {
                align |= Gravity.CENTER_VERTICAL;
            }
        } else if (text.contains("center") && !text.contains("hcenter") && !text.contains("vcenter")) {
            align = Gravity.CENTER;
        } else {
            if (text.contains("hcenter")) {
                align |= Gravity.CENTER_HORIZONTAL;
            }
            if (text.contains("vcenter")) {
                align |= Gravity.CENTER_VERTICAL;
            }
        }
    }

    public String[] getTexts() {
        return texts;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    /**
     * 拆分文本序列
     * 
     * @param text
     */
    public void parseTexts(String text) {
        if (text == null || text.length() == 0) {
            texts = null;
        } else {
            // split keeps inner empty items but drops trailing ones, so "a,,b," gives ["a", "",
            // "b"].
            texts = text.split(",");
        }
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public float getLineSpaceScale() {
        return lineSpaceScale;
    }

    public void setLineSpaceScale(float lineSpaceScale) {
        this.lineSpaceScale = lineSpaceScale;
    }

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    /**
     * 拆分颜色序列
     * 
     * @param text
     */
    public void parseColors(String text) {
        if (text == null || text.length() == 0) {
            colors = null;
        } else {
            // The same split rule applies here: "#fff,#000," gives two colours.
            colors = text.split(",");
        }
    }

    public boolean isOnlyLine() {
        return onlyLine;
    }

    public void setOnlyLine(boolean onlyline) {
        this.onlyLine = onlyline;
    }

    /**
     * 描述 {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 转换为向串 {@inheritDoc}
     */
    @Override
    public String toString() {
        // bgColor, strokeColor, dx, dy and radius are not included in this string.
        return "TextElement [font=" + font + ", style=" + style + ", size=" + size + ", color=" + color + ", align="
                + align + ", text=" + text + ", texts=" + Arrays.toString(texts) + ", colors="
                + Arrays.toString(colors) + ", onlyline=" + onlyLine + ", lineSpace=" + lineSpace + ", lineSpaceScale="
                + lineSpaceScale + "]";
    }

    /**
     * 写入序列化对象 {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that TextElementCreator can read them through
        // XmlElement.CREATOR before the text fields; the field order below must match its reads.
        super.writeToParcel(dest, flags);
        dest.writeString(font);
        dest.writeInt(style);
        dest.writeFloat(size);
        dest.writeString(color);
        dest.writeInt(align);
        dest.writeString(text);
        dest.writeStringArray(texts);
        dest.writeStringArray(colors);
        dest.writeInt(onlyLine ? 1 : 0);
        dest.writeFloat(lineSpace);
        dest.writeFloat(lineSpaceScale);
        dest.writeString(bgColor);
        dest.writeString(strokeColor);
        dest.writeFloat(dx);
        dest.writeFloat(dy);
        dest.writeFloat(radius);
    }

    /**
     * 本类支持的序列化类型
     */
    public static final Parcelable.Creator CREATOR = new TextElementCreator();

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
