package im.velnetro.colorful.bean;

import com.velnetro.api.domain.UserContacts;

/**
 * 本地用户关系
 */
public class LocalUserContacts extends UserContacts {

    /**
     * 等待加载最新数据中
     */
    public boolean isWait = false;

}
