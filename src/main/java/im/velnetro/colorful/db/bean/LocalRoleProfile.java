package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_ROLE_PROFILE.
 */
public class LocalRoleProfile {

    private Long id;
    private Long myRoleId;
    private Long roleId;
    private String roleNickName;
    private String profileStr;

    public LocalRoleProfile() {
    }

    public LocalRoleProfile(Long id, Long myRoleId, Long roleId, String roleNickName, String profileStr) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.roleId = roleId;
        this.roleNickName = roleNickName;
        this.profileStr = profileStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(Long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }

    public String getProfileStr() {
        return profileStr;
    }

    public void setProfileStr(String profileStr) {
        this.profileStr = profileStr;
    }

}
