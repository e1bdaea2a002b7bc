package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table APPLY_FRIEND.
 */
public class ApplyFriend {

    private String id;
    private long uid;
    private long rid;
    private long roleid;
    private long cid;
    private String clubName;
    private String headImg;
    private int level;
    private String message;
    private String nickName;
    private int sex;
    private int status;
    private int syscode;
    private String verifyCode;
    private int isUnRead;
    private long updatetime;

    public ApplyFriend() {
    }

    public ApplyFriend(String id, long uid, long rid, long roleid, long cid, String clubName, String headImg, int level, String message, String nickName, int sex, int status, int syscode, String verifyCode, int isUnRead, long updatetime) {
        this.id = id;
        this.uid = uid;
        this.rid = rid;
        this.roleid = roleid;
        this.cid = cid;
        this.clubName = clubName;
        this.headImg = headImg;
        this.level = level;
        this.message = message;
        this.nickName = nickName;
        this.sex = sex;
        this.status = status;
        this.syscode = syscode;
        this.verifyCode = verifyCode;
        this.isUnRead = isUnRead;
        this.updatetime = updatetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSyscode() {
        return syscode;
    }

    public void setSyscode(int syscode) {
        this.syscode = syscode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getIsUnRead() {
        return isUnRead;
    }

    public void setIsUnRead(int isUnRead) {
        this.isUnRead = isUnRead;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

}
