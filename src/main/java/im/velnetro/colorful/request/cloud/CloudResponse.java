package im.velnetro.colorful.request.cloud;

/**
 * 云存储接口的公共回复：ret 为 true 表示成功，code 为错误码（2 表示云存储空间不足）
 */
public class CloudResponse {

    private boolean ret;
    private int code;

    public boolean isRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }
}
