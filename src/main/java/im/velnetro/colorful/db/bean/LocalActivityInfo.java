package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_ACTIVITY_INFO.
 */
public class LocalActivityInfo {

    private Long id;

    public LocalActivityInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
