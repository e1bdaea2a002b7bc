/*
 * Publishes a video feed that may still need its files uploaded, then reports the result to the
 * local feed store, to broadcast listeners and through a notification. run picks one of three
 * paths by whether sourceUrl and thumbUrl already start with "http". The upload callbacks fill in
 * the request and call sendRequest, whose reply goes to FeedVideoCreateCallback, which ends in
 * onSendSuccess or onSendFailure. The fields are package-private so those callbacks can read them.
 */
package im.velnetro.colorful.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.velnetro.api.request.FeedVideoCreateRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.FeedManager;
import im.velnetro.colorful.imagecompress.ImageUploader;

import java.util.Map;

public class FeedUploadTask implements Runnable {

	/**
	 * Video source: a remote URL once uploaded, otherwise a local path.
	 */
	String sourceUrl;
	int duration;
	private long localFeedId;
	private String thumbUrl;
	FeedVideoCreateRequest request;
	private String localPath;

	public FeedUploadTask(long feedId, FeedVideoCreateRequest request,
			String sourceUrl, String thumbUrl, int duration, String localPath) {
		this.localFeedId = feedId;
		this.request = request;
		this.sourceUrl = sourceUrl;
		this.thumbUrl = thumbUrl;
		this.duration = duration;
		this.localPath = localPath;
	}

	private void uploadMedia() {
		if (sourceUrl.startsWith("http")) {// 视频已上传
			if (thumbUrl.startsWith("http")) {// 缩略图也已上传，直接发送请求
				request.setVideoImage(thumbUrl);
				request.setVideoUrl(sourceUrl);
				request.setDuration(duration);
				sendRequest(request);
			} else {// 缩略图未上传，先上传到云端
				ImageUploader.upload(thumbUrl, null,
						new CloudUploadCallback(this), 0,
						2, 0, null);
			}
		} else {// 视频未上传，先上传到云端
			ImageUploader.upload(sourceUrl, localPath,
					new CloudImageUploadCallback(this), duration, 2, 0);
		}
	}

	@Override
	public void run() {
		uploadMedia();
	}

	/**
	 * Marks the local feed as sent under the server's feedId for the current role, which must be
	 * set at this point.
	 */
	final void onSendSuccess(long feedId, String url) {
		LogUtil.d("feed", "sendSuccess");
		BroadcastSender.broadcastLocalFeedSuccess(localFeedId, feedId);
		FeedManager
				.updateFeedSendingStatusFromServer(true,
						localFeedId, feedId, ColorfulApplication
								.getCurrentRole().getId(), 0);
		AppUtils.showSendResultNotification(true);
	}

	/**
	 * 发送随手记
	 */
	final void sendRequest(FeedVideoCreateRequest req) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams param = new RequestParams();
		for (Map.Entry<String, String> entry : req.getParams().entrySet()) {
			param.addBodyParameter(entry.getKey(), entry.getValue());
		}
		// The request token is sent as a bearer Authorization header, and every request param is
		// copied in as a body parameter.
		param.addHeader("Authorization", "bearer " + req.getToken());
		String userAgent = AppUtils.getUserAgent();
		param.addHeader("User-Agent", userAgent);
		// When no role is set, baseRoleId falls back to "0".
		if (ColorfulApplication.getCurrentRole() != null) {
			param.addBodyParameter("baseRoleId", String.valueOf(ColorfulApplication.getCurrentRole().getId()));
		} else {
			param.addBodyParameter("baseRoleId", String.valueOf(0));
		}
		httpUtils.send(HttpMethod.POST, req.getUrl(), param,
				new FeedVideoCreateCallback(FeedUploadTask.this, req));
	}

	final void onSendFailure() {
		BroadcastSender.broadcastLocalFeedFailed(localFeedId);
		FeedManager
				.updateFeedSendingStatusFromServer(false,
						localFeedId, 0, ColorfulApplication
								.getCurrentRole().getId(), 0);
		AppUtils.showSendResultNotification(false);
	}
}
