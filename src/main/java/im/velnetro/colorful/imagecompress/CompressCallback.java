package im.velnetro.colorful.imagecompress;

/**
 * 图片压缩回调
 */
public abstract class CompressCallback {

    /**
     * 压缩完成后的回调（在UI线程中回调，所以在此能直接更新UI）
     *
     * @param arrays 压缩后的图片列表
     */
    public abstract void onCompressed(String[] arrays);
}
