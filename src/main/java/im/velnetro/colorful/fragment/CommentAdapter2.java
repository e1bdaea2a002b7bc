/*
 * Binds the fragment's comments list to list rows. Each row reuses a cached holder, loads a
 * circular avatar with Glide and renders reply comments in one of two ways, chosen by the
 * fragment's loadFirst flag. The text colour marks comments whose role id equals the fragment's
 * targetRoleId. The adapter reads fragment.comments on every call, so code that changes that list
 * must call notifyDataSetChanged afterwards.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LinkSpan;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.widget.LinkMovement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CommentAdapter2 extends BaseAdapter {
    final VideoCommentFragment2 fragment;

    CommentAdapter2(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the Comment, so the click listeners index
        // fragment.comments themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = fragment.comments.get(position);
        ActivityItemViewHolder holder = null;
        // Views are inflated and looked up only for a new row; a recycled row finds its holder in
        // the view tag.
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

        // When loadFirst is false the listener is reset to null, so a recycled row cannot keep the
        // avatar click of an earlier comment.
        if (fragment.loadFirst) {
            holder.icon.setOnClickListener(new AvatarClickListener2(this, comment));
        } else {
            holder.icon.setOnClickListener(null);
        }
        // The avatar URL gets a 40 by 40 dp size from AppUtils. The circle crop draws on Glide's
        // shared bitmap pool, and the placeholder shows until the image arrives.
        Glide.with(fragment)
                .load(AppUtils.appendImageSizeDp(comment.getImgPath(), 40.0F, 40.0F))
                .placeholder(R.drawable.default_circle_head_image_small)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) fragment.getActivity()).getBitmapPool())})
                .into(holder.icon);
        holder.title.setText(comment.getNickName());
        // The movement method lets taps reach the LinkSpan clickable spans set below.
        holder.subtitle.setMovementMethod(LinkMovement.getInstance());

        // A reply is marked by a non-null, non-zero reply id; null and 0 both fall through to
        // plain text.
        if (comment.getReplyId() != null && comment.getReplyId() != 0) {
            if (!fragment.loadFirst) {
                String name = comment.getReplyname();
                String text = comment.getComment();
                StringBuffer sb = new StringBuffer();
                // For the name "Tom" and the text "hi", this builds "回复 Tom :hi".
                sb.append("回复 ").append(name).append(" :").append(text);
                SpannableString spString = new SpannableString(sb.toString());
                // Matches 1 to 30 non-space characters followed by a whitespace. In "回复 Tom :hi"
                // the first match is "回复 " and the second is "Tom ", which equals the name, so the
                // span covers indexes 3 to 7. A name containing a space, or longer than 30
                // characters, never matches and gets no link.
                String regEx = "[^\\s]{1,30}?\\s";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(spString);
                while (m.find()) {
                    String str = m.group();
                    if (str.trim().equals(name.trim())) {
                        // The break stops after the first match, so only one occurrence of the
                        // name is linked.
                        spString.setSpan(new LinkSpan(fragment.getActivity()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
                holder.subtitle.setText(spString);
            } else {
                // With loadFirst true, TextUtil.formatReply builds the reply markup from the text,
                // the reply name and the reply id.
                Spanned spanned = TextUtil.formatReply(comment.getComment(), comment.getReplyname(), comment.getReplyId());
                holder.subtitle.setText(spanned);
            }

        } else {
            holder.subtitle.setText(comment.getComment());
        }

        //视频如果是自己写的，字体显示蓝色
        if (fragment.targetRoleId == comment.getRoleId()) {
            holder.subtitle.setTextColor(fragment.getResources().getColor(R.color.blue));
        } else {
            // Both branches set a colour, so a recycled row never keeps the blue of an earlier
            // comment.
            holder.subtitle.setTextColor(fragment.getResources().getColor(R.color.comment_content));
        }
        return convertView;
    }
}
