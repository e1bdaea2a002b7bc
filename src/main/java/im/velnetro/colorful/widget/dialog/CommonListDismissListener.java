/*
 * Dismiss listener that show attaches to the list dialog; it keeps the builder that created the
 * dialog and takes no action on dismiss.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.DialogInterface;

class CommonListDismissListener implements DialogInterface.OnDismissListener {
    final CommonListDialogBuilder builder;

    CommonListDismissListener(CommonListDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
