/*
 * Receives the HTTP result of each file upload and moves the queue forward. A failure, a status
 * other than 200 or 206, or a reply whose isRet is false sends the current task back to WAITING
 * through requeueCurrentTask. On success the head task is removed, its file is deleted, and then
 * the overridable hooks run. Progress reports are tagged with the index of the queue's current
 * task. The three hooks are empty here, so subclasses override them to react.
 */
package im.velnetro.colorful.av.hls.upload;

import im.velnetro.colorful.av.hls.HLSRecorderActivity;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class UploadCallback extends RequestCallBack<String> {

    private UploadQueuedThread queue;
    public UploadCallback(UploadQueuedThread queue) {
        this.queue = queue;
    }

    /**
     * With a null queue a failure changes nothing.
     */
    private void notifyFailure() {
        if (queue != null) {
            queue.requeueCurrentTask();
        }
    }

    @Override
    public void onLoading(long bytesTotal, long bytesReceived, boolean isUploading) {
        // The queue head is taken as the task being sent, since the queue only ever uploads its
        // first entry.
        if (queue != null) {
            QueuedUploadTask queuedUploadTask = queue.getCurrentTask();
            int index = queuedUploadTask.getIndex();
            onProgress(bytesTotal, bytesReceived, isUploading, index);
        }
    }

    public void onProgress(long bytesTotal, long bytesReceived, boolean isUploading, int index) {}

    @Override
    public void onFailure(HttpException e, String s) {
        notifyFailure();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtil.log("UploadCallBack", "upload onSuccess " + responseInfo.result);

        // Both 200 and 206 are accepted; any other status, such as 500, takes the requeue path
        // before the body is parsed.
        if (responseInfo.statusCode != 200 && responseInfo.statusCode != 206) {
            notifyFailure();
            return;
        }
        CloudUploadResponse cloudUploadResponse = JsonUtils.fromJson(responseInfo.result, CloudUploadResponse.class);
        if (cloudUploadResponse.isRet()) {
            LogUtil.log("UploadCallBack", "upload onSuccess isRet");
            if (queue != null) {
                // Room, index and path are read before removeCurrentTask, because after removal
                // getCurrentTask returns the next task.
                QueuedUploadTask queuedUploadTask = queue.getCurrentTask();
                String roomNo = queuedUploadTask.getRoomNo();
                int index = queuedUploadTask.getIndex();
                String filePath = queuedUploadTask.getFilePath();
                queue.removeCurrentTask();

                // The cover image at HLSRecorderActivity.coverPath is kept here;
                // UploadQueuedThread deletes it itself once the queue drains.
                if (!filePath.equals(HLSRecorderActivity.coverPath)) {
                    DeleteFileTask deleteFileTask = new DeleteFileTask(this, filePath);
                    AppUtils.executeAsyncTask(deleteFileTask);
                }

                // The hooks run after the task has been removed and the worker signalled, so the
                // next upload may already be starting.
                onUploadSuccess(cloudUploadResponse);
                onUploadFinished(cloudUploadResponse, roomNo, index);
            }
        } else {
            notifyFailure();
        }
    }

    public void onUploadSuccess(CloudUploadResponse cloudUploadResponse) {}

    public void onUploadFinished(CloudUploadResponse cloudUploadResponse, String room, int index) {}

    @Override
    public void onStart() {}

}
