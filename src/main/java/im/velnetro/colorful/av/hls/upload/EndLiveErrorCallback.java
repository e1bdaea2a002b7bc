/*
 * Error handler for the end-live request. It retries through the service and uses the service's
 * shared pendingCount as the retry counter.
 */
package im.velnetro.colorful.av.hls.upload;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

/**
 * 结束直播请求的错误回调
 */
class EndLiveErrorCallback extends ErrorCallback {

	/** 重试时使用的直播 ID */
	final String liveId;
	
	final UploadService service;
	
	EndLiveErrorCallback(UploadService service, Context context, String liveId) {
		super(context);
		this.service = service;
		this.liveId = liveId;
	}

	@Override
	public void a(VolleyError error) {
		super.a(error);

		// The counter goes up before the check. Starting from 0, the first and second failures
		// (counts 1 and 2) call endLive again, and the third (count 3) stops. Every callback
		// instance shares the counter because it lives on the service.
		service.pendingCount++;

        // 结束失败时多重试几次
        if(service.pendingCount <= 2) {
            LogUtil.log("UploadService", "endLive retry");
            service.endLive(liveId);
        }
	}
	
}
