package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_CLUB.
 */
public class LocalClub {

    private Long id;
    private Long roleid;
    private String clubName;
    private String clubCode;
    private String clubDesc;
    private String announcement;
    private String imgPath;
    private String loc;
    private Integer memberNum;
    private Integer feedNum;
    private Integer type;
    private Integer status;
    private Long createDate;
    private Long addTime;
    private Integer clubRole;
    private Integer useRoleClubRole;

    public LocalClub() {
    }

    public LocalClub(Long id, Long roleid, String clubName, String clubCode, String clubDesc, String announcement, String imgPath, String loc, Integer memberNum, Integer feedNum, Integer type, Integer status, Long createDate, Long addTime, Integer clubRole, Integer useRoleClubRole) {
        this.id = id;
        this.roleid = roleid;
        this.clubName = clubName;
        this.clubCode = clubCode;
        this.clubDesc = clubDesc;
        this.announcement = announcement;
        this.imgPath = imgPath;
        this.loc = loc;
        this.memberNum = memberNum;
        this.feedNum = feedNum;
        this.type = type;
        this.status = status;
        this.createDate = createDate;
        this.addTime = addTime;
        this.clubRole = clubRole;
        this.useRoleClubRole = useRoleClubRole;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoleid() {
        return roleid;
    }

    public void setRoleid(Long roleid) {
        this.roleid = roleid;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getClubCode() {
        return clubCode;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public String getClubDesc() {
        return clubDesc;
    }

    public void setClubDesc(String clubDesc) {
        this.clubDesc = clubDesc;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public Integer getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public Integer getFeedNum() {
        return feedNum;
    }

    public void setFeedNum(Integer feedNum) {
        this.feedNum = feedNum;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public Integer getClubRole() {
        return clubRole;
    }

    public void setClubRole(Integer clubRole) {
        this.clubRole = clubRole;
    }

    public Integer getUseRoleClubRole() {
        return useRoleClubRole;
    }

    public void setUseRoleClubRole(Integer useRoleClubRole) {
        this.useRoleClubRole = useRoleClubRole;
    }

}
