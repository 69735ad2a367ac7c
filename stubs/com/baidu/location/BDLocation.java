/*
 * Stand-in for the Baidu location SDK (a location service on a device, not rebuilt here), under
 * the member names the app calls: a fix with its type, coordinates and address.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix from the network. */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude, longitude;
    String city, cityCode, address, province, country;

    /** The type of the fix. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** City name. */
    public String getCity() {
        return city;
    }

    /** City code. */
    public String getCityCode() {
        return cityCode;
    }

    /** Address line. */
    public String getAddrStr() {
        return address;
    }

    /** Province. */
    public String getProvince() {
        return province;
    }

    /** Country. */
    public String getCountry() {
        return country;
    }
}
