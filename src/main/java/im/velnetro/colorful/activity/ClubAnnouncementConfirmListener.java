package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 提示框确认按钮
 */
class ClubAnnouncementConfirmListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final WriteClubAnnouncementActivity activity;

    ClubAnnouncementConfirmListener(WriteClubAnnouncementActivity activity, TextButtonsDialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismiss before finish, so the dialog window is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
