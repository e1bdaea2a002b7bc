/*
 * ListView adapter for GroupChatListActivity that reads the activity's items list directly instead
 * of keeping its own copy. Callers therefore change activity.items and then call
 * notifyDataSetChanged. Each row view is inflated once and reused through a GroupItemViewHolder
 * kept in the view's tag. Each row is then filled with the group name and a masked avatar loaded
 * by Glide.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class GroupChatListAdapter extends BaseAdapter {
    final GroupChatListActivity activity;

    GroupChatListAdapter(GroupChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such check and relies on the list view
        // asking only for positions below this count.
        return activity.items == null ? 0 : activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupChatListItem item = (GroupChatListItem) getItem(position);
        GroupItemViewHolder holder;
        if (convertView == null) {
            holder = new GroupItemViewHolder();
            convertView = activity.mLayoutInflater.inflate(R.layout.item_group_list, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.group_item_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_name_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.group_count_tv);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so findViewById runs only when
            // a row is first inflated.
            holder = (GroupItemViewHolder) convertView.getTag();
        }
        // An empty group name falls back to the default name, the same rule used when a
        // conversation is built from this row.
        holder.nameView.setText(TextUtils.isEmpty(item.getGroupName()) ? item.getGroupDefaultName() : item.getGroupName());
        // group avatar with the mask applied
        Glide.with(activity)
                .load(AppUtils.appendImageSize(item.getGroupImgPath(),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask120)})
                .into(holder.iconView);
        return convertView;
    }
}
