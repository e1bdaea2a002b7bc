/*
 * Carries a video feed entry: text, cover image, video URL and a duration, each with a plain
 * getter and setter.
 */
package im.velnetro.colorful.bean;

public class FeedContentVideo {

	/**
	 * Starts at 0 when never set, and no unit is enforced here.
	 */
	private long duration;
	private String text;
	private String videoImage;
	private String videoUrl;

	public long getDuration() {
		return duration;
	}

	public String getText() {
		return text;
	}

	public String getVideoImage() {
		return videoImage;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}
