/*
 * Plain data for one local image folder: its name, its image count kept as a string, its cover
 * path, its bucket id and a selected flag. FolderAdapter reads these to draw rows, and
 * FolderItemClickListener2 returns the bucket id and name.
 */
package im.velnetro.colorful.widget.imagepicker;

public class ImageFolder {

    /** 本地图片文件夹的名字 */
	private String name;

    /** 本地图片文件夹中的图片的数量 */
	private String count;

    /** 本地图集封面的图片的路径 */
	private String coverPath;

    /** 本地图集的ID */
	private String bucketId;

    /** 图集是否被选中 */
	private boolean selected;

	public String getName() {
		return this.name;
	}

	public void setName(String mName) {
		this.name = mName;
	}


	public void setSelected(boolean mSelected) {
		this.selected = mSelected;
	}

	/**
	 * The count may be null, and FolderAdapter then hides the count label.
	 */
	public String getCount() {
		return count;
	}

	public void setCount(String mCount) {
        this.count = mCount;
    }

	public String getCoverPath() {
        return coverPath;
    }

	public void setCoverPath(String mCoverPath) {
        this.coverPath = mCoverPath;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String mBucketId) {
        this.bucketId = mBucketId;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
