package im.velnetro.colorful.bean;

public class FeedContentCard {

	private String click;
	private String descr;
	private String image;
	private String text;
	private String title;
	private int type;
	private String url;

	public String getClick() {
		return click;
	}

	public String getDescr() {
		return descr;
	}

	public String getImage() {
		return image;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
