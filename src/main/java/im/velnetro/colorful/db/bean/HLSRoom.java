package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table HLSROOM.
 */
public class HLSRoom {

    private String roomNo;
    private String coverPath;
    private String title;

    public HLSRoom() {
    }

    public HLSRoom(String roomNo, String coverPath, String title) {
        this.roomNo = roomNo;
        this.coverPath = coverPath;
        this.title = title;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
