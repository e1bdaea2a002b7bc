/*
 * Pairs a long temporary id with an org.json JSONObject through plain accessors; the object starts
 * null and the id zero.
 */
package im.velnetro.colorful.bean;

import org.json.JSONObject;

/**
 * 消息队列对象
 */
public class MsgQueueObj {

    private long tempId;
    private JSONObject msgObj;

    public JSONObject getMsgObj() {
        return msgObj;
    }

    public long getTempId() {
        return tempId;
    }

    public void setMsgObj(JSONObject msgObj) {
        this.msgObj = msgObj;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }
}
