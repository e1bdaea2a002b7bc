/*
 * Public fields code, id, channel_name and logo, read and written directly.
 */
package im.velnetro.colorful.bean;

/**
 * 俱乐部信息
 */
public class MessageClubInfo {
    public int code;
    public String id;
    public String channel_name;
    public String logo;
}
