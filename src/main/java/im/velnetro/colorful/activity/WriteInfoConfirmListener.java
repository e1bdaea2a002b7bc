package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 提示框确认按钮
 */
class WriteInfoConfirmListener implements View.OnClickListener {

    final WriteInfoActivity activity;
    final TextButtonsDialog dialog;

    WriteInfoConfirmListener(WriteInfoActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss before finish, so the dialog window is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
