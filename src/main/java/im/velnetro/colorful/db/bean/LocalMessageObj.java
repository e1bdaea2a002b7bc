package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_MESSAGE_OBJ.
 */
public class LocalMessageObj {

    private Long autoID;
    private long id;
    private Long myRoleId;
    private long date;
    private int scope;
    private String cid;
    private long tempID;
    private long uid;
    private long roleID;
    private long interestID;
    private String nick_name;
    private String avatar;
    private String imageUrl;
    private String text;
    private long time;
    private int type;
    private Boolean isShowSendTime;
    private Boolean isShowFailureIcon;
    private Boolean isSendingSuccess;
    private String videoImageUrl;
    private Integer videoLength;
    private String videoUrl;
    private Integer voiceLength;
    private String voiceUrl;
    private Long rid;
    private String userNickname;
    private String userAvatar;
    private Integer userGender;
    private Integer userLevel;
    private Boolean isUnRead;
    private String feed;
    private String articleString;
    private String operateCardString;
    private String cardString;
    private String address;
    private Double latitude;
    private Double longitude;
    private String unknownTypeBody;

    public LocalMessageObj() {
    }

    public LocalMessageObj(Long autoID, long id, Long myRoleId, long date, int scope, String cid, long tempID, long uid, long roleID, long interestID, String nick_name, String avatar, String imageUrl, String text, long time, int type, Boolean isShowSendTime, Boolean isShowFailureIcon, Boolean isSendingSuccess, String videoImageUrl, Integer videoLength, String videoUrl, Integer voiceLength, String voiceUrl, Long rid, String userNickname, String userAvatar, Integer userGender, Integer userLevel, Boolean isUnRead, String feed, String articleString, String operateCardString, String cardString, String address, Double latitude, Double longitude, String unknownTypeBody) {
        this.autoID = autoID;
        this.id = id;
        this.myRoleId = myRoleId;
        this.date = date;
        this.scope = scope;
        this.cid = cid;
        this.tempID = tempID;
        this.uid = uid;
        this.roleID = roleID;
        this.interestID = interestID;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.imageUrl = imageUrl;
        this.text = text;
        this.time = time;
        this.type = type;
        this.isShowSendTime = isShowSendTime;
        this.isShowFailureIcon = isShowFailureIcon;
        this.isSendingSuccess = isSendingSuccess;
        this.videoImageUrl = videoImageUrl;
        this.videoLength = videoLength;
        this.videoUrl = videoUrl;
        this.voiceLength = voiceLength;
        this.voiceUrl = voiceUrl;
        this.rid = rid;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
        this.userGender = userGender;
        this.userLevel = userLevel;
        this.isUnRead = isUnRead;
        this.feed = feed;
        this.articleString = articleString;
        this.operateCardString = operateCardString;
        this.cardString = cardString;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.unknownTypeBody = unknownTypeBody;
    }

    public Long getAutoID() {
        return autoID;
    }

    public void setAutoID(Long autoID) {
        this.autoID = autoID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(Long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public long getTempID() {
        return tempID;
    }

    public void setTempID(long tempID) {
        this.tempID = tempID;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public long getInterestID() {
        return interestID;
    }

    public void setInterestID(long interestID) {
        this.interestID = interestID;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getIsShowSendTime() {
        return isShowSendTime;
    }

    public void setIsShowSendTime(Boolean isShowSendTime) {
        this.isShowSendTime = isShowSendTime;
    }

    public Boolean getIsShowFailureIcon() {
        return isShowFailureIcon;
    }

    public void setIsShowFailureIcon(Boolean isShowFailureIcon) {
        this.isShowFailureIcon = isShowFailureIcon;
    }

    public Boolean getIsSendingSuccess() {
        return isSendingSuccess;
    }

    public void setIsSendingSuccess(Boolean isSendingSuccess) {
        this.isSendingSuccess = isSendingSuccess;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public Integer getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(Integer videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Integer getUserGender() {
        return userGender;
    }

    public void setUserGender(Integer userGender) {
        this.userGender = userGender;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public Boolean getIsUnRead() {
        return isUnRead;
    }

    public void setIsUnRead(Boolean isUnRead) {
        this.isUnRead = isUnRead;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getArticleString() {
        return articleString;
    }

    public void setArticleString(String articleString) {
        this.articleString = articleString;
    }

    public String getOperateCardString() {
        return operateCardString;
    }

    public void setOperateCardString(String operateCardString) {
        this.operateCardString = operateCardString;
    }

    public String getCardString() {
        return cardString;
    }

    public void setCardString(String cardString) {
        this.cardString = cardString;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getUnknownTypeBody() {
        return unknownTypeBody;
    }

    public void setUnknownTypeBody(String unknownTypeBody) {
        this.unknownTypeBody = unknownTypeBody;
    }

}
