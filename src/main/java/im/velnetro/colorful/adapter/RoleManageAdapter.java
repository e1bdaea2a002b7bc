/*
 * Shows one row per group of UserRole objects. The header shows the first role's nickname, sex and
 * avatar, followed by a tile per role with its interest name and icon, laid out three to a line.
 * Tapping a tile opens EditPersonalInfoActivity for that role, and the edit-all button opens it
 * for the whole group with every role id. Both use request code 2 on the hosting
 * RoleManageActivity. Each group needs at least one role, since the header reads index 0.
 */
package im.velnetro.colorful.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.UserRole;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import im.velnetro.colorful.activity.EditPersonalInfoActivity;
import im.velnetro.colorful.activity.RoleManageActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;

import java.util.List;

public class RoleManageAdapter extends BaseAdapter {

    private RoleManageActivity activity;
    private LayoutInflater inflater;
    private List<List<UserRole>> roleGroups;

    public RoleManageAdapter(RoleManageActivity activity, List<List<UserRole>> roleGroups) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(ColorfulApplication.getAppContext());
        this.roleGroups = roleGroups;
    }

    /**
     * Builds the holder the first time a row is bound and keeps it in the tag, so later binds of
     * the same row reuse it.
     */
    private RoleViewHolder getViewHolder(View convertView) {
        RoleViewHolder viewHolder = (RoleViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new RoleViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    /**
     * The extras describe one role by its id. startRoleEditWithIds sends the same profile fields
     * but puts an id array under extra_role_ids instead.
     */
    void startRoleEdit(UserRole role) {
        Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
        intent.putExtra("extra_title", "角色信息");
        intent.putExtra("extra_role_id", role.getId());
        intent.putExtra("extra_signature", role.getSignature());
        intent.putExtra("extra_avatar_url", role.getImgPath());
        intent.putExtra("extra_name", role.getNickname());
        intent.putExtra("extra_sex", role.getSex());
        intent.putExtra("extra_level", role.getLevel());
        intent.putExtra("extra_other_people", false);
        activity.startActivityForResult(intent, 2);
    }

    final void startRoleEditWithIds(UserRole role, long[] roleIds) {
        Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
        intent.putExtra("extra_title", "角色信息");
        intent.putExtra("extra_role_ids", roleIds);
        intent.putExtra("extra_signature", role.getSignature());
        intent.putExtra("extra_avatar_url", role.getImgPath());
        intent.putExtra("extra_name", role.getNickname());
        intent.putExtra("extra_sex", role.getSex());
        intent.putExtra("extra_level", role.getLevel());
        intent.putExtra("extra_other_people", false);
        activity.startActivityForResult(intent, 2);
    }

    public List<UserRole> getRoleGroup(int groupPosition) {
        return roleGroups.get(groupPosition);
    }

    @Override
    public int getCount() {
        return roleGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoleGroup(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_role_manage_new, null);
        }
        RoleViewHolder viewHolder = getViewHolder(convertView);
        List<UserRole> roles = roleGroups.get(position);
        String nickname = roles.get(0).getNickname();

        viewHolder.nickname.setText(nickname);
        int sex = roles.get(0).getSex();
        // Sex code 1 shows male; every other value, including 0, shows female. The leading spaces
        // are part of the text.
        viewHolder.sex.setText(sex == 1 ? "   男" : "   女");
        // 第一个图片不需要样式加工
        boolean needStyle = position != 0;
        String imgUrl = AppUtils.appendImageSizeWithStyle(roles.get(0).getImgPath(), activity.getResources()
                .getDimensionPixelSize(R.dimen.avatar_size_manager), activity.getResources()
                .getDimensionPixelSize(R.dimen.avatar_size_manager), needStyle);
        Glide.with(activity).load(imgUrl).placeholder(R.drawable.role_manage_img_default132).centerCrop()
                .bitmapTransform(new CropCircleTransformation(Glide.get(activity).getBitmapPool())).into(viewHolder.avatar);
        // 清空之前创建过的view
        viewHolder.interestPanel.removeAllViews();
        // One id per role, in list order, filled in as the tiles are built and handed to the
        // edit-all listener.
        long[] roleIds = new long[roles.size()];
        LinearLayout ll = null;
        for (int i = 0; i < roles.size(); i++) {
            // A new horizontal line starts at every third role. With five roles, indices 0 to 2
            // share the first line and 3 and 4 the second; only lines after the first get a 16 dp
            // top margin.
            if (i % 3 == 0) {
                ll = (LinearLayout) inflater.inflate(R.layout.layout_role_manage_interest_view_container, null);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                viewHolder.interestPanel.addView(ll);
                if (i > 0) {
                    // The line is added to the panel before its layout params are read, because a
                    // view inflated with a null parent has none until addView supplies defaults.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
                    lp.topMargin = DisplayUtils.dpToPx(16);
                }
            }
            roleIds[i] = roles.get(i).getId();
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_role_manage_interest_view_new, null);
            final TextView tvInterestName = (TextView) view.findViewById(R.id.tvInterestName);
            ImageView ivWorldIcon = (ImageView) view.findViewById(R.id.ivWorldIcon);
            view.setOnClickListener(new RoleItemClickListener(this, roles, i));
            ll.addView(view);
            // Every tile but the first on a line gets a left margin: 8 dp when the first value
            // from getScreenSize is 480 or less, otherwise 16 dp.
            if (i % 3 != 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (DisplayUtils.getScreenSize(activity).length > 0 && DisplayUtils.getScreenSize(activity)[0] <= 480) {
                    lp.leftMargin = DisplayUtils.dpToPx(8);
                } else {
                    lp.leftMargin = DisplayUtils.dpToPx(16);
                }
                view.setLayoutParams(lp);
            }
            tvInterestName.setText(roles.get(i).getInterestName());
            Glide.with(activity).load(roles.get(i).getInterest().getInterestImgUc()).asBitmap()
                    .placeholder(R.drawable.through_icon_default).approximate().into(ivWorldIcon);
        }
        // The listener is set on every bind, so a recycled row opens the group it currently shows.
        viewHolder.editAll.setOnClickListener(new RoleInterestPanelClickListener(this, roles, roleIds));
        return convertView;
    }
}
