package com.kk.drawer.xml;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片要素的处理对象
 */
public class ImageElement extends XmlElement {

    /**
     * 图片中心的X坐标
     */
    private float centerX = defaultValue;

    /**
     * 图片中心的Y坐标
     */
    private float centerY = defaultValue;

    /**
     * 图片位置
     */
    private String src = "";

    /**
     * 图片格式，默认为1
     */
    private int srcLength = 1;

    /**
     * 图片角度
     */
    private String angle = "0";

    /**
     * 图片最小角度
     */
    private int angleMin = 0;

    /**
     * 图片最大角度
     */
    private int angleMax = 360;

    /**
     * 数串
     */
    private String digit = "";

    /**
     * The offsets stay null unless set; Parcel.writeString accepts null.
     */
    private String setpX;
    private String setpY;

    /**
     * Set from the "in-image" attribute by LayoutParser.
     */
    private boolean sdfile = false;
    
    private boolean fill = false;

    private String runType = "";

    /**
     * 构造方法
     */
    public ImageElement() {
        super();
    }

    /**
     * Copies the base fields. The image fields keep their defaults, with centerX and centerY at
     * defaultValue (-999) meaning not set.
     */
    public ImageElement(XmlElement element) {
        super(element);
    }

    /**
     * 获取Y坐标
     * 
     * @return the centerY
     */
    public float getCenterY() {
        return centerY;
    }

    /**
     * 设置Y坐标
     * 
     * @param centerY the centerY to set
     */
    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    /**
     * 获取X坐标
     * 
     * @return the centerX
     */
    public float getCenterX() {
        return centerX;
    }

    /**
     * 设置X坐标
     * 
     * @param centerX the centerX to set
     */
    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    /**
     * 返回图片格式
     * 
     * @return the srcLength
     */
    public int getSrcLength() {
        return srcLength;
    }

    /**
     * 设置图片格式
     * 
     * @param srcLength the srcLength to set
     */
    public void setSrcLength(int srcLength) {
        this.srcLength = srcLength;
    }

    /**
     * 返回图片位置信息
     * 
     * @return the src
     */
    public String getSrc() {
        return src;
    }

    /**
     * 设置图片位置
     * 
     * @param src the src to set
     */
    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * 返回图片角度
     * 
     * @return the angle
     */
    public String getAngle() {
        return angle;
    }

    /**
     * 设置图片角度
     * 
     * @param angle the angle to set
     */
    public void setAngle(String angle) {
        this.angle = angle;
    }

    /**
     * 返回最小角度
     * 
     * @return the angleMin
     */
    public int getAngleMin() {
        return angleMin;
    }

    /**
     * 设置最小角度
     * 
     * @param angleMin the angleMin to set
     */
    public void setAngleMin(int angleMin) {
        this.angleMin = angleMin;
    }

    /**
     * 返回最大角度
     * 
     * @return the angleMax
     */
    public int getAngleMax() {
        return angleMax;
    }

    /**
     * 设置最大角度
     * 
     * @param angleMax the angleMax to set
     */
    public void setAngleMax(int angleMax) {
        this.angleMax = angleMax;
    }

    /**
     * 返回数串定义
     * 
     * @return the digit
     */
    public String getDigit() {
        return digit;
    }

    /**
     * 设置数串定义
     * 
     * @param digit the digit to set
     */
    public void setDigit(String digit) {
        this.digit = digit;
    }

    /**
     * 获取位置X偏移
     * 
     * @return the setpX
     */
    public String getSetpX() {
        return setpX;
    }

    /**
     * 设置位置偏移
     * 
     * @param setpX the setpX to set
     */
    public void setSetpX(String setpX) {
        this.setpX = setpX;
    }

    /**
     * 获取位置Y偏移
     * 
     * @return the setpY
     */
    public String getSetpY() {
        return setpY;
    }

    /**
     * 设置Y偏移
     * 
     * @param setpY the setpY to set
     */
    public void setSetpY(String setpY) {
        this.setpY = setpY;
    }

    /**
     * 是否是sd卡内的文件
     * 
     * @return the isSdfile
     */
    public boolean isSdfile() {
        return sdfile;
    }

    /**
     * 设置是否是sd卡内的文件
     * 
     * @param sdfile the isSdfile to set
     */
    public void setSdfile(boolean sdfile) {
        this.sdfile = sdfile;
    }

    /**
     * 获取命令类型
     * 
     * @return the runType
     */
    public String getRunType() {
        return runType;
    }

    /**
     * 设置命令类型
     * 
     * @param runType the runType to set
     */
    public void setRunType(String runType) {
        this.runType = runType;
    }

    /**
     * 获取图像是否填充
     */
    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    /**
     * 描述 {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 转换为向串 {@inheritDoc}
     */
    @Override
    public String toString() {
        return "ImageElement [centerX=" + centerX + ", centerY=" + centerY + ", src=" + src + ", srcLength=" + srcLength
                + ", setpX=" + setpX + ", setpY=" + setpY + ", angle=" + angle + ", angleMin=" + angleMin + ", angleMax="
                + angleMax + ", digit=" + digit + ", isSdfile=" + sdfile + ", isFill=" + fill + ", runType=" + runType
                + "]";
    }

    /**
     * 写入序列化对象 {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then these in the exact order ImageElementCreator.createElement
        // reads them. Adding or reordering a field means changing both places, or every later read
        // is shifted.
        super.writeToParcel(dest, flags);
        dest.writeFloat(centerX);
        dest.writeFloat(centerY);
        dest.writeString(src);
        dest.writeInt(srcLength);
        dest.writeString(setpX);
        dest.writeString(setpY);
        dest.writeString(angle);
        dest.writeInt(angleMin);
        dest.writeInt(angleMax);
        dest.writeString(digit);
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(sdfile ? 1 : 0);
        dest.writeInt(fill ? 1 : 0);
        dest.writeString(runType);
    }

    /**
     * 本类支持的序列化类型
     */
    public static final Parcelable.Creator CREATOR = new ImageElementCreator();
}
