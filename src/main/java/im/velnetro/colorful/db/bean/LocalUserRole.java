package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table LOCAL_USER_ROLE.
 */
public class LocalUserRole {

    private Long id;
    private Long roleId;
    private String userRoleJson;

    public LocalUserRole() {
    }

    public LocalUserRole(Long id, Long roleId, String userRoleJson) {
        this.id = id;
        this.roleId = roleId;
        this.userRoleJson = userRoleJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getUserRoleJson() {
        return userRoleJson;
    }

    public void setUserRoleJson(String userRoleJson) {
        this.userRoleJson = userRoleJson;
    }

}
