package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.velnetro.api.response.ArticlesAddResponse;

import im.velnetro.colorful.network.ResponseCallback;

/**
 * 发布资讯成功回调
 */
class WriteInfoSuccessCallback extends ResponseCallback<ArticlesAddResponse> {

    final WriteInfoActivity activity;

    WriteInfoSuccessCallback(WriteInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArticlesAddResponse result) {
        super.onSuccess(result);
        // Only a successful response closes the screen with RESULT_OK. Otherwise it stays open,
        // with no toast from this callback.
        if (result.isSuccess()) {
            Toast.makeText(activity, "资讯已发布", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
