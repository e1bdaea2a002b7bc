package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table MESSAGE_CONVERSATION.
 */
public class MessageConversation {

    private Long id;
    private long roleId;
    private String channelId;
    private String name;
    private String avatar;
    private int type;
    private long latestMsgTime;
    private String latestMsgDesc;
    private int latestMsgType;
    private int unreadNumber;
    private boolean isNotify;
    private int topOrder;
    private boolean isMentioned;
    private String atMsgIdList;
    private String draft;
    private int existInChannelStatus;
    private boolean isGroupSavedToContactList;
    private Long receiveRoleId;

    public MessageConversation() {
    }

    public MessageConversation(Long id, long roleId, String channelId, String name, String avatar, int type, long latestMsgTime, String latestMsgDesc, int latestMsgType, int unreadNumber, boolean isNotify, int topOrder, boolean isMentioned, String atMsgIdList, String draft, int existInChannelStatus, boolean isGroupSavedToContactList, Long receiveRoleId) {
        this.id = id;
        this.roleId = roleId;
        this.channelId = channelId;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.latestMsgTime = latestMsgTime;
        this.latestMsgDesc = latestMsgDesc;
        this.latestMsgType = latestMsgType;
        this.unreadNumber = unreadNumber;
        this.isNotify = isNotify;
        this.topOrder = topOrder;
        this.isMentioned = isMentioned;
        this.atMsgIdList = atMsgIdList;
        this.draft = draft;
        this.existInChannelStatus = existInChannelStatus;
        this.isGroupSavedToContactList = isGroupSavedToContactList;
        this.receiveRoleId = receiveRoleId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLatestMsgTime() {
        return latestMsgTime;
    }

    public void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public String getLatestMsgDesc() {
        return latestMsgDesc;
    }

    public void setLatestMsgDesc(String latestMsgDesc) {
        this.latestMsgDesc = latestMsgDesc;
    }

    public int getLatestMsgType() {
        return latestMsgType;
    }

    public void setLatestMsgType(int latestMsgType) {
        this.latestMsgType = latestMsgType;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public int getTopOrder() {
        return topOrder;
    }

    public void setTopOrder(int topOrder) {
        this.topOrder = topOrder;
    }

    public boolean getIsMentioned() {
        return isMentioned;
    }

    public void setIsMentioned(boolean isMentioned) {
        this.isMentioned = isMentioned;
    }

    public String getAtMsgIdList() {
        return atMsgIdList;
    }

    public void setAtMsgIdList(String atMsgIdList) {
        this.atMsgIdList = atMsgIdList;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getExistInChannelStatus() {
        return existInChannelStatus;
    }

    public void setExistInChannelStatus(int existInChannelStatus) {
        this.existInChannelStatus = existInChannelStatus;
    }

    public boolean getIsGroupSavedToContactList() {
        return isGroupSavedToContactList;
    }

    public void setIsGroupSavedToContactList(boolean isGroupSavedToContactList) {
        this.isGroupSavedToContactList = isGroupSavedToContactList;
    }

    public Long getReceiveRoleId() {
        return receiveRoleId;
    }

    public void setReceiveRoleId(Long receiveRoleId) {
        this.receiveRoleId = receiveRoleId;
    }

}
