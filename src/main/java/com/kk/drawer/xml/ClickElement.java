/*
 * Holds integers parsed from a comma-separated string; the layout parser passes it the src
 * attribute of a click tag. setValues fills values and sets count, and for a multi-value list it
 * also makes a parallel zero-filled extras array that callers fill with setExtra. Every getter
 * checks the index against count and returns 0 when it is out of range, so reading before
 * setValues or past the list gives 0 and never throws.
 */
package com.kk.drawer.xml;

import com.kk.drawer.resource.NumberParser;

/**
 * 处理点击事件的节点
 */
public class ClickElement extends XmlElement {

    private int[] values;
    private int[] extras;
    /**
     * count stays 0 until setValues runs, and the accessors check indexes against it rather than
     * against the array length.
     */
    private int count = 0;

    public ClickElement() {
        setName("");
    }

    public ClickElement(XmlElement element) {
        super(element);
        setName(element.getName());
    }
    
    /**
     * Returns the element name, so the base class tag field is never consulted for this type.
     */
    @Override
    public String getTag() {
        return getName();
    }

    public void setValues(String text) {
        // 参数为空则直接返回
        if (text == null || text.length() == 0)
            return;
        // 如果不包含逗号则只设置一个值
        if (!text.contains(",")) {
            // For a single value such as "7", values becomes [7], count becomes 1 and extras is
            // null, so getExtra returns 0 and setExtra does nothing.
            values = new int[1];
            extras = null;
            values[0] = NumberParser.parseInt(text, 0);
            count = 1;
            return;
        }
        // 按逗号进行切割
        String[] items = text.split(",");
        if (items == null)
            return;

        // 保存切割的数据
        count = items.length;
        values = new int[count];
        extras = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = NumberParser.parseInt(items[i], 0);
        }
    }

    /**
     * 获取值的数量
     * 
     * @return
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取指定位置的值
     * 
     * @param index
     * @return
     */
    public int getValue(int index) {
        if (index < 0 || index >= count) {
            return 0;
        }
        return values[index];
    }
    
    public int getExtra(int index) {
        if (index < 0 || index >= count || extras == null) {
            return 0;
        }
        return extras[index];
    }
    
    public void setExtra(int index, int value) {
        if (index < 0 || index >= count || extras == null) {
            return;
        }
        extras[index] = value;
    }
}
