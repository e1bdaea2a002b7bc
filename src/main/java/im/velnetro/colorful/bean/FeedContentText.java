package im.velnetro.colorful.bean;

public class FeedContentText {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
