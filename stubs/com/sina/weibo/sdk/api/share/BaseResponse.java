/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the answer to a
 * Weibo share; errCode 0 means shared.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
}
