/*
 * Upload states with integer codes 257 to 262, used where statuses are stored as ints. isIdle
 * counts NOTHING and WAITING as idle, so isIdle(262) is true and isIdle(258) is false.
 */
package im.velnetro.colorful.util.upload;

public enum UploadStatus {

    UPLOAD_NOTHING(257),

    UPLOAD_RUNING(258),

    UPLOAD_FAILURE(259),

    UPLOAD_SUCCEED(260),

    UPLOAD_CANCEL(261),

    UPLOAD_WAITING(262);

    private int code;

    UploadStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public static boolean isIdle(int status) {
        return status == UploadStatus.UPLOAD_NOTHING.getCode() ||
                status == UPLOAD_WAITING.getCode();
    }
}
