package im.velnetro.colorful.bean;

/**
 * 离线消息
 */
public class OfflineMessageObj extends MessageObj{

    //离线消息的原始个数 [-1 代表 多条信息 展示为...   1以上 为具体数值 推送内容 展示对应 条数的信息]
    public int counter;
}
