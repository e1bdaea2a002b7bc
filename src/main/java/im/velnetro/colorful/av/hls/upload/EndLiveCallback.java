/*
 * Success handler for the end-live request. It runs the base ResponseCallback handling first, then
 * logs only when the response reports success. An unsuccessful response gets no further handling
 * here.
 */
package im.velnetro.colorful.av.hls.upload;

import android.content.Context;

import im.velnetro.colorful.av.hls.request.EndLiveResponse;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

/**
 * 结束直播请求的回调
 */
class EndLiveCallback extends ResponseCallback<EndLiveResponse> {

	final UploadService service;
	EndLiveCallback(UploadService service, Context context) {
		super(context);
		this.service = service;
	}

	@Override
	public void a(EndLiveResponse resp) {
		super.a(resp);

		if(resp.isSuccess()) {
			LogUtil.log("UploadService", "end live success");
		}
	}
	
}
