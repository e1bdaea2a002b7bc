/*
 * Stand-in for the Baidu location SDK (not served by any registry reached here): receives the
 * locations a LocationClient reports (none are reported here).
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
