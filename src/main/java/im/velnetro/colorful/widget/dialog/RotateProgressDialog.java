/*
 * Shows the dialog_rotate_progress layout in the MyDialog style as a dialog that neither a back
 * press nor a touch outside it can cancel.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import im.velnetro.colorful.company.R;

public class RotateProgressDialog extends Dialog {

	public RotateProgressDialog(Context context) {
		super(context,R.style.MyDialog);
		setupViews();
	}

	private void setupViews() {
		setContentView(R.layout.dialog_rotate_progress);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

}
