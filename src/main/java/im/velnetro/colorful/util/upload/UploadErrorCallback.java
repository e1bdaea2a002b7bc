/*
 * On a Volley request error, runs the base ErrorCallback handling and then fails the UploadTask
 * with the same load-failure message used for a failed cloud-space reply.
 */
package im.velnetro.colorful.util.upload;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class UploadErrorCallback extends ErrorCallback {

    final UploadManager uploader;

    final UploadTask callback;

    UploadErrorCallback(UploadManager uploader, Context context, UploadTask callback) {
        super(context);
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
        callback.onFailure(null, "数据加载失败");
    }
}
