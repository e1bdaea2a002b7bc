/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): the gesture and
 * compass settings of a map that is never drawn; they change nothing.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
