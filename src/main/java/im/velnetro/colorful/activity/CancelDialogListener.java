/*
 * Dialog button listener for the video camera screen that cancels the dialog and leaves the
 * activity open.
 */
package im.velnetro.colorful.activity;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    
    CancelDialogListener(VideoCameraActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
		// cancel() also fires any cancel listener set on the dialog before dismissing it.
		dialog.cancel();
	}

	final VideoCameraActivity activity;
}
