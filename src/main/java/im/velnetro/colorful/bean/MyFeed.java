/*
 * Extends the API Feed type with six content parts (card, image, news, repost, text and video) and
 * three local state fields: isLocalFeed, isSendingFailure and publishTime. Each part is a separate
 * field with its own setter, and nothing here keeps them consistent, so several may be set at once
 * or all left null. Getters and setters only store and return references and do not touch
 * inherited Feed state.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.Feed;

public class MyFeed extends Feed {

    private FeedContentCard feedContentCard;
    private FeedContentImage feedContentImage;
    private FeedContentNews feedContentNews;
    private FeedContentRepost feedContentRepost;
    private FeedContentText feedContentText;
    private FeedContentVideo feedContentVideo;

    /**
     * Both flags start false and publishTime starts 0; the boolean accessors follow the isX and
     * setX pattern, so setLocalFeed writes isLocalFeed and isLocalFeed() reads it.
     */
    private boolean isLocalFeed;
    private boolean isSendingFailure;
    private long publishTime;

    public FeedContentCard getFeedContentCard() {
        return feedContentCard;
    }

    public FeedContentImage getFeedContentImage() {
        return feedContentImage;
    }

    public FeedContentNews getFeedContentNews() {
        return feedContentNews;
    }

    public FeedContentRepost getFeedContentRepost() {
        return feedContentRepost;
    }

    public FeedContentText getFeedContentText() {
        return feedContentText;
    }

    public FeedContentVideo getFeedContentVideo() {
        return feedContentVideo;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public boolean isLocalFeed() {
        return isLocalFeed;
    }

    public boolean isSendingFailure() {
        return isSendingFailure;
    }

    public void setFeedContentCard(FeedContentCard feedContentCard) {
        this.feedContentCard = feedContentCard;
    }

    public void setFeedContentImage(FeedContentImage feedContentImage) {
        this.feedContentImage = feedContentImage;
    }

    public void setFeedContentNews(FeedContentNews feedContentNews) {
        this.feedContentNews = feedContentNews;
    }

    public void setFeedContentRepost(FeedContentRepost feedContentRepost) {
        this.feedContentRepost = feedContentRepost;
    }

    public void setFeedContentText(FeedContentText feedContentText) {
        this.feedContentText = feedContentText;
    }

    public void setFeedContentVideo(FeedContentVideo feedContentVideo) {
        this.feedContentVideo = feedContentVideo;
    }

    public void setLocalFeed(boolean localFeed) {
        isLocalFeed = localFeed;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSendingFailure(boolean sendingFailure) {
        isSendingFailure = sendingFailure;
    }
}
