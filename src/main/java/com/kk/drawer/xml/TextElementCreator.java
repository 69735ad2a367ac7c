/*
 * Recreates a TextElement from a Parcel. The base fields come first through XmlElement.CREATOR and
 * are copied by the TextElement(XmlElement) constructor. The text fields are then read back one at
 * a time in the order TextElement.writeToParcel writes them. Reordering fields on only one side
 * would shift every later read onto the wrong field.
 */
package com.kk.drawer.xml;

import android.os.Parcel;
import android.os.Parcelable;

final class TextElementCreator implements Parcelable.Creator {

    /** 构造 */
    TextElementCreator() {
        super();
    }

    /**
     * 从序列化对象创建对象 {@inheritDoc}
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return createElement(source);
    }

    /**
     * 创建一个序列化数组 {@inheritDoc}
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    /**
     * 创建对象
     * 
     * @param source
     * @return
     */
    public TextElement createElement(Parcel source) {
        TextElement element = new TextElement((XmlElement) XmlElement.CREATOR.createFromParcel(source));
        element.setFont(source.readString());
        element.setStyle(source.readInt());
        element.setSize(source.readFloat());
        element.setColor(source.readString());
        element.setAlign(source.readInt());
        element.setText(source.readString());
        // createStringArray pairs with writeStringArray, so a null texts or colors array comes
        // back null.
        element.setTexts(source.createStringArray());
        element.setColors(source.createStringArray());
        // onlyLine was written as 1 or 0, and only 1 reads back as true.
        element.setOnlyLine(source.readInt() == 1);
        element.setLineSpace(source.readFloat());
        element.setLineSpaceScale(source.readFloat());
        element.setBgColor(source.readString());
        element.setStrokeColor(source.readString());
        element.setDx(source.readFloat());
        element.setDy(source.readFloat());
        element.setRadius(source.readFloat());

        return element;
    }

    /**
     * 创建数组
     * 
     * @param size
     * @return
     */
    public TextElement[] createArray(int size) {
        return new TextElement[size];
    }

}
