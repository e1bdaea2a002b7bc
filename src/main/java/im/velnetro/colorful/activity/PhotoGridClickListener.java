/*
 * Handles taps on one cell of the publish photo grid. The placeholder cell opens the picker. Any
 * other cell either deletes its photo when delete mode is on, or opens a viewer over all real
 * photos starting at this position.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class PhotoGridClickListener implements View.OnClickListener {

	final PublishImageAdapter owner;
	
	final int position;
	
	PhotoGridClickListener(PublishImageAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		String path = (String) v.getTag();
		if ("addPhoto".endsWith(path)) {
			owner.activity.openPhotoPicker();
			owner.activity.resetPhotoAdapter();
		} else {
			if (owner.deleteVisible) {
				owner.activity.photos.remove(path);
				// The placeholder is re-added so the grid keeps an add cell after a removal.
				if (!owner.activity.photos.contains("addPhoto")) {
					owner.activity.photos.add("addPhoto");
				}
				// If only the placeholder is left, there are no photos, so the right action is
				// disabled.
				if (owner.activity.photos.size() == 1) {
					owner.activity
							.setNavigationRightEnable(false);
				} else {
					owner.activity
							.setNavigationRightEnable(true);
				}
				owner.activity.photoAdapter.notifyDataSetChanged();
			} else {
				List<String> list = new ArrayList<String>();
				String header = owner.activity.getString(R.string.head);
				for (String url : owner.activity.photos) {
					if (!url.equals("addPhoto")) {
						// Local paths get the header string prefixed, while http URLs pass through
						// unchanged.
						if (url.startsWith("http")) {
							list.add(url);
						} else {
							list.add(header + url);
						}
					}
				}
				String[] array = list.toArray(new String[list.size()]);
	        	AppUtils.viewImages(owner.activity, null, array, position);
			}
		}
	}

}
