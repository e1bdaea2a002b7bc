package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_GROUP_CHAT_INFO.
 */
public class LocalGroupChatInfo {

    private Long id;
    private Long myRoleId;
    private String channelId;
    private String channelDetail;

    public LocalGroupChatInfo() {
    }

    public LocalGroupChatInfo(Long id, Long myRoleId, String channelId, String channelDetail) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.channelId = channelId;
        this.channelDetail = channelDetail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(Long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelDetail() {
        return channelDetail;
    }

    public void setChannelDetail(String channelDetail) {
        this.channelDetail = channelDetail;
    }

}
