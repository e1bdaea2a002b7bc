package im.velnetro.colorful.widget.videopicker;

/**
 * 媒体库中的一个视频
 */
class VideoItem {
    final String path;
    final String name;
    /** 时长，毫秒 */
    final int duration;

    VideoItem(String path, String name, int duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }
}
