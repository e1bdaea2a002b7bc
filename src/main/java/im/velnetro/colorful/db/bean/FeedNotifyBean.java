package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table FEED_NOTIFY_BEAN.
 */
public class FeedNotifyBean {

    private Long id;
    private int type;
    private String content;
    private String senderImg;
    private String senderName;
    private String notifyDesc;
    private long rid;
    private long feedId;
    private int feedType;
    private long senderId;
    private long time;
    private int unRead;

    public FeedNotifyBean() {
    }

    public FeedNotifyBean(Long id, int type, String content, String senderImg, String senderName, String notifyDesc, long rid, long feedId, int feedType, long senderId, long time, int unRead) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.senderImg = senderImg;
        this.senderName = senderName;
        this.notifyDesc = notifyDesc;
        this.rid = rid;
        this.feedId = feedId;
        this.feedType = feedType;
        this.senderId = senderId;
        this.time = time;
        this.unRead = unRead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSenderImg() {
        return senderImg;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }

    public void setNotifyDesc(String notifyDesc) {
        this.notifyDesc = notifyDesc;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

}
