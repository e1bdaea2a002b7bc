/*
 * Stand-in for the Umeng analytics SDK (not served by any registry reached here): no analytics
 * are collected or sent here, so every call does nothing. The callers use the real names and
 * the short names of a shrunk build (a: page end, b: page start, a(Context, ...): event).
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }

    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Context context, String eventId) {
    }

    public static void a(Context context, String eventId, String label, int count) {
    }
}
