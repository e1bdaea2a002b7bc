/*
 * Wraps a RolesFollow with a followed flag. Both can be changed later through setters.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.RolesFollow;

public class LocalRolesFollow {
    private RolesFollow rolesFollow;
    /**
     * Defaults to true, so a wrapped entry counts as followed until setFollowed(false) is called.
     */
    private boolean isFollowed = true;

    public LocalRolesFollow(RolesFollow rolesFollow) {
        this.rolesFollow = rolesFollow;
    }

    public RolesFollow getRolesFollow() {
        return rolesFollow;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setRolesFollow(RolesFollow rolesFollow) {
        this.rolesFollow = rolesFollow;
    }
}
