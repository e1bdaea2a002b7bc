/*
 * Lists roles in a side menu for switching. Roles with an interest id get a bound row with an
 * interest icon, name, unread badge and a highlight for the current role. Roles with id 0 get a
 * fixed row with a tinted icon. Tapping a role other than the current one calls changeRole on the
 * owning SlidingMenuLeftFragment through RoleSwitchClickListener.
 */
package im.velnetro.colorful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.RoleNewsCount;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.fragment.SlidingMenuLeftFragment;

import java.util.List;

public class RoleSwitchAdapter extends ArrayAdapter<UserRole> {
    SlidingMenuLeftFragment fragment;
    private LayoutInflater inflater;


    public RoleSwitchAdapter(SlidingMenuLeftFragment fragment, BaseActivity activity, int textViewResourceId, List<UserRole> objects) {
        super(activity, textViewResourceId, objects);
        this.fragment = fragment;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 rows carry a RoleSwitchViewHolder and type 0 rows do not. getViewTypeCount
        // returns 2, so the list only recycles a row into a position of the same type, which keeps
        // the tag cast below valid.
        return getItem(position).getInterestId() != 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoleSwitchViewHolder viewHolder = null;
        int type = getItemViewType(position);
        if (null == convertView) {
            if (type == 1) {
                convertView = inflater.inflate(R.layout.item_role_switch_menu, null);
                viewHolder = new RoleSwitchViewHolder(this, convertView);
                convertView.setTag(viewHolder);
            } else {
                // This row's icon tint is set only here, and the binding below skips it because no
                // holder exists for type 0.
                convertView = inflater.inflate(R.layout.item_role_switch_menu2, null);
                ImageView ivInterest = (ImageView) convertView.findViewById(R.id.ivInterest);
                ivInterest.setColorFilter(fragment.getResources().getColor(R.color.slide_recommend));
            }
        } else {
            if (type == 1) {
                viewHolder = (RoleSwitchViewHolder) convertView.getTag();
            }
        }
        if (viewHolder != null) {
            UserRole role = getItem(position);
            Glide.with(fragment).load(role.getInterest().getInterestImgUc()).placeholder(R.drawable.through_icon_default)
                    .into(viewHolder.avatar);
            viewHolder.name.setText(role.getInterestName());

            // The badge shows when the stored counts for the role have unread chats or other
            // items, but not for the current role.
            RoleNewsCount count = UserRoleManager.getRoleNewsCount(role.getId());
            if (count != null && (count.getChatCount() > 0 || count.getCount() > 0) &&
                    role.getId() != ColorfulApplication.getCurrentRole().getId()) {
                viewHolder.msgBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.msgBadge.setVisibility(View.GONE);
            }

            // The current role is drawn in the accent color with no background and no click
            // listener, so tapping it does nothing. Any other role gets the selector background
            // and a fresh listener for that role.
            if (role.getId() == ColorfulApplication.getCurrentRole().getId()) {
                viewHolder.name.setTextColor(fragment.getResources().getColor(R.color.slide_recommend));
                convertView.setClickable(false);
                convertView.setBackgroundResource(0);
                convertView.setOnClickListener(null);
            } else {
                viewHolder.name.setTextColor(fragment.getResources().getColor(R.color.white));
                convertView.setClickable(true);
                convertView.setBackgroundResource(R.drawable.switch_role_selector);
                convertView.setOnClickListener(new RoleSwitchClickListener(this, role ));
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
