package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    TextView title;
    ImageView avatar;
    TextView name;
    TextView newFriendTip;
    ImageView checkBox;
}
