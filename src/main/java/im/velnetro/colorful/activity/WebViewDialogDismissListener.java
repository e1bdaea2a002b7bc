/*
 * Releases the web view dialog when it is dismissed. It holds the dialog itself rather than using
 * the DialogInterface passed in.
 */
package im.velnetro.colorful.activity;

import android.content.DialogInterface;

import im.velnetro.colorful.widget.dialog.WebViewDialog;

class WebViewDialogDismissListener implements DialogInterface.OnDismissListener {

    final BaseActivity activity;

    final WebViewDialog dialog;

    WebViewDialogDismissListener(BaseActivity activity, WebViewDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.release();
    }

}
