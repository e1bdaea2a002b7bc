/*
 * Dismiss listener that showShareDialog attaches to each share dialog; it keeps the ShareDialog,
 * but its onDismiss does nothing.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.DialogInterface;

class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
	final ShareDialog shareDialog;

	ShareDialogDismissListener(ShareDialog shareDialog) {
		super();
		this.shareDialog = shareDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}

}
