/*
 * Holds the child views of one item_take_notes row for ArticleAdapter, found once by id when the
 * row is inflated.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleViewHolder {
    public final TextView theme, day, userName, number;
    public final LinearLayout bottomLayout;
    public final CircleImageView avatar;
    public final ImageView bgLayout;
    public final View itemView;
    final ArticleAdapter adapter;

    public ArticleViewHolder(ArticleAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.theme = (TextView) itemView.findViewById(R.id.event_theme);
        this.day = (TextView) itemView.findViewById(R.id.event_day);
        this.userName = (TextView) itemView.findViewById(R.id.event_user_name);
        this.number = (TextView) itemView.findViewById(R.id.event_number);
        this.bottomLayout = (LinearLayout) itemView.findViewById(R.id.bottom_layout);
        this.avatar = (CircleImageView) itemView.findViewById(R.id.event_avatar);
        this.bgLayout = (ImageView) itemView.findViewById(R.id.bg_layout);
        this.itemView = itemView;
        // The holder is stored as the row's tag so ArticleAdapter can read it back from a recycled
        // convertView instead of searching the views again.
        this.itemView.setTag(this);
    }
}
