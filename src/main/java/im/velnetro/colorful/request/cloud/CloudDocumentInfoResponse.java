/*
 * Models the user lookup reply: the fields inherited from CloudResponse plus one data payload. The
 * payload holds a folder list, three space counters and a user state, all as plain get/set pairs
 * with no checks. Nulls and any numbers are kept exactly as set.
 */
package im.velnetro.colorful.request.cloud;

import im.velnetro.colorful.db.bean.DocumentInfo;

import java.io.Serializable;
import java.util.List;

public class CloudDocumentInfoResponse extends CloudResponse{

    /**
     * This is null until setData is called, so callers must check it before reading any counter.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing
     * CloudDocumentInfoResponse. It is the only type in this file declared Serializable.
     */
    public class Data implements Serializable{
        private List<DocumentInfo> folderList;
        /**
         * The space counters are long, so sizes above the int limit of 2,147,483,647 fit without
         * overflow.
         */
        private long totalSpace;
        private long totalUsedSpace;
        private long usedSpace;
        private int userState;

        public List<DocumentInfo> getFolderList() {
            return folderList;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public long getTotalUsedSpace() {
            return totalUsedSpace;
        }

        public long getUsedSpace() {
            return usedSpace;
        }

        public int getUserState() {
            return userState;
        }

        public void setFolderList(List<DocumentInfo> folderList) {
            this.folderList = folderList;
        }

        public void setTotalSpace(long totalSpace) {
            this.totalSpace = totalSpace;
        }

        public void setTotalUsedSpace(long totalUsedSpace) {
            this.totalUsedSpace = totalUsedSpace;
        }

        public void setUsedSpace(long usedSpace) {
            this.usedSpace = usedSpace;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }
    }
}
