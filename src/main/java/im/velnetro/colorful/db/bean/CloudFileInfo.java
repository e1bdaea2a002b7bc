package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table CLOUD_FILE_INFO.
 */
public class CloudFileInfo {

    private Long fileId;
    private String fileUrl;
    private String imgUrl;
    private Long folderId;
    private Long createUserId;
    private Long ts;

    public CloudFileInfo() {
    }

    public CloudFileInfo(Long fileId, String fileUrl, String imgUrl, Long folderId, Long createUserId, Long ts) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.imgUrl = imgUrl;
        this.folderId = folderId;
        this.createUserId = createUserId;
        this.ts = ts;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public Long getTs() {
        return ts;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

}
