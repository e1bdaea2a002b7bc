/*
 * Closes the "send this favourite?" confirmation dialog without sending anything; it is the cancel
 * button that CollectItemClickListener adds.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CollectDialogDismissListener implements View.OnClickListener {

    private final CollectItemClickListener outer;
    private final TextButtonsDialog dialog;

    CollectDialogDismissListener(CollectItemClickListener outer, TextButtonsDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
