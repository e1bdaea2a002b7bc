/*
 * List adapter for the video chooser that shows one thumbnail per video path. Recycled row views
 * are reused through a VideoChooseViewHolder kept in the view's tag, and the special item
 * recordVideo shows the launcher icon instead of a decoded thumbnail.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;

import java.util.List;

class VideoChooseAdapter extends ArrayAdapter<String> {

	public VideoChooseAdapter(VideoChooseActivity host, final Context context,
	        final int textViewResourceId, final List<String> items) {
		super(context, textViewResourceId, items);
		activity = host;
	}

	@Override
	public View getView(final int position, final View convertView,
	        final ViewGroup parent) {
		View v = convertView;
		String item = getItem(position);
		VideoChooseViewHolder holder;
		// Only a new row inflates the layout and looks up ivVideo; a recycled row reads its holder
		// back from the tag.
		if (v == null) {
			v = activity.mLayoutInflater.inflate(R.layout.item_video_choose,
			        null);
			holder = new VideoChooseViewHolder();
			v.setTag(holder);
			holder.imageView = (ImageView) v
			        .findViewById(R.id.ivVideo);
		}
		else {
			holder = (VideoChooseViewHolder) v.getTag();
		}
		if ("recordVideo".equals(item)) {
			holder.imageView.setImageResource(R.drawable.ic_launcher);
		}
		else {
			// decodeThumbnail runs on the UI thread on every bind, including when a recycled row
			// is rebound.
			holder.imageView
			        .setImageBitmap(activity.decodeThumbnail(item));
		}
		return v;
	}

	final VideoChooseActivity activity;

}
