/*
 * Builds a dialog with a title, an optional header and a row of equal-width text buttons,
 * configured fluently after show(activity). show creates the dialog, inflater, content view and
 * button container that every other method except dismiss, isShowing and getDialog relies on. Each
 * addButton inflates a button and hands it to addButtonView, which puts a 1-pixel vertical divider
 * before every button except the first and gives each button weight 1 with zero width, so the row
 * is split evenly. dismiss clears the dialog reference, after which isShowing returns false and
 * getDialog returns null.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

public class TextButtonsDialog
{
	private Dialog dialog;
	private ViewGroup contentView;
	private LinearLayout buttonContainer;
	private LayoutInflater layoutInflater;

	private void addButtonView(TextView button, String text, View.OnClickListener clickListener)
	{
		button.setOnClickListener(clickListener);
		if (text != null) button.setText(text);
		// The first button goes in alone and later ones are preceded by a divider, so three
		// buttons give button, divider, button, divider, button.
		if (buttonContainer.getChildCount() == 0)
		{
			buttonContainer.addView(button);
		}
		else
		{
			View divider = layoutInflater.inflate(R.layout.dialog_text_buttons_divider, null);
			buttonContainer.addView(divider);
			// Layout params are read only after addView, because the views were inflated with a
			// null parent and get LinearLayout params once they are added.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
			params.height = LayoutParams.MATCH_PARENT;
			params.width = 1;
			divider.setLayoutParams(params);
			buttonContainer.addView(button);
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.weight = 1;
		params.height = LayoutParams.WRAP_CONTENT;
		// Zero width with weight 1 lets the container share its whole width evenly among the
		// buttons.
		params.width = 0;
		button.setLayoutParams(params);
	}

	public TextButtonsDialog show(Activity activity)
	{
		dialog = new Dialog(activity, R.style.MyDialog);
		layoutInflater = activity.getLayoutInflater();
		contentView = (ViewGroup) layoutInflater.inflate(R.layout.dialog_text_buttons, null);
		buttonContainer = (LinearLayout) contentView.findViewById(R.id.llButtons);
		dialog.setContentView(contentView);
		dialog.getWindow().setLayout((int) (0.8 * AppUtils.getDisplayMetrics(activity).widthPixels), LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new TextButtonsDismissListener(this));
		dialog.show();
		return this;
	}

	public TextButtonsDialog setOnKeyListener(DialogInterface.OnKeyListener keyListener)
	{
		dialog.setOnKeyListener(keyListener);
		return this;
	}

	public TextButtonsDialog setTitle(String title)
	{
		TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
		// The title and header setters force their views visible, whatever the layout starts with.
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
		return this;
	}

	public TextButtonsDialog addButton(String text, View.OnClickListener clickListener)
	{
		TextView button = (TextView) layoutInflater.inflate(R.layout.dialog_text_buttons_item, null);
		addButtonView(button, text, clickListener);
		return this;
	}

	public TextButtonsDialog addButton(String text, View.OnClickListener clickListener, int color)
	{
		TextView button = (TextView) layoutInflater.inflate(R.layout.dialog_text_buttons_item, null);
		button.setTextColor(color);
		addButtonView(button, text, clickListener);
		return this;
	}

	public TextButtonsDialog setCanceledOnTouchOutside(boolean cancel)
	{
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void dismiss()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	public TextButtonsDialog setHeader(String header)
	{
		TextView tvHead = (TextView) contentView.findViewById(R.id.tvHead);
		tvHead.setVisibility(View.VISIBLE);
		tvHead.setText(header);
		return this;
	}

	public TextButtonsDialog setCancelable(boolean cancelable)
	{
		dialog.setCancelable(cancelable);
		return this;
	}

	public boolean isShowing()
	{
		// Returns false before show and after dismiss, when no dialog is held.
		if (dialog != null) return dialog.isShowing();
		else return false;
	}

	public Dialog getDialog()
	{
		return dialog;
	}
}
