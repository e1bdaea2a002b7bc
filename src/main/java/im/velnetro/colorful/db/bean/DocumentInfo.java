package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table DOCUMENT_INFO.
 */
public class DocumentInfo {

    private Long folderId;
    private String folderName;
    private int folderType;
    private int fileNum;
    private String imgUrl;
    private Long createUserId;

    public DocumentInfo() {
    }

    public DocumentInfo(Long folderId, String folderName, int folderType, int fileNum, String imgUrl, Long createUserId) {
        this.folderId = folderId;
        this.folderName = folderName;
        this.folderType = folderType;
        this.fileNum = fileNum;
        this.imgUrl = imgUrl;
        this.createUserId = createUserId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

}
