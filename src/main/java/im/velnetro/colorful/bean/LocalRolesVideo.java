/*
 * Pairs a CloudFile with a selection flag that starts false. The file and the flag can both be
 * replaced later through setters.
 */
package im.velnetro.colorful.bean;

/**
 *          本地视频文件
 */
public class LocalRolesVideo {

    private CloudFile file;

    private boolean isSelected;

    public LocalRolesVideo(CloudFile file) {
        this.file = file;
    }

    public CloudFile getFile() {
        return file;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFile(CloudFile file) {
        this.file = file;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
