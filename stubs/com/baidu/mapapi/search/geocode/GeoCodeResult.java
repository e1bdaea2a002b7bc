/*
 * Stand-in for the Baidu map search SDK (not served by any registry reached here): the result
 * of an address-to-point look-up (never made here).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
