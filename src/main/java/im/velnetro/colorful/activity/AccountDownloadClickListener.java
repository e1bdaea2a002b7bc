/*
 * Opens the APK download for the newest version when its dialog button is tapped. The download
 * address is read from the activity's latestVersion, so that field must be set before the button
 * can be pressed.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.ApkDownloader;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class AccountDownloadClickListener implements View.OnClickListener {

    private final AccountManageActivity activity;
    private final TextButtonsDialog dialog;

    AccountDownloadClickListener(AccountManageActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The download is started before the dialog closes, so pressing the button both starts the
        // download and closes the prompt.
        ApkDownloader.getInstance().download(activity.latestVersion.getDownload());
        dialog.dismiss();
    }

}
