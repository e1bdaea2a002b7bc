package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

/**
 * 发布资讯失败回调
 */
class WriteInfoErrorCallback extends ErrorCallback {

    final WriteInfoActivity activity;

    WriteInfoErrorCallback(WriteInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        // Base error handling runs first. The user is then told to publish again, with no
        // automatic retry.
        super.onError(error);
        Toast.makeText(activity, "发布资讯失败，请重新发布", Toast.LENGTH_SHORT).show();
    }
}
