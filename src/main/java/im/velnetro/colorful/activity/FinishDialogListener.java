/*
 * Dialog button listener for the video camera screen that closes the whole activity with finish()
 * instead of only dismissing the dialog.
 */
package im.velnetro.colorful.activity;

import android.content.DialogInterface;

class FinishDialogListener implements android.content.DialogInterface.OnClickListener {
    
    FinishDialogListener(VideoCameraActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

	final VideoCameraActivity activity;
}
