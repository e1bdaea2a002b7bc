/*
 * Holds the parsed reply of the room-creation call: the inherited success state plus one nested
 * Online_videoEntity describing the created room. isSuccess reports success when either the base
 * response does or the local flag has been set through setSuccess. The local flag is transient, so
 * Java serialization and serializers that honour the modifier skip it, and it changes only through
 * setSuccess.
 */
package im.velnetro.colorful.av.hls.request;

import com.velnetro.api.base.BaseResponse;

public class CreateRoomResponse extends BaseResponse {

    /**
     * False by default; serializers that honour transient leave it alone, so in practice only
     * setSuccess makes it true.
     */
    private transient boolean success;

    /**
     * Null until the parser or setOnline_video fills it.
     */
    private Online_videoEntity online_video;

    public Online_videoEntity getOnline_video() {
        return online_video;
    }

    /**
     * Logical OR: either source being true is enough, so setSuccess(false) cannot turn a base
     * success into a failure.
     */
    @Override
    public boolean isSuccess() {
        return super.isSuccess() || success;
    }

    public void setOnline_video(Online_videoEntity online_video) {
        this.online_video = online_video;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing CreateRoomResponse, and
     * building one by hand needs an outer instance. Its fields are plain values with matching
     * getters and setters, among them the two playlist strings indexM3u8 and vodM3u8 and the live
     * flag read through isLive.
     */
    public class Online_videoEntity {

        private String cover ;

        private int iid;

        private String imgPath ;

        private String indexM3u8 ;

        private String nickname;

        private int playTimes;

        private int rid;

        private String roomNo;

        private int status;

        private String summary;

        /**
         * The only long counter in the entity; iid, playTimes, rid and status are int.
         */
        private long timestamp;

        private String title;

        private String token;

        private String vodM3u8;

        private boolean live;

        public String getCover() {
            return cover;
        }

        public int getIid() {
            return iid;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getIndexM3u8() {
            return indexM3u8;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public int getRid() {
            return rid;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public int getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public long getTimestamp() {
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

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIid(int iid) {
            this.iid = iid;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTimestamp(long timestamp) {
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
    }
}
