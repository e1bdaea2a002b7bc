/*
 * Holds a parsed reply for entering a video: a success flag, the online video and is_follow. The
 * booleans stay false and the video stays null until their setters run.
 */
package im.velnetro.colorful.request.livevideo;

import im.velnetro.colorful.bean.Video;

public class VideoDetialResponse {
	private boolean success;
	private Video online_video;
	private boolean is_follow;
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
	public boolean isIs_follow() {
		return is_follow;
	}
	public void setIs_follow(boolean is_follow) {
		this.is_follow = is_follow;
	}

}
