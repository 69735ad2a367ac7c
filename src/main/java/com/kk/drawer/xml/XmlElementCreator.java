/*
 * Reads an XmlElement back from a Parcel. createElement reads the fields in the order
 * XmlElement.writeToParcel writes them. The image and text creators reach it through
 * XmlElement.CREATOR to get the base fields before reading their own.
 */
package com.kk.drawer.xml;

import android.os.Parcel;
import android.os.Parcelable;

final class XmlElementCreator implements Parcelable.Creator {

    /** 构造 */
    XmlElementCreator() {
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
        // Returns a typed XmlElement array of the requested size, with every slot null.
        return createArray(size);
    }

    /**
     * 创建对象
     * 
     * @param source
     * @return
     */
    public XmlElement createElement(Parcel source) {
        // The empty name and visibility set by this constructor are overwritten by whatever was
        // written, including null.
        XmlElement element = new XmlElement();
        element.setName(source.readString());
        element.setType(source.readInt());
        element.setLeft(source.readFloat());
        element.setTop(source.readFloat());
        element.setRight(source.readFloat());
        element.setBottom(source.readFloat());
        element.setWidth(source.readInt());
        element.setHeight(source.readInt());
        element.setDelay(source.readLong());
        element.setVisible(source.readString());
        element.setAction(source.readString());
        element.setTag(source.readString());
        return element;
    }

    /**
     * 创建数组
     * 
     * @param size
     * @return
     */
    public XmlElement[] createArray(int size) {
        return new XmlElement[size];
    }

}
