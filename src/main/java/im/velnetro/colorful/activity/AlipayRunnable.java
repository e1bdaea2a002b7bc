/*
 * Starts an Alipay SDK payment for a prepared order string and passes the SDK's result string back
 * to the payment activity. The result is not read here. It is sent as message what=1 to
 * activity.handler, where PayResultHandler case 1 parses it and turns it into a dialog or toast.
 */
package im.velnetro.colorful.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

    private final ConfirmationPayActivity activity;
    private final String orderStr;

    AlipayRunnable(ConfirmationPayActivity activity, String orderStr) {
        this.activity = activity;
        this.orderStr = orderStr;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.a(orderStr);
        // The what value 1 is what PayResultHandler's switch looks for; a different value would
        // land in its default branch and be ignored.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }

}
