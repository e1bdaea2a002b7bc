package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_ARTICLE_BANNER.
 */
public class LocalArticleBanner {

    private Long id;
    private Integer moduleid;
    private Long roleid;
    private Long myRoleId;
    private String content;

    public LocalArticleBanner() {
    }

    public LocalArticleBanner(Long id, Integer moduleid, Long roleid, Long myRoleId, String content) {
        this.id = id;
        this.moduleid = moduleid;
        this.roleid = roleid;
        this.myRoleId = myRoleId;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getModuleid() {
        return moduleid;
    }

    public void setModuleid(Integer moduleid) {
        this.moduleid = moduleid;
    }

    public Long getRoleid() {
        return roleid;
    }

    public void setRoleid(Long roleid) {
        this.roleid = roleid;
    }

    public Long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(Long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
