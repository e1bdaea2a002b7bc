/*
 * Public fields read directly; ints such as status and level default to 0, strings such as action
 * to null.
 */
package im.velnetro.colorful.bean;

/**
 * 老用户新增返回
 */
public class NewFriend {

    public long id;
    public int status;
    public String name;
    public int level;
    public String avatar;
    public int sex;//性别：0：未知，1:男，2:女
    public String action;//行为 string 全添加：add_all，一个都不能添加：add_none，指定添加：add_part，指定图片添加：dress_to_code
    public String actionDesc;//行为描述
}
