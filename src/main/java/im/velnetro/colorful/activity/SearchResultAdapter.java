/*
 * List adapter for chat record search results. Each row shows the sender's nickname, the body text
 * rendered as rich or link text, and the sender's avatar loaded through Glide with a mask. Rows
 * reuse convert views and keep a SearchResultViewHolder in the view tag, so inflation and view
 * lookups run only for new rows.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

class SearchResultAdapter extends ArrayAdapter<MessageObj> {

    final ChatRecordSearchActivity activity;

    /**
     * objects is a raw List, and getItem reads its elements back as MessageObj.
     */
    public SearchResultAdapter(ChatRecordSearchActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageObj message = getItem(position);
        SearchResultViewHolder holder;
        // A new row stores its holder in the tag before the holder's fields are filled; recycled
        // rows fetch the holder from the tag.
        if (convertView == null) {
            holder = new SearchResultViewHolder();
            // Inflating with a null parent means the inflater does not apply the layout root's
            // layout params from a parent.
            convertView = activity.mLayoutInflater.inflate(R.layout.item_msg_search_list, null);
            convertView.setTag(holder);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }

        //赋值
        holder.nameView.setText(message.content.sender.nick_name);

        Spanned messageText;
        // Type 10 bodies go through parseRichText with the activity as context. Every other type
        // uses parseLinkText on body.text. Both color links with blue_link_color.
        if (message.content.body.type == 10) {
            messageText = TextUtil.parseRichText(message.content.body.text, activity, R.color.blue_link_color);
        } else {
            messageText = TextUtil.parseLinkText(message.content.body.text, R.color.blue_link_color);
        }
        holder.contentView.setText(messageText);

        //加载图片
        String avatarUrl = AppUtils.appendImageSize(message.content.sender.avatar, activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));
        // The avatar URL gets the normal avatar size in pixels appended as both width and height.
        // Glide then center-crops it, shows mask144 while loading and applies the same drawable as
        // a mask.
        Glide.with(activity)
                .load(avatarUrl)
                .centerCrop()
                .placeholder(R.drawable.mask144)
                .bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                .into(holder.imageView);

        return convertView;
    }
}
