package im.velnetro.colorful.bean;

import java.io.Serializable;

/**
 * 消息发送人
 */
public class MessageSender implements Serializable {

    /**
     * Only primitives and a String here; any new field must stay serializable.
     */
    public long uid;//用户ID
    public long roleID;//角色ID
    public String nick_name;//导师/teamid/用户昵称/system
    public String avatar;//头像全局地址
    public long interestID;//兴趣Id
}
