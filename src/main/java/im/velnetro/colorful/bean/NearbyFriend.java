/*
 * Public id, name, level, avatar, distance and sex fields, all read and written directly.
 */
package im.velnetro.colorful.bean;

/**
 * 附近朋友
 */
public class NearbyFriend {

    public long id;
    public String name;
    public int level;
    public String avatar;
    public int distance;
    public int sex;//性别：0：未知，1:男，2:女
}
