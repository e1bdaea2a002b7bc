package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_AVATAR.
 */
public class LocalAvatar {

    private Long id;
    private Long uid;
    private String content;

    public LocalAvatar() {
    }

    public LocalAvatar(Long id, Long uid, String content) {
        this.id = id;
        this.uid = uid;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
