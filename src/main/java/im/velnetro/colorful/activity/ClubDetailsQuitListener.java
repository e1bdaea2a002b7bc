/*
 * Click handler for the quit dialog in ClubDetailsActivity. It calls the activity's loadClub first
 * and only then dismisses the dialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClubDetailsQuitListener implements View.OnClickListener {
    final ClubDetailsActivity activity;
    final TextButtonsDialog dialog;

    ClubDetailsQuitListener(ClubDetailsActivity clubDetailsActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = clubDetailsActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadClub();
        this.dialog.dismiss();
    }
}
