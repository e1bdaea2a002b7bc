package im.velnetro.colorful.av.hls;

/**
 * 一段已写完的预览帧（YUV）文件：时长（毫秒）、帧数、结束时的进度
 */
public class FramePart {
    private String filePath;
    private int duration;
    private int frameCount;
    private int progress;

    public FramePart(String filePath, int duration, int frameCount, int progress) {
        this.filePath = filePath;
        this.duration = duration;
        this.frameCount = frameCount;
        this.progress = progress;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getProgress() {
        return progress;
    }
}
