/*
 * Binds a list of ActivityInfo records to item_together_v2 rows. Recycled rows are reused through
 * the ActivityViewHolder kept in each row's tag. getView maps numeric codes on each record (mate
 * type, tag, count, leader sex, cost type) to fixed labels and icons, then loads the poster with a
 * mask and the leader avatar with a circle crop through Glide.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.ActivityInfo;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ActivityListFragment3;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.DateUtil;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

public class ActivityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ActivityInfo> activities;
    /**
     * Glide requests are tied to this fragment's lifecycle, so image loads follow it rather than
     * the whole activity.
     */
    private ActivityListFragment3 fragment;
    private Context context;

    public ActivityAdapter(Context context, ActivityListFragment3 fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as is, then asks the list view to query count and rows
     * again.
     */
    public void setActivities(List<ActivityInfo> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setActivities is first called the list is null, and this reports zero rows, so
        // getView is not asked for any position.
        return activities != null ? activities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder = null;
        // A fresh row gets a holder that caches its child views and stores itself as the row's
        // tag; a recycled row reads that tag back instead of finding the views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_together_v2, parent, false);
            holder = new ActivityViewHolder(this, convertView);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }
        ActivityInfo info = activities.get(position);
        holder.theme.setText(info.getTitle());

        // Mate types 1, 2 and 3 show "either sex", "men only" and "women only"; any other code
        // clears the text so a recycled row shows no stale label.
        if (AppUtils.numberOrZero(info.getMateType()) == Integer.valueOf(1)) {
            holder.condition.setText("男女均可");
        } else if (AppUtils.numberOrZero(info.getMateType()) == Integer.valueOf(2)) {
            holder.condition.setText("仅限男生");
        } else if (AppUtils.numberOrZero(info.getMateType()) == Integer.valueOf(3)) {
            holder.condition.setText("仅限女生");
        } else {
            holder.condition.setText("");
        }

        // The tag code is compared as a string, "1" to "5", to pick a left icon; any other value
        // removes the icon from the reused view.
        if ("1".equals(info.getMateTags())) {
            holder.condition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.publish_repast_normal, 0, 0, 0);
        } else if ("2".equals(info.getMateTags())) {
            holder.condition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.publish_ktv_normal, 0, 0, 0);
        } else if ("3".equals(info.getMateTags())) {
            holder.condition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.publish_outdoor_normal, 0, 0, 0);
        } else if ("4".equals(info.getMateTags())) {
            holder.condition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.publish_move_normal, 0, 0, 0);
        } else if ("5".equals(info.getMateTags())) {
            holder.condition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.publish_other_normal, 0, 0, 0);
        } else {
            holder.condition.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Mate number 2 shows the group meetup label and 1 the two-person label; anything else
        // leaves the text blank.
        if (AppUtils.numberOrZero(info.getMateNum()) == Integer.valueOf(2)) {
            holder.limit.setText("多人相约");
        } else if ((AppUtils.numberOrZero(info.getMateNum()) == Integer.valueOf(1))) {
            holder.limit.setText("双人相约");
        } else {
            holder.limit.setText("");
        }

        if (AppUtils.numberOrZero(info.getLeaderSex()) == Integer.valueOf(1)) {
            holder.sex.setSelected(false);
        } else if (AppUtils.numberOrZero(info.getLeaderSex()) == Integer.valueOf(2)) {
            holder.sex.setSelected(true);
        }
        // Cost types 2, 3 and 4 show split-bill and the two one-sided payment labels; any other
        // type falls back to the numeric cost.
        if (AppUtils.numberOrZero(info.getCostType()) == Integer.valueOf(2)) {
            holder.payType.setText("AA制");
        } else if (AppUtils.numberOrZero(info.getCostType()) == Integer.valueOf(3)) {
            holder.payType.setText("Ta请");
        } else if (AppUtils.numberOrZero(info.getCostType()) == Integer.valueOf(4)) {
            holder.payType.setText("Ta蹭");
        } else {
            double cost = AppUtils.numberOrZero(info.getCost()).doubleValue();
            // The cost is truncated, not rounded, before it is shown in yuan: 12.9 becomes "12元",
            // while 0 or a negative cost shows the free label.
            if (cost > 0) {
                holder.payType.setText(((int) cost) + "元");
            } else {
                holder.payType.setText("免费");
            }
        }

        holder.startTime.setText(DateUtil.formatDateTime(AppUtils.numberOrZero(info.getStartTime()).longValue()));
        holder.address.setText(info.getAddress());

        Glide
                .with(fragment)
                .load(AppUtils.appendImageSizeDp(info.getPoster(), 116.3f, 144))
                .placeholder(R.drawable.picture_img)
                .centerCrop().bitmapTransform(new MaskTransformation(context, R.drawable.together_theme_mask))
                .into(holder.background);
        Glide.with(fragment).load(AppUtils.appendImageSizeDp(info.getLeaderHead(), 33, 33)).placeholder(R.drawable.default_avatar126)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into(holder.avatar);
        return convertView;
    }
}
