package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table COMMENT_CACHE.
 */
public class CommentCache {

    private Long id;
    private Long roleId;
    private Long targetId;
    private int type;
    private String content;

    public CommentCache() {
    }

    public CommentCache(Long id, Long roleId, Long targetId, int type, String content) {
        this.id = id;
        this.roleId = roleId;
        this.targetId = targetId;
        this.type = type;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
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

}
