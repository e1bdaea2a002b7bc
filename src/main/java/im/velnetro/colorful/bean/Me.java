/*
 * Holds one data item: an int view type, two text values and three lists of role pictures, clubs
 * and videos from the API domain types. Every field is private and reached through a plain getter
 * and setter with no checks. Each setter stores the reference it is given, so a caller gets back
 * the same list object, not a copy.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.RolesClub;
import com.velnetro.api.domain.RolesPicture;
import com.velnetro.api.domain.RolesVideo;

import java.util.List;

public class Me {

    /**
     * viewType starts at 0 and the texts and lists start null until their setters run.
     */
    private int viewType;
    private String text;
    private String text2;

    private List<RolesPicture> rolesPictures;

    private List<RolesClub> rolesClubs;

    private List<RolesVideo> rolesVideos;

    public List<RolesClub> getRolesClubs() {
        return rolesClubs;
    }

    public List<RolesPicture> getRolesPictures() {
        return rolesPictures;
    }

    public List<RolesVideo> getRolesVideos() {
        return rolesVideos;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }

    public int getViewType() {
        return viewType;
    }

    public void setRolesClubs(List<RolesClub> rolesClubs) {
        this.rolesClubs = rolesClubs;
    }

    public void setRolesPictures(List<RolesPicture> rolesPictures) {
        this.rolesPictures = rolesPictures;
    }

    public void setRolesVideos(List<RolesVideo> rolesVideos) {
        this.rolesVideos = rolesVideos;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
