package im.velnetro.colorful.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
    TextView nameView;
    TextView levelView;
    TextView rankNumView;
    ImageView avatarView;
    final RankingFragment fragment;

    RankViewHolder(RankingFragment fragment) {
        this.fragment = fragment;
    }
}
