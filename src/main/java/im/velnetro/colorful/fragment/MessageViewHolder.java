package im.velnetro.colorful.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MessageViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView interestView;
    ImageView statusView;
    TextView unreadTipView;
    ImageView redDotView;
    ImageView clubLogoView;
    RelativeLayout rowLayout;
}
