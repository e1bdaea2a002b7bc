/*
 * Handles the server reply to creating a payment order. A successful reply with a non-empty order
 * string starts the payment thread with that string, which AlipayRunnable passes to the payment
 * SDK.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.text.TextUtils;

import com.velnetro.api.response.OrderCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class OrderCreateCallback extends ResponseCallback<OrderCreateResponse> {

    private final ConfirmationPayActivity activity;

    OrderCreateCallback(ConfirmationPayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(OrderCreateResponse response) {
        super.onResponse(response);
        if(response.isSuccess() && !TextUtils.isEmpty(response.getOrderStr())) {
            activity.startPayThread(response.getOrderStr());
        } else {
            // An empty order string counts as failure even when the reply reports success;
            // failures are only logged.
            LogUtil.log("ConfirmationPayActivity", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
