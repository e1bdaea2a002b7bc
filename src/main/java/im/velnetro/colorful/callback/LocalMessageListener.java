package im.velnetro.colorful.callback;

import im.velnetro.colorful.db.bean.LocalMessageObj;

/**
 * 本地消息侦听器
 */
public interface LocalMessageListener {

    /** 收到消息 */
    public void onLocalMessage(int code, LocalMessageObj message);

}
