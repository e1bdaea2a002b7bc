/*
 * Click handler for a CirclePublishActivity dialog button that dismisses the dialog without
 * finishing the activity, leaving the publish screen open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class PublishDialogDismissListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    final TextButtonsDialog dialog;

    PublishDialogDismissListener(CirclePublishActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
