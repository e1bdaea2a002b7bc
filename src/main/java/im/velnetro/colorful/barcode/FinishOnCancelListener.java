/*
 * Cancel handler for the load-error dialog. Backing out of the dialog finishes the scanner
 * activity.
 */
package im.velnetro.colorful.barcode;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final BarcodeCaptureActivity activity;
    FinishOnCancelListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
