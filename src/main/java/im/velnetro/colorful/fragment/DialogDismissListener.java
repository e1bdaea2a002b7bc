package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogDismissListener implements OnClickListener {
	final TextButtonsDialog dialog;
	final ContactsListFragment fragment;
	
	DialogDismissListener(ContactsListFragment fragment, TextButtonsDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
