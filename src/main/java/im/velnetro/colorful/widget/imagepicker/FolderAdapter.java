/*
 * Feeds a list of ImageFolder entries to a list view. Each row shows the folder name, an optional
 * image count, a check mark when the folder is selected, and a center-cropped cover thumbnail that
 * Glide loads from the cover file. Rows are recycled, and a FolderItemHolder cached in each view's
 * tag avoids repeated view lookups. The adapter keeps the caller's list reference, so edits to
 * that list appear after notifyDataSetChanged.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;

import java.io.File;
import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	private ArrayList<ImageFolder> folders;

	public FolderAdapter(Activity activity, ArrayList<ImageFolder> folders, LayoutInflater inflater) {
		this.activity = activity;
		this.inflater = inflater;
		this.folders = folders;
	}

	/**
	 * Reuses the holder stored in the view's tag and creates and tags one only the first time a
	 * view is seen.
	 */
	private FolderItemHolder getItemHolder(View view)
	{
		FolderItemHolder holder = (FolderItemHolder) view.getTag();
		if (holder == null) {
			holder = new FolderItemHolder(this, view);
			view.setTag(holder);
		}
		return holder;
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int postion) {
		return folders.get(postion);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_image_folder, null);
		}
		FolderItemHolder holder = getItemHolder(convertView);
		ImageFolder folder = folders.get(position);
		holder.nameView.setText(folder.getName());
		// A null count hides the count label; otherwise the count is shown followed by the
		// character 张.
		if (folder.getCount() == null) {
			holder.countView.setVisibility(View.GONE);
		} else {
			holder.countView.setText(folder.getCount() + "张");
			holder.countView.setVisibility(View.VISIBLE);
		}
		if (folder.isSelected()) {
			holder.checkIcon.setImageResource(R.drawable.tick_orange);
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}

		Glide.with(activity)
                .load(new File(folder.getCoverPath()))
                .placeholder(R.drawable.default_picture_medium)
                .centerCrop()
                .into(holder.thumbnail);

		return convertView;
	}

}
