/*
 * Holds a list of CloudFileInfo entries on top of the inherited CloudResponse fields, the same
 * shape as CloudFolderDetailResponse. The list is null until setData runs.
 */
package im.velnetro.colorful.request.cloud;

import im.velnetro.colorful.db.bean.CloudFileInfo;

import java.util.List;

public class CloudUploadResponse extends CloudResponse{

    private List<CloudFileInfo> data;

    public List<CloudFileInfo> getData() {
        return data;
    }

    public void setData(List<CloudFileInfo> data) {
        this.data = data;
    }

}
