/*
 * Caches the interest icon, unread badge and name views of one type 1 role switch row.
 * RoleSwitchAdapter stores it as the row's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class RoleSwitchViewHolder {
    final RoleSwitchAdapter adapter;

    public RoleSwitchViewHolder(RoleSwitchAdapter adapter, View convertView) {
        this.adapter = adapter;
        avatar = (ImageView) convertView.findViewById(R.id.ivInterestIcon);
        msgBadge = (ImageView) convertView.findViewById(R.id.ivHasMsg);
        name = (TextView) convertView.findViewById(R.id.tvInterestName);
    }
    ImageView avatar, msgBadge;
    TextView name;
}
