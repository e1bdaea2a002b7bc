/*
 * Stand-in for the Umeng analytics SDK (not served by any registry reached here): MobclickAgent
 * under a shrunk build's short name, kept for the one call whose real name is not known here:
 * a(boolean), a setting. No analytics are collected or sent here, so it does nothing.
 */
package com.umeng.analytics;

public class b_2 extends MobclickAgent {

    public static void a(boolean enabled) {
    }
}
