/*
 * Stand-in for the deviceinfo level library (not served by any registry reached here): rates how
 * capable the device is. Rated here from the processor cores the runtime reports, 4 levels a
 * core (a quad-core device rates 16; the live recorder asks for 12, i.e. three cores or more).
 */
package com.deviceinfo.level.core;

import android.content.Context;

public class DeviceLevel {

    public static int getLevel(Context context) {
        return Runtime.getRuntime().availableProcessors() * 4;
    }
}
