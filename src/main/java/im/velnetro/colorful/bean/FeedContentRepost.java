package im.velnetro.colorful.bean;

import com.velnetro.api.domain.Feed;

public class FeedContentRepost {

	private Feed feed;
	private String text;

	public Feed getFeed() {
		return feed;
	}

	public String getText() {
		return text;
	}

	public void setFeed(Feed feed) {
		this.feed = feed;
	}

	public void setText(String text) {
		this.text = text;
	}

}
