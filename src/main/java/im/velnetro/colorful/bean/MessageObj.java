package im.velnetro.colorful.bean;

/**
 * 消息对象
 */
public class MessageObj {

    public long id;//消息ID(临时ID,临时异常消息 id 为 -1)
    public long date;//最新消息时间
    public int scope;// 社团/导师消息:1 最新动态:2 附近人消息:3 熟人广播:5 通知(不显示在消息列表中):9
    public MessageContent content;//消息体
    public int flag;//有几条未读消息
    /**
     * Starts true, so a new object counts as unread until this is cleared.
     */
    public Boolean isUnRead = true;//是否已读
    public Long autoID;// 数据库自动 ID
    public Long myRoleId;//用于区分用户的多个角色,为了区分多重身份的消息列表混在一起

}
