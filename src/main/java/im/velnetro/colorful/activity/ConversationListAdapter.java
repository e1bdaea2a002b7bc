/*
 * Adapts ChooseConversationActivity.conversations to a list view. Each row shows a conversation's
 * name and its avatar, which Glide loads at the small avatar size with a placeholder, center crop
 * and mask. Rows are recycled through a ConversationViewHolder stored as the view's tag.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class ConversationListAdapter extends BaseAdapter {
	ConversationListAdapter(final ChooseConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows until conversations is set.
		return activity.conversations == null ? 0 : activity.conversations.size();
	}

	@Override
	public Object getItem(int position) {
		// Relies on conversations being non-null whenever getCount has reported more than zero
		// rows.
		return activity.conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the conversation.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConversationViewHolder holder;
		MessageConversation conversation = (MessageConversation) getItem(position);
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder kept
		// in their tag.
		if (convertView == null) {
			holder = new ConversationViewHolder();
			convertView = activity.mLayoutInflater.inflate(
					R.layout.item_group_list, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.group_item_iv);
			holder.name = (TextView) convertView
					.findViewById(R.id.group_name_tv);
			holder.count = (TextView) convertView
					.findViewById(R.id.group_count_tv);
			convertView.setTag(holder);
		} else {
			holder = (ConversationViewHolder) convertView.getTag();
		}
		holder.name.setText(conversation.getName());

		// The same pixel size is passed to appendImageSize as width and height; a 96 px dimension,
		// for example, requests a 96 by 96 avatar.
		int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
		Glide.with(activity)
				.load(AppUtils.appendImageSize(conversation.getAvatar(), imageSize, imageSize))
				.placeholder(R.drawable.default_avatar120)
				.centerCrop()
				.bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask120)})
				.into(holder.avatar);

		return convertView;
	}

	final ChooseConversationActivity activity;
}
