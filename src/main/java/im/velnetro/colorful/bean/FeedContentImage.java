/*
 * Holds one feed entry's image array and its text, with plain getters and setters.
 */
package im.velnetro.colorful.bean;

public class FeedContentImage {

	private String[] images;
	private String text;

	public String[] getImages() {
		return images;
	}

	public String getText() {
		return text;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	public void setText(String text) {
		this.text = text;
	}

}
