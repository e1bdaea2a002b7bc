package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_COLLECT.
 */
public class LocalCollect {

    private Long id;
    private Long rid;
    private String collect;

    public LocalCollect() {
    }

    public LocalCollect(Long id, Long rid, String collect) {
        this.id = id;
        this.rid = rid;
        this.collect = collect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

}
