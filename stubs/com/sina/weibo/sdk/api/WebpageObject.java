/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): a web page to share
 * on Weibo, holding what it is given; g is the default text.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String g;
}
