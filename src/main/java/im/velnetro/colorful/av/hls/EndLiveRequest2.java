package im.velnetro.colorful.av.hls;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

/**
 * 结束直播请求的错误回调
 */
class EndLiveRequest2 extends ErrorCallback {
    final HLSRecorderActivity activity;
    final String roomNo;

    EndLiveRequest2(HLSRecorderActivity activity, Context context, String roomNo) {
        super(context);
        this.activity = activity;
        this.roomNo = roomNo;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
        LogUtil.log("HLSRecorderActivity", "end live failed, roomNo " + roomNo);
    }
}
