package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_ARTICLE.
 */
public class LocalArticle {

    private Long id;
    private Long myroleid;
    private Long moduleId;
    private String content;

    public LocalArticle() {
    }

    public LocalArticle(Long id, Long myroleid, Long moduleId, String content) {
        this.id = id;
        this.myroleid = myroleid;
        this.moduleId = moduleId;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMyroleid() {
        return myroleid;
    }

    public void setMyroleid(Long myroleid) {
        this.myroleid = myroleid;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
