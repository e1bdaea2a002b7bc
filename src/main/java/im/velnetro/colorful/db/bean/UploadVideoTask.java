package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table UPLOAD_VIDEO_TASK.
 */
public class UploadVideoTask {

    private Long taskId;
    private Long roleId;
    private String uid;
    private String filePath;
    private String thumbnailUrl;
    private String accessKey;
    private int sourceType;
    private long playTime;
    private Long floderId;
    private int flag;
    private Long fileId;
    private int status;
    private String progress;
    private Long limit;
    private String roomNo;

    public UploadVideoTask() {
    }

    public UploadVideoTask(Long taskId, Long roleId, String uid, String filePath, String thumbnailUrl, String accessKey, int sourceType, long playTime, Long floderId, int flag, Long fileId, int status, String progress, Long limit, String roomNo) {
        this.taskId = taskId;
        this.roleId = roleId;
        this.uid = uid;
        this.filePath = filePath;
        this.thumbnailUrl = thumbnailUrl;
        this.accessKey = accessKey;
        this.sourceType = sourceType;
        this.playTime = playTime;
        this.floderId = floderId;
        this.flag = flag;
        this.fileId = fileId;
        this.status = status;
        this.progress = progress;
        this.limit = limit;
        this.roomNo = roomNo;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public Long getFloderId() {
        return floderId;
    }

    public void setFloderId(Long floderId) {
        this.floderId = floderId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

}
