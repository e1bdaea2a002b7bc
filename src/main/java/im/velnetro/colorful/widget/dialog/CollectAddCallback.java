/*
 * Handles the collect-add response for VideoShareDialog.addToCollect: after the base
 * ResponseCallback handling, a failed result only logs its message and error code, while success
 * broadcasts an update and shows a confirmation toast on the dialog's activity.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import com.velnetro.api.response.CollectAddResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class CollectAddCallback extends ResponseCallback<CollectAddResponse>
{
    final VideoShareDialog shareDialog;

    CollectAddCallback(final VideoShareDialog shareDialog, final Context context)
    {
        super(context);
        this.shareDialog = shareDialog;
    }


    @Override
    public void onResponse(CollectAddResponse res)
    {
        super.onResponse(res);
        if (!res.isSuccess()) LogUtil.log("mm", "msg = " + res.getMsg() + " code = " + res.getErrorCode());
        else
        {
            BroadcastSender.broadcastMeUpdate();
            AppUtils.showToastSafe(shareDialog.activity, "已保存到我的收藏");
        }
    }
}
