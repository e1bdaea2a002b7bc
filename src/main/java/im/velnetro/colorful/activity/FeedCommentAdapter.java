/*
 * Adapts FeedCommentListActivity's comment list for a ListView, reading the activity's comments
 * field on every call so changes show after notifyDataSetChanged. Each row shows the commenter's
 * circular avatar, name, comment text with an optional reply prefix, and relative time, plus a
 * line prefixed "原文：" holding the comment's ext value.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.TimeUtils;

class FeedCommentAdapter extends BaseAdapter {
    final FeedCommentListActivity activity;

    FeedCommentAdapter(FeedCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return activity.comments != null ? activity.comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = activity.comments.get(position);
        CommentViewHolder holder;
        // Rows are recycled: a new row is inflated and its views cached in a CommentViewHolder tag
        // only when convertView is null.
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_my_feed_comment, null);
            holder = new CommentViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvDate);
            holder.countView = (TextView) convertView.findViewById(R.id.tvArticleTitle);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // Glide shows the small default head image until the avatar loads, then center-crops and
        // circle-crops it; on a recycled row, into() replaces any load still pending on that
        // ImageView.
        Glide.with(activity).load(comment.getImgPath())
                .placeholder(R.drawable.default_circle_head_image_small).centerCrop().bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get((Context) activity)
                .getBitmapPool())}).into(holder.icon);
        holder.nameView.setText(comment.getNickName());
        // With a reply name, say "Ann", and the text "ok", the content reads "回复 Ann : ok".
        if (TextUtils.isEmpty(comment.getReplyname())) {
            holder.contentView.setText(comment.getComment());
        } else {
            holder.contentView.setText("回复 " + comment.getReplyname() + " : " + comment.getComment());
        }
        holder.timeView.setText(TimeUtils.formatRelativeDateTime(comment.getCtime()));
        holder.countView.setText("原文：" + comment.getExt());
        // The comment is stored as the view's tag so the shared click listener can tell which
        // comment's line was tapped.
        holder.countView.setTag(comment);
        holder.countView.setOnClickListener(activity.clickListener);
        return convertView;
    }
}
