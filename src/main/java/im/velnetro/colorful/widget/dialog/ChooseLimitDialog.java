/*
 * Shows a list dialog built fluently, sized to 80% of the screen width and closed by a touch
 * outside. show(activity) must run first, since it creates the dialog, inflates the layout and
 * finds the ListView that setOnItemClickListener and setTitle use. setItems and setSelectedItem
 * store their values in package-visible fields and call notifyDataSetChanged so the list redraws
 * from them. dismiss closes the dialog and clears the reference, so a second call does nothing.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseLimitDialog
{
	private Dialog dialog;
	private ViewGroup contentView;
	List<String> items = new ArrayList<String>();
	private ListView listView;
	LayoutInflater layoutInflater;
	/**
	 * The adapter is created by the field initializer, before show, so setItems and
	 * setSelectedItem can notify it even before the ListView exists.
	 */
	private BaseAdapter adapter = new GradeListAdapter(this);
	String selectedItem = "";
	public ChooseLimitDialog show(Activity activity)
	{
		layoutInflater = activity.getLayoutInflater();
		dialog = new Dialog(activity, R.style.MyDialog);
		contentView = (ViewGroup) layoutInflater.inflate(R.layout.choose_limit_dialog, null);
		listView = (ListView) contentView.findViewById(R.id.limit_list);
		listView.setAdapter(adapter);
		dialog.setContentView(contentView);
		// Width example: on a display 1080 pixels wide the window gets (int)(0.8 × 1080) = 864
		// pixels, and its height wraps the content.
		dialog.getWindow().setLayout((int) (0.8 * AppUtils.getDisplayMetrics(activity).widthPixels), LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new GradePickerDismissListener(this));
		dialog.show();
		return this;
	}

	public ChooseLimitDialog setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener)
	{
		this.listView.setOnItemClickListener(itemClickListener);
		return this;
	}

	public ChooseLimitDialog setTitle(String title)
	{
		TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
		// A null title hides the title view instead of showing empty text.
		if (title != null)
		{
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
		}
		else tvTitle.setVisibility(View.GONE);
		return this;
	}

	public ChooseLimitDialog setItems(List<String> items)
	{
		this.items = items;
		adapter.notifyDataSetChanged();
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

	public ChooseLimitDialog setSelectedItem(String selectedItem)
	{
		this.selectedItem = selectedItem;
		adapter.notifyDataSetChanged();
		return this;
	}
}
