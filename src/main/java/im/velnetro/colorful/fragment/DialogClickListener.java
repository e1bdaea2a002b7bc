/*
 * Responds to a click in the list dialog by starting a cropped image pick from the profile
 * fragment. The dialog is then closed, so the result comes back to that fragment rather than to
 * the dialog.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class DialogClickListener implements View.OnClickListener
{
	final ProfileFragment fragment;
	final CommonListDialogBuilder dialog;

	DialogClickListener(final ProfileFragment fragment, final CommonListDialogBuilder dialog)
	{
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		AppUtils.pickCroppedImageFromFragment(fragment, 6, 5, 8);
		// The dialog is dismissed after the pick has started, in the same click.
		dialog.dismiss();
	}
}
