package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * Confirms the "purchase succeeded" dialog on the payment screen. It closes the dialog, reports
 * RESULT_OK to the screen that started the payment, and finishes the payment activity.
 */
class PayResultDialogListener implements View.OnClickListener {

    private final PayResultHandler handler;
    private final TextButtonsDialog dialog;

    PayResultDialogListener(PayResultHandler handler, TextButtonsDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
    }

}
