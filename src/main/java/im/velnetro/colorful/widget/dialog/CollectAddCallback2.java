/*
 * Handles the reply to an article collect request from ArticleShareDialog. After the base
 * handling, a failure is logged under the WebShareDialog tag with its message and error code; a
 * success shows the saved toast on the dialog's current activity, then broadcasts an update.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import com.velnetro.api.response.CollectAddResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class CollectAddCallback2 extends ResponseCallback<CollectAddResponse> {
    ArticleShareDialog dialog;

    CollectAddCallback2(ArticleShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void a(CollectAddResponse response) {
        super.a(response);

        if (!response.isSuccess()) {
            LogUtil.log("WebShareDialog", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        } else {
            AppUtils.showToastSafe(dialog.activity, "已保存到我的收藏");
            BroadcastSender.broadcastMeUpdate();
        }
    }
}
