/*
 * Stand-in for the Baidu location SDK (a location service on a device, not rebuilt here), under
 * the short member names the app calls: a fix with its type, coordinates and address.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix from the network. */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude, longitude;
    String city, cityCode, address, province, country;

    /** The type of the fix. */
    public int e() {
        return locType;
    }

    public double b() {
        return latitude;
    }

    public double c() {
        return longitude;
    }

    /** City name. */
    public String j() {
        return city;
    }

    /** City code. */
    public String k() {
        return cityCode;
    }

    /** Address line. */
    public String h() {
        return address;
    }

    /** Province. */
    public String i() {
        return province;
    }

    /** Country. */
    public String l() {
        return country;
    }
}
