package im.velnetro.colorful.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ActivityListFragment2;
import im.velnetro.colorful.util.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * 活动列表
 */
public class ActivityListAdapter extends BaseAdapter {

    private ActivityListFragment2 fragment;
    private LayoutInflater inflater;
    private List<ActivityInfo> activities;

    public ActivityListAdapter(ActivityListFragment2 fragment, LayoutInflater inflater, List<ActivityInfo> activities) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities == null ? 0 : activities.size();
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
        ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_activities, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        ActivityInfo info = activities.get(position);
        int activityType = info.getActivityType() == null ? 0 : info.getActivityType();
        if (activityType == 1 || activityType == 2) {
            holder.typeView.setText("活动");
            if (info.getJoinNumber() == null || info.getJoinNumber() == 0) {
                holder.hintView.setText("暂时没有人报名");
            } else {
                holder.hintView.setText("已有" + info.getJoinNumber() + "人报名");
            }
            holder.timeView.setText(info.getStartTime() == null ? ""
                    : "集合时间：" + TimeUtils.weekDateTimeFormat.format(new Date(info.getStartTime().longValue())));
        } else if (activityType == 3) {
            holder.typeView.setText(info.getMateNum() != null && info.getMateNum() == 2 ? "多人相约" : "双人相约");
            holder.hintView.setText("");
            holder.timeView.setText(info.getStartTime() == null ? ""
                    : "相约时间：" + TimeUtils.weekDateTimeFormat.format(new Date(info.getStartTime().longValue())));
        } else {
            holder.typeView.setText("不支持这种类型");
            holder.hintView.setText("");
            holder.timeView.setText("");
        }

        // 状态区分
        if (info.getActivityStatus() != null && info.getActivityStatus() == 1) {
            holder.runText.setText("正在进行中");
            holder.runIcon.setBackgroundResource(R.drawable.ball_icon);
            holder.runLayout.setBackgroundResource(R.drawable.shape_activity_icon);
        } else {
            holder.runText.setText("活动已结束");
            holder.runIcon.setBackgroundResource(R.drawable.ball_icon_gray);
            holder.runLayout.setBackgroundResource(R.drawable.shape_gray_icon);
        }
        holder.titleView.setText(info.getTitle());
        // 海报地址以#分隔，取第一张
        String poster = TextUtils.isEmpty(info.getPoster()) ? "" : info.getPoster().split("#")[0];
        Glide.with(fragment).load(poster).placeholder(R.drawable.default_picture).centerCrop().into(holder.imageView);
        return convertView;
    }

    static class ItemHolder {
        final ImageView imageView;
        final TextView typeView;
        final TextView titleView;
        final TextView hintView;
        final TextView timeView;
        final View runLayout;
        final ImageView runIcon;
        final TextView runText;

        ItemHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            typeView = (TextView) itemView.findViewById(R.id.type);
            titleView = (TextView) itemView.findViewById(R.id.activity_title);
            hintView = (TextView) itemView.findViewById(R.id.info);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
            runLayout = itemView.findViewById(R.id.ll_is_run);
            runIcon = (ImageView) itemView.findViewById(R.id.iv_is_run);
            runText = (TextView) itemView.findViewById(R.id.tv_is_run);
        }
    }
}
