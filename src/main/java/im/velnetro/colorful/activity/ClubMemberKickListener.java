/*
 * Confirm handler for the kick dialog in ClubMembersActivity. On click, it asks the activity to
 * kick the member chosen when the dialog was built, then closes the dialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.ClubMember;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClubMemberKickListener implements View.OnClickListener {
    final ClubMember member;
    final ClubMembersActivity activity;
    final TextButtonsDialog dialog;

    ClubMemberKickListener(ClubMembersActivity clubMembersActivity, ClubMember clubMember, TextButtonsDialog textButtonsDialog) {
        activity = clubMembersActivity;
        member = clubMember;
        dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        activity.kickMember(member);
        dialog.dismiss();
    }
}
