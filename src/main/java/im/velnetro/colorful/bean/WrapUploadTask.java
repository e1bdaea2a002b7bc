/*
 * Wraps an UploadVideoTask with a selection flag; two wrappers compare equal by their tasks' file
 * ids, ignoring isSelect.
 */
package im.velnetro.colorful.bean;

import im.velnetro.colorful.db.bean.UploadVideoTask;

public class WrapUploadTask {

    //是否选中
    public boolean isSelect;
    //任务对象
    public UploadVideoTask task;

    @Override
    public boolean equals(Object obj) {
        WrapUploadTask t = (WrapUploadTask) obj;
        return task.getFileId() == t.task.getFileId();
    }
}
