/*
 * Dismiss listener attached by TextButtonsDialog.show; it holds the builder and does nothing on
 * dismiss.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.DialogInterface;

class TextButtonsDismissListener implements DialogInterface.OnDismissListener
{
	final TextButtonsDialog builder;

	TextButtonsDismissListener(final TextButtonsDialog builder)
	{
		this.builder = builder;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{}
}
