/*
 * Plain data for one grid tile: the file path, the selection flag, the id used as the
 * selection-map key, and the type, where 1 marks the camera tile and 0 a photo.
 */
package im.velnetro.colorful.widget.imagepicker;

public class ImageItem {
    private String path;
    private boolean selected;
    private int type;
    private long id;

    public String getPath() {
        return path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
