/*
 * Carries the fields of one cloud-stored file as a mutable holder: times as long, identifiers and
 * codes as int, long or double, and names and URLs as strings. No method derives or checks
 * anything, so unset fields read as 0, 0.0 or null.
 */
package im.velnetro.colorful.bean;

public class CloudFile {

    private long createTime;
    private String feature;
    private long fileId;
    private String fileName;
    /**
     * fileState, fileType and flag are raw int codes; this class defines no constants for them and
     * accepts any value.
     */
    private int fileState;
    private int fileType;
    private String fileUrl;
    private int flag;
    /**
     * Stored as a double, unlike the long fileId, so comparing it with an integer id needs a
     * conversion, and a double holds integers exactly only up to 2^53.
     */
    private double folderId;
    private String imgUrl;
    /**
     * order is a plain int with no ordering logic attached; any sorting by it is done by the
     * caller.
     */
    private int order;
    private long playTime;
    private double rid;
    private double space;
    private String uid;

    public long getCreateTime() {
        return createTime;
    }

    public String getFeature() {
        return feature;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileState() {
        return fileState;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getFlag() {
        return flag;
    }

    public double getFolderId() {
        return folderId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getOrder() {
        return order;
    }

    public long getPlayTime() {
        return playTime;
    }

    public double getRid() {
        return rid;
    }

    public double getSpace() {
        return space;
    }

    public String getUid() {
        return uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFolderId(double folderId) {
        this.folderId = folderId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setRid(double rid) {
        this.rid = rid;
    }

    public void setSpace(double space) {
        this.space = space;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
