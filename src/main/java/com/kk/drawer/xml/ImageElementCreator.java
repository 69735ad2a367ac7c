/*
 * Rebuilds an ImageElement from a Parcel. The base XmlElement fields are read first through
 * XmlElement.CREATOR and copied into a new ImageElement, and then the image fields are read in the
 * exact order that ImageElement.writeToParcel writes them. A change to the order on either side
 * must be made on the other side too, or every later read lands on the wrong field.
 */
package com.kk.drawer.xml;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageElementCreator implements Parcelable.Creator {

    /** 构造 */
    ImageElementCreator() {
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
    public ImageElement createElement(Parcel source) {
        ImageElement element = new ImageElement((XmlElement) XmlElement.CREATOR.createFromParcel(source));
        element.setCenterX(source.readFloat());
        element.setCenterY(source.readFloat());
        element.setSrc(source.readString());
        element.setSrcLength(source.readInt());
        element.setSetpX(source.readString());
        element.setSetpY(source.readString());
        element.setAngle(source.readString());
        element.setAngleMin(source.readInt());
        element.setAngleMax(source.readInt());
        element.setDigit(source.readString());
        // The two booleans travel as ints written as 1 or 0, so only 1 reads back as true.
        element.setSdfile(source.readInt() == 1);
        element.setFill(source.readInt() == 1);
        element.setRunType(source.readString());
        return element;
    }

    /**
     * 创建数组
     * 
     * @param size
     * @return
     */
    public ImageElement[] createArray(int size) {
        return new ImageElement[size];
    }

}
