/*
 * Handles the server's reply to the add-to-favorites request that ImagePageFragment.collectImage
 * sends. A failed reply is only logged with its message and error code. A successful one shows a
 * toast on the fragment's activity and broadcasts a me-update.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Context;

import com.velnetro.api.response.CollectAddResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class CollectAddCallback extends ResponseCallback<CollectAddResponse>
{
    final ImagePageFragment fragment;

    CollectAddCallback(ImagePageFragment imagefragment, Context context)
    {
        super(context);
        fragment = imagefragment;
    }

    @Override
    public void onResponse(CollectAddResponse collectaddresponse)
    {
        // The base callback sees every response first, before this class checks isSuccess.
        super.onResponse(collectaddresponse);
        if (!collectaddresponse.isSuccess())
        {
            LogUtil.log("ImagePagerActivity", (new StringBuilder()).append("msg = ").append(collectaddresponse.getMsg()).append(" code = ").append(collectaddresponse.getErrorCode()).toString());
        } else
        {
            AppUtils.showToastSafe(fragment.getActivity(), "\u5DF2\u4FDD\u5B58\u5230\u6211\u7684\u6536\u85CF");
            BroadcastSender.broadcastMeUpdate();
        }
    }
}
