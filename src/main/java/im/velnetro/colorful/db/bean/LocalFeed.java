package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_FEED.
 */
public class LocalFeed {

    private Long id;
    private Long feedId;
    private Long myRoleId;
    private Integer feedType;
    private String content;

    public LocalFeed() {
    }

    public LocalFeed(Long id, Long feedId, Long myRoleId, Integer feedType, String content) {
        this.id = id;
        this.feedId = feedId;
        this.myRoleId = myRoleId;
        this.feedType = feedType;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public Long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(Long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public Integer getFeedType() {
        return feedType;
    }

    public void setFeedType(Integer feedType) {
        this.feedType = feedType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
