package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.Comment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.widget.LinkMovement;

/**
 * 文章评论列表
 */
class CommentAdapter extends BaseAdapter {

    final ArticleCommentFragment fragment;

    CommentAdapter(ArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = fragment.comments.get(position);
        ActivityItemViewHolder holder;
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.item_video_comment, null);
            holder = new ActivityItemViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.title = (TextView) convertView.findViewById(R.id.tvName);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tvText);
            holder.detail = (TextView) convertView.findViewById(R.id.tvDate);
            convertView.setTag(holder);
        } else {
            holder = (ActivityItemViewHolder) convertView.getTag();
        }
        Glide.with(fragment)
                .load(AppUtils.appendImageSizeDp(comment.getImgPath(), 40.0F, 40.0F))
                .placeholder(R.drawable.default_circle_head_image_small)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get((Context) fragment.getActivity()).getBitmapPool())})
                .into(holder.icon);
        holder.title.setText(comment.getNickName());
        holder.subtitle.setMovementMethod(LinkMovement.getInstance());
        if (comment.getReplyId() != null && comment.getReplyId() != 0) {
            holder.subtitle.setText(TextUtil.formatReply(comment.getComment(), comment.getReplyname(), comment.getReplyId()));
        } else {
            holder.subtitle.setText(comment.getComment());
        }
        holder.detail.setVisibility(View.GONE);
        return convertView;
    }
}
