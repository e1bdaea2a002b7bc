package im.velnetro.colorful.bean;

////////////////////////////////////////////////消息内容////////////////////////////////////////
/**
 * 消息正文
 */
public class MessageContent {

    public String cid;//导师 社团号，最新动态，附近的人(经纬度)，粉丝团，通知
    /**
     * sender and body stay null until assigned.
     */
    public MessageSender sender;//发送人
    public MessageBody body;//消息体
    public long tempID;//文本消息以该字段作为唯一ID标识
}
