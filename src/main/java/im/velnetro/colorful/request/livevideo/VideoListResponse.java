/*
 * Holds a parsed video-list reply: the online videos, an is_follow flag, and success kept as text.
 */
package im.velnetro.colorful.request.livevideo;

import im.velnetro.colorful.bean.Video;

import java.util.List;

public class VideoListResponse {
	private boolean is_follow;
	/**
	 * Stays null until the setter runs, so check it before iterating.
	 */
	private List<Video> online_videos;
	/**
	 * Unlike the other responses in this package, this flag is a String.
	 */
	private String success;
	
	public List<Video> getOnline_videos() {
		return online_videos;
	}
	public void setOnline_videos(List<Video> online_videos) {
		this.online_videos = online_videos;
	}
	public boolean isIs_follow() {
		return is_follow;
	}
	public void setIs_follow(boolean is_follow) {
		this.is_follow = is_follow;
	}
	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
}
