/*
 * Serializable description of one video: cover and image paths, duration and completion, index and
 * on-demand M3U8 addresses, a live flag, play count, room number, status, title, summary and
 * token. Most members are plain getters and setters. Equality and hashing are keyed on roomNo. Two
 * Video objects with the same non-null roomNo are equal and share a hash code, while a null roomNo
 * falls back to Object identity. Hash-based collections therefore match videos by room.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;

public class Video implements Serializable {

    private String areaId;
    private String cover;
    /**
     * during, moduleId, playTimes, status and timestamp are boxed and start null, unlike finishDur
     * and rid, which start 0; unboxing a null one throws NullPointerException.
     */
    private Long during;
    private long finishDur;//视频完成度

    private String imgPath;
    private String indexM3u8;//索引url
    private boolean live;

    private Integer moduleId;
    private String nickname;
    private Integer playTimes;
    private long rid;
    private String roomNo;

    private Integer status;
    private String summary;
    private Long timestamp;
    private String title;
    private String token;

    private String vodM3u8;//点播url

    public String getAreaId() {
        return areaId;
    }

    public String getCover() {
        return cover;
    }

    public Long getDuring() {
        return during;
    }

    public long getFinishDur() {
        return finishDur;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIndexM3u8() {
        return indexM3u8;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getPlayTimes() {
        return playTimes;
    }

    public long getRid() {
        return rid;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getVodM3u8() {
        return vodM3u8;
    }

    public boolean isLive() {
        return live;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuring(Long during) {
        this.during = during;
    }

    public void setFinishDur(long finishDur) {
        this.finishDur = finishDur;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIndexM3u8(String indexM3u8) {
        this.indexM3u8 = indexM3u8;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayTimes(Integer playTimes) {
        this.playTimes = playTimes;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVodM3u8(String vodM3u8) {
        this.vodM3u8 = vodM3u8;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another Video can match by room; for any other type, or when the rooms differ or
        // this roomNo is null, the result comes from Object's identity test.
        if (obj instanceof Video) {
            Video item = (Video) obj;
            // Example: roomNo "A" on both sides gives true, while "A" against "B" or null goes on
            // to the identity test and is false for distinct objects.
            if (this.roomNo != null && this.roomNo.equals(item.getRoomNo())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal non-null rooms give equal String hash codes, and with no room
        // the identity hash matches the identity fallback.
        return roomNo != null ? roomNo.hashCode() : super.hashCode();
    }
}
