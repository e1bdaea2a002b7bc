/*
 * Stand-in for the Umeng analytics SDK (not served by any registry reached here): MobclickAgent
 * under a second short name a caller uses (a(Context, String, String, int): event). No
 * analytics are collected or sent here, so every call does nothing.
 */
package com.umeng.analytics;

public class b extends MobclickAgent {
}
