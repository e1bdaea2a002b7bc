/*
 * Click handler for a ClubMembersActivity dialog button that only closes the dialog. Nothing on
 * the activity changes.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClubMembersDismissListener implements View.OnClickListener {
    final ClubMembersActivity activity;
    final TextButtonsDialog dialog;

    ClubMembersDismissListener(ClubMembersActivity clubMembersActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = clubMembersActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
