/*
 * Holds a list of FolderInfo entries, each pairing a file count with a file type code, on top of
 * the inherited CloudResponse fields. The list is null until setData runs.
 */
package im.velnetro.colorful.request.cloud;

import java.util.List;

public class OtherPeopleFileCountResponse extends CloudResponse{

    private List<FolderInfo> data;

    public List<FolderInfo> getData() {
        return data;
    }

    public void setData(List<FolderInfo> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing response object.
     * Unlike CloudDocumentInfoResponse.Data, it is not declared Serializable.
     */
    public class FolderInfo{

        private long fileNum;
        private int fileType;

        public long getFileNum() {
            return fileNum;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileNum(long fileNum) {
            this.fileNum = fileNum;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }
    }
}
