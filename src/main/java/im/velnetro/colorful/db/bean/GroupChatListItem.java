package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table GROUP_CHAT_LIST_ITEM.
 */
public class GroupChatListItem {

    private String cid;
    private String groupName;
    private String groupDefaultName;
    private String groupImgPath;
    private Long rid;

    public GroupChatListItem() {
    }

    public GroupChatListItem(String cid, String groupName, String groupDefaultName, String groupImgPath, Long rid) {
        this.cid = cid;
        this.groupName = groupName;
        this.groupDefaultName = groupDefaultName;
        this.groupImgPath = groupImgPath;
        this.rid = rid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDefaultName() {
        return groupDefaultName;
    }

    public void setGroupDefaultName(String groupDefaultName) {
        this.groupDefaultName = groupDefaultName;
    }

    public String getGroupImgPath() {
        return groupImgPath;
    }

    public void setGroupImgPath(String groupImgPath) {
        this.groupImgPath = groupImgPath;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

}
