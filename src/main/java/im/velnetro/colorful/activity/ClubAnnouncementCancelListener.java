package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * Cancel button of the leave dialog: it only dismisses the dialog and keeps the announcement
 * editor open.
 */
class ClubAnnouncementCancelListener implements View.OnClickListener {

    final WriteClubAnnouncementActivity activity;
    final TextButtonsDialog dialog;

    ClubAnnouncementCancelListener(WriteClubAnnouncementActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
