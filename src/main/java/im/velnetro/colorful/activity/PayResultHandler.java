package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import im.velnetro.colorful.pay.PayResult;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * Turns messages posted by the payment thread into dialogs and toasts on the payment screen.
 * Message 1 carries the payment SDK's raw result string, which PayResult parses into a status.
 * Message 2 carries a check result that is shown as is. Other what values are ignored.
 */
class PayResultHandler extends Handler {

    final ConfirmationPayActivity activity;

    PayResultHandler(ConfirmationPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
                    dialog.setTitle("你已经成功购买" + activity.goods.getGoodsName());
                    dialog.addButton("确定", new PayResultDialogListener(this, dialog));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // 其他值判断为支付失败
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // The toast text is "check result:" followed by msg.obj.
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
        }
    }

}
