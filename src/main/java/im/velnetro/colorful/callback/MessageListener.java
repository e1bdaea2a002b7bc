package im.velnetro.colorful.callback;

import im.velnetro.colorful.bean.MessageObj;

/**
 * 消息侦听器
 */
public interface MessageListener {

    /** 收到消息 */
    public void onMessage(MessageObj message);

}
