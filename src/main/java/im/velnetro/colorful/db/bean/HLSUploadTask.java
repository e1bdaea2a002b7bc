package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table HLSUPLOAD_TASK.
 */
public class HLSUploadTask {

    private Long id;
    private int sourceType;
    private int index;
    private String roomNo;
    private String filePath;
    private int duration;
    private int progressEndOfFile;

    public HLSUploadTask() {
    }

    public HLSUploadTask(Long id, int sourceType, int index, String roomNo, String filePath, int duration, int progressEndOfFile) {
        this.id = id;
        this.sourceType = sourceType;
        this.index = index;
        this.roomNo = roomNo;
        this.filePath = filePath;
        this.duration = duration;
        this.progressEndOfFile = progressEndOfFile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgressEndOfFile() {
        return progressEndOfFile;
    }

    public void setProgressEndOfFile(int progressEndOfFile) {
        this.progressEndOfFile = progressEndOfFile;
    }

}
