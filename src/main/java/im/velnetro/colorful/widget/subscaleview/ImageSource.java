package im.velnetro.colorful.widget.subscaleview;

/**
 * 交给 SubsamplingScaleImageView 显示的图片来源（本地文件）
 */
public final class ImageSource {

    private static final String FILE_SCHEME = "file://";

    private final String path;

    private ImageSource(String path) {
        this.path = path;
    }

    /**
     * 由文件路径（可带 file:// 前缀）创建图片来源
     */
    public static ImageSource b(String uri) {
        if (uri.startsWith(FILE_SCHEME)) {
            uri = uri.substring(FILE_SCHEME.length());
        }
        return new ImageSource(uri);
    }

    final String getPath() {
        return path;
    }
}
