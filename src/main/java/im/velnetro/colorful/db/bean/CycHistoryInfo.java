package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table CYC_HISTORY_INFO.
 */
public class CycHistoryInfo {

    private Long recordId;
    private Long rid;
    private float tDist;
    private float maxSpeed;
    private float aveSpeed;
    private long tTime;
    private long endTime;
    private boolean upLoad;

    public CycHistoryInfo() {
    }

    public CycHistoryInfo(Long recordId, Long rid, float tDist, float maxSpeed, float aveSpeed, long tTime, long endTime, boolean upLoad) {
        this.recordId = recordId;
        this.rid = rid;
        this.tDist = tDist;
        this.maxSpeed = maxSpeed;
        this.aveSpeed = aveSpeed;
        this.tTime = tTime;
        this.endTime = endTime;
        this.upLoad = upLoad;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public float getTDist() {
        return tDist;
    }

    public void setTDist(float tDist) {
        this.tDist = tDist;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getAveSpeed() {
        return aveSpeed;
    }

    public void setAveSpeed(float aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public long getTTime() {
        return tTime;
    }

    public void setTTime(long tTime) {
        this.tTime = tTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean getUpLoad() {
        return upLoad;
    }

    public void setUpLoad(boolean upLoad) {
        this.upLoad = upLoad;
    }

}
