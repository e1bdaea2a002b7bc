/*
 * Dismiss listener for ArticleShareDialog that keeps a reference to the dialog and takes no action
 * when the dialog closes.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.DialogInterface;

class ShareDismissListener implements DialogInterface.OnDismissListener {
    ArticleShareDialog dialog;

    ShareDismissListener(ArticleShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
