/*
 * Holds a parsed state reply: a success flag, false until set, and the online video, null until
 * set.
 */
package im.velnetro.colorful.request.livevideo;

import im.velnetro.colorful.bean.Video;

public class GetVideoStateResponse {
	private boolean success;
	private Video online_video;
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public Video getOnline_video() {
		return online_video;
	}
	public void setOnline_video(Video online_video) {
		this.online_video = online_video;
	}

}
