/*
 * Binds a list of ActivityInfo records to rows of a list owned by an ActivityListFragment, reusing
 * row views through a view holder kept in each row's tag. Callers replace the list with setItems
 * or extend it with addItems. getView reads each record's type, counts, times, status, title and
 * poster to fill the row. The list is held by reference, so changes made through getItems, or to
 * the list passed in, show on the next redraw. None of these methods calls notifyDataSetChanged
 * itself.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.TimeUtils;

import java.util.Date;
import java.util.List;

class ActivityListAdapter extends BaseAdapter {
    /**
     * Fragment whose host activity supplies the layout inflater and whose lifecycle the Glide
     * poster loads are tied to.
     */
    final ActivityListFragment owner;
    private List<ActivityInfo> items;

    /**
     * The raw List is stored as given, with no copy or type check, so its elements are cast to
     * ActivityInfo only when getView reads them.
     */
    public ActivityListAdapter(ActivityListFragment fragment, List items) {
        super();
        owner = fragment;
        this.items = items;
    }

    public List<ActivityInfo> getItems() {
        return items;
    }

    /**
     * Appends in place, so the list passed to the constructor or setItems is changed too; when
     * there is no list yet, the argument itself becomes the list.
     */
    public void addItems(List<ActivityInfo> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
    }

    public void setItems(List<ActivityInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ActivityInfo info = (ActivityInfo) getItem(position);
        RunItemViewHolder viewHolder;
        // Only a new row is inflated and given a holder; a recycled row already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.item_activities, viewGroup, false);
            viewHolder = new RunItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RunItemViewHolder) convertView.getTag();
        }
        // Types 1 and 2 share the join-count hint and the meeting-time text, type 3 uses the mate
        // number and mate tag instead, and any other type sets only the type label.
        if (info.getActivityType() == 1 || info.getActivityType() == 2) {
            viewHolder.typeView.setText("活动");
            if (info.getJoinNumber() == 0) {
                viewHolder.hintView.setText("暂时没有人报名");
            } else {
                viewHolder.hintView.setText("已有" + info.getJoinNumber().toString() + "人报名");
            }
            // Sub type 1 formats the start time, while sub type 2 picks a fixed weekday text by
            // sub tag 1, 2 or 3. For any other sub type or tag, timeView is not set, so a recycled
            // row keeps the text of the item it showed before.
            if (info.getSubType() == 1) {
                viewHolder.timeView.setText("集合时间：" + TimeUtils.weekDateTimeFormat.format(new Date(info.getStartTime().longValue())));
            } else if (info.getSubType() == 2) {
                if (info.getSubTag() == 1) {
                    viewHolder.timeView.setText("集合时间：每周六出发");
                } else if (info.getSubTag() == 2) {
                    viewHolder.timeView.setText("集合时间：每周日出发");
                } else if (info.getSubTag() == 3) {
                    viewHolder.timeView.setText("集合时间：每周六日出发");
                }
            }
        } else if (info.getActivityType() == 3) {
            // A mate number of 1, or any value other than 2, gets the first label.
            if (info.getMateNum() == 1)

                viewHolder.typeView.setText("双人相约");
            else if (info.getMateNum() == 2)
                viewHolder.typeView.setText("多人相约");
            else viewHolder.typeView.setText("双人相约");
            String str = "";
            // equals is called on the literal, so a null tag falls through to the last label
            // instead of throwing.
            if ("1".equals(info.getMateTags()))
                str = "聚餐";
            else if ("2".equals(info.getMateTags())) {
                str = "KTV";
            } else if ("3".equals(info.getMateTags())) {
                str = "户外";
            } else if ("4".equals(info.getMateTags())) {
                str = "电影";
            } else
                str = "其他";
            viewHolder.hintView.setText("相约类型：" + str);
            viewHolder.timeView.setText("相约时间：" + TimeUtils.weekDateTimeFormat.format(new Date(info.getStartTime().longValue())));
        } else {//其他
            viewHolder.typeView.setText("不支持这种类型");
        }

        //状态区分
        if (info.getActivityStatus() == 1) {
            viewHolder.runText.setText("正在进行中");
            viewHolder.runIcon.setBackgroundResource(R.drawable.ball_icon);
            viewHolder.runLayout.setBackgroundResource(R.drawable.shape_activity_icon);
        } else {
            viewHolder.runText.setText("活动已结束");
            viewHolder.runIcon.setBackgroundResource(R.drawable.ball_icon_gray);
            viewHolder.runLayout.setBackgroundResource(R.drawable.shape_gray_icon);
        }
        viewHolder.titleView.setText(info.getTitle());
        //海报地址以#分隔，取第一张
        Glide.with(owner).load(info.getPoster().split("#")[0]).placeholder(R.drawable.default_picture).centerCrop().into(viewHolder.imageView);
        return convertView;
    }
}
