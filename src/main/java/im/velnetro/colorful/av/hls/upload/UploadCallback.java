package im.velnetro.colorful.av.hls.upload;

import im.velnetro.colorful.av.hls.HLSRecorderActivity;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import com.lidroid.xutils.b.b_2;
import com.lidroid.xutils.c.h;
import com.lidroid.xutils.c.a.d_2;

public class UploadCallback extends d_2<String> {

    private UploadQueuedThread queue;
    public UploadCallback(UploadQueuedThread queue) {
        this.queue = queue;
    }

    private void notifyFailure() {
        if (queue != null) {
            queue.requeueCurrentTask();
        }
    }

    @Override
    public void a(long bytesTotal, long bytesReceived, boolean isUploading) {
        if (queue != null) {
            QueuedUploadTask queuedUploadTask = queue.getCurrentTask();
            int index = queuedUploadTask.getIndex();
            onProgress(bytesTotal, bytesReceived, isUploading, index);
        }
    }

    public void onProgress(long bytesTotal, long bytesReceived, boolean isUploading, int index) {}

    @Override
    public void a(b_2 e, String s) {
        notifyFailure();
    }

    @Override
    public void a(h<String> responseInfo) {
        LogUtil.log("UploadCallBack", "upload onSuccess " + responseInfo.a);

        if (responseInfo.d != 200 && responseInfo.d != 206) {
            notifyFailure();
            return;
        }
        CloudUploadResponse cloudUploadResponse = JsonUtils.fromJson(responseInfo.a, CloudUploadResponse.class);
        if (cloudUploadResponse.isRet()) {
            LogUtil.log("UploadCallBack", "upload onSuccess isRet");
            if (queue != null) {
                QueuedUploadTask queuedUploadTask = queue.getCurrentTask();
                String roomNo = queuedUploadTask.getRoomNo();
                int index = queuedUploadTask.getIndex();
                String filePath = queuedUploadTask.getFilePath();
                queue.removeCurrentTask();

                if (!filePath.equals(HLSRecorderActivity.coverPath)) {
                    DeleteFileTask deleteFileTask = new DeleteFileTask(this, filePath);
                    AppUtils.executeAsyncTask(deleteFileTask);
                }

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
    public void b() {}

}
