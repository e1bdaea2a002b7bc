/*
 * Stand-in for the Umeng analytics SDK (not served by any registry reached here): MobclickAgent
 * under a shrunk build's short name, with the calls only this name receives (a(Context): pause,
 * b(Context): resume, a(boolean): a setting, events with a label or a map). No analytics are
 * collected or sent here, so every call does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class b_2 extends MobclickAgent {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(boolean enabled) {
    }

    public static void a(Context context, String eventId, String label) {
    }

    public static void a(Context context, String eventId, Map<String, String> values) {
    }
}
