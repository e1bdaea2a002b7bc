/*
 * Pairs a file path with a duration value, both set only by the constructor.
 */
package im.velnetro.colorful.av.hls;

public class FilePart {
    private String filePath;
    private long duration;

    public FilePart(String path, long length) {
        this.filePath = path;
        this.duration = length;
    }
}
