package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class WriteInfoCancelListener implements View.OnClickListener {

    final WriteInfoActivity activity;
    final TextButtonsDialog dialog;

    WriteInfoCancelListener(WriteInfoActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Cancel only dismisses the dialog. The edit screen stays open with its input.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
