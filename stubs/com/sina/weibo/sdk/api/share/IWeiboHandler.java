/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): receives the answer
 * to a Weibo share.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
