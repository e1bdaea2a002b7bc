/*
 * Carries a news item shared into a feed: its title, digest, image, link and text, plus the id and
 * name of the interest it came from. Every field is a String that starts as null and has a plain
 * getter and setter, with no checks.
 */
package im.velnetro.colorful.bean;

public class FeedContentNews {

	/**
	 * The interest id and name are stored separately, and nothing here keeps them in step, so
	 * callers must set both together.
	 */
	private String fromInterestId;
	private String fromInterestName;
	private String newsDigest;
	private String newsImage;
	private String newsTitle;
	private String newsUrl;
	private String text;

	public String getFromInterestId() {
		return fromInterestId;
	}

	public String getFromInterestName() {
		return fromInterestName;
	}

	public String getNewsDigest() {
		return newsDigest;
	}

	public String getNewsImage() {
		return newsImage;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public String getText() {
		return text;
	}

	public void setFromInterestId(String fromInterestId) {
		this.fromInterestId = fromInterestId;
	}

	public void setFromInterestName(String fromInterestName) {
		this.fromInterestName = fromInterestName;
	}

	public void setNewsDigest(String newsDigest) {
		this.newsDigest = newsDigest;
	}

	public void setNewsImage(String newsImage) {
		this.newsImage = newsImage;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

}
