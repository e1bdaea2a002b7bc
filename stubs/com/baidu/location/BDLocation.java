/*
 * Stand-in for the Baidu location SDK (not served by any registry reached here): a location
 * result. The kinds the callers test are 61 (a GPS fix) and 161 (a network fix). No location
 * service is reached here, so a location holds no fix and no address.
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;

    public static final int TypeNetWorkLocation = 161;

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public int getLocType() {
        return 0;
    }

    public boolean hasAddr() {
        return false;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
