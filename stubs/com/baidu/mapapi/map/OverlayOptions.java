/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): what is drawn over
 * a map (a marker, a line).
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
