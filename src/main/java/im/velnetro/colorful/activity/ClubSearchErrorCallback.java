/*
 * Logs a failed club search request under the same tag as the success path, then passes the error
 * to ErrorCallback's default handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

// 搜索圈子错误回调
class ClubSearchErrorCallback extends ErrorCallback {
    final SearchClubActivity activity;

    ClubSearchErrorCallback(SearchClubActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        LogUtil.log("SearhClubActivity", "errorMsg = " + requestError.getMessage());
        super.onError(requestError);
    }
}
