/*
 * Caches the child views of one activity row so ActivityAdapter can bind data without looking them
 * up on each call. The constructor finds each view by id in the inflated row and registers itself
 * as that row's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetro.emojilibrary.EmojiconTextView;

import im.velnetro.colorful.company.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityViewHolder {
    public final TextView condition, startTime, address, limit, payType;
    public final EmojiconTextView theme;
    public final CircleImageView avatar;
    public final ImageView sex, background;
    public final View itemView;
    final ActivityAdapter adapter;

    public ActivityViewHolder(ActivityAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.background = (ImageView) itemView.findViewById(R.id.bg_layout);
        this.condition = (TextView) itemView.findViewById(R.id.condition);
        this.theme = (EmojiconTextView) itemView.findViewById(R.id.event_theme);
        this.avatar = (CircleImageView) itemView.findViewById(R.id.event_avatar);
        this.sex = (ImageView) itemView.findViewById(R.id.user_sex);
        this.startTime = (TextView) itemView.findViewById(R.id.event_starttime);
        this.address = (TextView) itemView.findViewById(R.id.event_address);
        this.limit = (TextView) itemView.findViewById(R.id.event_limit);
        this.payType = (TextView) itemView.findViewById(R.id.pay_type);
        // Setting the tag here is what lets ActivityAdapter.getView cast convertView.getTag() back
        // to this holder when a row is recycled.
        itemView.setTag(this);
        this.itemView = itemView;
    }
}
