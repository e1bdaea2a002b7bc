/*
 * Adapts the activity's list of comment notifications to list rows. Each row is inflated once and
 * its views are cached in a holder kept as the view tag. Every call then binds the sender avatar,
 * name, content, notification text, relative time and article title. The title view carries the
 * notification as its tag, along with the activity's shared click listener.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.util.TimeUtils;

class ReplyArticleCommentAdapter extends BaseAdapter {

	final ReplyArticleCommentActivity activity;
	
	ReplyArticleCommentAdapter(ReplyArticleCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// The count reads the activity's list live, so calling notifyDataSetChanged after any
		// change to that list is enough to refresh the rows.
		return activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position itself rather than the notification, so any caller that needs
		// the item must read the activity's list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleCommentNotify item = activity.comments.get(position);
		CommentViewHolder2 holder;
		if (convertView == null) {
			convertView = activity.mLayoutInflater.inflate(
					R.layout.item_my_article_comment, null);
			holder = new CommentViewHolder2();
			holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.content = (TextView) convertView
					.findViewById(R.id.tvContent);
			holder.date = (TextView) convertView.findViewById(R.id.tvDate);
			holder.myComment = (TextView) convertView
					.findViewById(R.id.tvMyComment);
			holder.articleTitle = (TextView) convertView
					.findViewById(R.id.tvArticleTitle);

			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder that was set when the row was first inflated.
			holder = (CommentViewHolder2) convertView.getTag();
		}
		// Loads the avatar cropped to a circle, showing the small default head image until the
		// real image arrives.
		Glide.with(activity)
				.load(item.getSenderImg())
				.placeholder(R.drawable.default_circle_head_image_small)
				.centerCrop()
				.bitmapTransform(new Transformation[] { new CropCircleTransformation(Glide.get(
						(Context) activity).getBitmapPool()) }).into(holder.avatar);
		holder.name.setText(item.getSenderName());
		holder.content.setText(item.getContent());
		holder.myComment.setText(item.getNotifyDesc());
		holder.date.setText(TimeUtils.formatRelativeDateTime(item
				.getCommentTime()));
		holder.articleTitle.setText("原文：" + item.getTitle());
		// The tag lets the shared click listener know which notification's title was tapped.
		holder.articleTitle.setTag(item);
		holder.articleTitle.setOnClickListener(activity.footerClickListener);
		return convertView;
	}

}
