/*
 * Caches the views of one role management row: avatar, nickname, sex, edit-all button and the
 * interest panel that RoleManageAdapter empties and refills on each bind. The adapter creates it
 * the first time the row is bound and keeps it in the row's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class RoleViewHolder {
    final RoleManageAdapter adapter;

    public RoleViewHolder(RoleManageAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (ImageView) view.findViewById(R.id.avatarImg);
        nickname = (TextView) view.findViewById(R.id.nicknameTv);
        sex = (TextView) view.findViewById(R.id.tvSex);
        editAll = (ImageView) view.findViewById(R.id.editAllImg);
        interestPanel = (LinearLayout) view.findViewById(R.id.interestPanel);
    }
    ImageView avatar;
    TextView nickname;
    TextView sex;
    ImageView editAll;
    LinearLayout interestPanel;
}
