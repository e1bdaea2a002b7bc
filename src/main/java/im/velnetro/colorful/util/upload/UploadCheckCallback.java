/*
 * Handles the cloud-space reply fetched before an upload. On a successful reply it compares the
 * file's size with total minus used space. If the file fits, it posts the upload through the
 * uploader's HTTP client and gives the handle to the UploadTask. Otherwise it reports failure to
 * that task, with code 1 for too little space or a load-failure message when the reply says it
 * failed.
 */
package im.velnetro.colorful.util.upload;

import android.content.Context;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.velnetro.api.base.BaseRequest;

import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse.Data;

import java.io.File;

//回调函数(在上传前检查云空间是否足够)
class UploadCheckCallback extends ResponseCallback<CloudDocumentInfoResponse> {

    final UploadVideoTask task;

    final RequestParams params;

    final UploadTask callback;

    final UploadManager uploader;

    UploadCheckCallback(UploadManager uploader, Context context, UploadVideoTask task, RequestParams params, UploadTask callback) {
        super(context);
        this.uploader = uploader;
        this.task = task;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CloudDocumentInfoResponse info) {
        super.onSuccess(info);
        if (info.isRet()) {
            Data data = info.getData();
            long totalCapacity = data.getTotalSpace();
            long freeCapacity = totalCapacity - data.getTotalUsedSpace();
            // File.length() is 0 for a missing file, so such a file passes this check. Example:
            // 1000 total, 900 used and 150 bytes needed gives failure 1.
            long uploadCapacity = (new File(task.getFilePath())).length();
            //判断云空间容量是否足够
            if (uploadCapacity <= freeCapacity) {
                HttpHandler handler = uploader.httpUtils.send(HttpRequest.HttpMethod.POST, BaseRequest.toServer("http://cloud.app.example/cloud/file/upload"), params, callback);
                callback.setRequestHandle(handler);
            } else {
                callback.onFailure(null, "1");
            }
        } else {
            callback.onFailure(null, "数据加载失败");
        }
    }
}
