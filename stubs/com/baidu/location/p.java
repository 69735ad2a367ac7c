/*
 * Stand-in for the Baidu location SDK's client options (see BDLocation): mode, coordinate type,
 * scan interval, whether an address is wanted and whether GPS may be used.
 */
package com.baidu.location;

public class p {
    r mode = r.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean openGps = true;

    public void a(r mode) {
        this.mode = mode;
    }

    public void a(String coorType) {
        this.coorType = coorType;
    }

    public void a(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void a(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void b(boolean openGps) {
        this.openGps = openGps;
    }
}
