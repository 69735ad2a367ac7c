/*
 * Base layout element that carries a name, a numeric type code, edge positions, size, a delay,
 * visibility and action strings and a tag, and implements Parcelable so elements can pass through
 * a Parcel. parseType maps tag names to the type codes that LayoutParser switches on. The copy
 * constructor lets the subclasses start from a parsed base element. writeToParcel fixes the field
 * order that XmlElementCreator and the subclass creators read back.
 */
package com.kk.drawer.xml;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class XmlElement implements Parcelable {

    /**
     * 默认值，用于表示数字类的值没有设置，当前默认值为-999.
     */
    public static int defaultValue = -999;

    /**
     * 该对象的名称
     */
    private String name;

    /**
     * 对象的类型
     */
    private int type;

    /**
     * 左边x距
     */
    private float left;

    /**
     * 顶部y间距
     */
    private float top;

    /**
     * 右边x间距
     */
    private float right;

    /**
     * 底部y间距
     */
    private float bottom;

    /**
     * 宽度
     */
    private int width;

    /**
     * 高度
     */
    private int height;

    /**
     * LayoutParser fills this from the "time" attribute.
     */
    private long delay;

    private String visible;

    private String action;

    /**
     * Set only through setTag or a parcel. The copy constructor does not copy it, so a subclass
     * built from a base element starts with a null tag.
     */
    private String tag;

    /**
     * 构造
     */
    public XmlElement() {
        // name and visible start as empty strings, while action and tag start null.
        name = "";
        visible = "";
    }

    /**
     * 从另一个基础要素构造
     * 
     * @param element
     */
    public XmlElement(XmlElement element) {
        this.name = element.getName();
        this.type = element.getType();
        this.left = element.getLeft();
        this.top = element.getTop();
        this.right = element.getRight();
        this.bottom = element.getBottom();
        this.width = element.getWidth();
        this.height = element.getHeight();
        this.delay = element.getDelay();
        this.visible = element.getVisible();
        this.action = element.getAction();
    }

    /**
     * 获取名称
     * 
     * @return
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取类型常量
     * 
     * @return
     */
    public int getType() {
        return type;
    }

    /**
     * 解析类型文本为类型常量
     * 
     * @param text
     * @return
     */
    public static int parseType(String text) {
        // Lower-casing with Locale.US keeps the match independent of the device locale, so "Image"
        // and "IMAGE" both give 2. The text must not be null.
        String tag = text.toLowerCase(Locale.US);
        if ("image".equals(tag)) {
            return 2;
        } else if ("digit".equals(tag)) {
            return 3;
        } else if ("lineiamge".equals(tag)) {
            return 6;
        } else if ("rotate".equals(tag)) {
            return 7;
        } else if ("attribute".equals(tag)) {
            return 1;
        } else if ("funcion".equals(tag)) { // 点击事件专用
            return 8;
        } else if ("textline".equals(tag) || "textlist".equals(tag) || "text".equals(tag)) {
            return 4;
        } else {
            // Unknown tag names give 0, and LayoutParser keeps such elements as a plain
            // XmlElement.
            return 0;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取左边x距
     * 
     * @return
     */
    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    /**
     * 获取顶部y间距
     * 
     * @return
     */
    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    /**
     * 获取右边x间距
     * 
     * @return
     */
    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    /**
     * 设置底部y间距
     * 
     * @param bottom
     */
    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * 获取宽度
     * 
     * @return
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取高度
     * 
     * @return
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取间隔时间
     * 
     * @return
     */
    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * 可见性控制脚本
     * 
     * @return
     */
    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    /**
     * 获取动作描述
     * 
     * @return
     */
    public String getAction() {
        return action;
    }

    /**
     * 设置动作描述
     * 
     * @param action
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
        return "XmlElement [name=" + name + ", type=" + type + ", left=" + left + ", top=" + top + ", right=" + right
                + ", bottom=" + bottom + ", width=" + width + ", height=" + height + ", delay=" + delay + ", visible="
                + visible + ", action=" + action + ", tag=" + tag + "]";
    }

    /**
     * 写入序列化对象 {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclasses call this first and then append their own fields. The order here must match
        // XmlElementCreator.createElement.
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(delay);
        dest.writeString(visible);
        dest.writeString(action);
        dest.writeString(tag);
    }

    /**
     * 本类支持的序列化类型
     */
    public static final Parcelable.Creator CREATOR = new XmlElementCreator();
}
