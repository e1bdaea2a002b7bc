package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.LatestInfoFragment;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.track.DateUtil;

import java.util.List;

public class EventAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ActivityInfo> activities;
    private Context context;

    public EventAdapter(Context context, LatestInfoFragment callback) {
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setActivities(List<ActivityInfo> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activities != null ? activities.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return activities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EventViewHolder viewHolder;
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_event, viewGroup, false );
            viewHolder = new EventViewHolder( this, view );
        } else {
            viewHolder = (EventViewHolder) view.getTag();
        }
        ActivityInfo info = activities.get(i);
        viewHolder.themeText.setText(info.getTitle());
        viewHolder.contentText.setText(info.getBegAddr() + "  --  " + info.getEndAddr());
        viewHolder.likeText.setText(""+ AppUtils.numberOrZero(info.getPraiseNum()).intValue());

        if (AppUtils.booleanOrFalse(info.getIsPraise())) {
            viewHolder.likeText.setSelected(true);
        } else {
            viewHolder.likeText.setSelected(false);
        }

        if (AppUtils.numberOrZero(info.getCost()).doubleValue() > 0) {
            viewHolder.priceText.setText("￥" + (int) info.getCost().doubleValue());
        } else {
            viewHolder.priceText.setText("免费");
        }
        //2：周期
        if(AppUtils.numberOrZero(info.getSubType()).intValue() == 2){
            viewHolder.startTimeText.setText(" ");
            if (AppUtils.numberOrZero(info.getSubTag()).intValue() == 1) {
                viewHolder.endTimeText.setText("每周六出发");
            } else if (AppUtils.numberOrZero(info.getSubTag()).intValue() == 2) {
                viewHolder.endTimeText.setText("每周日出发");
            } else if (AppUtils.numberOrZero(info.getSubTag()).intValue() == 3) {
                viewHolder.endTimeText.setText("每周六日出发");
            }
            viewHolder.runtimeText.setText(AppUtils.numberOrZero(info.getTripDur()).intValue() + "天");
        }else{
            viewHolder.startTimeText.setText(DateUtil.formatDate(AppUtils.numberOrZero(info.getStartTime()).longValue()) + " 出发");
            viewHolder.endTimeText.setText(DateUtil.formatDate(AppUtils.numberOrZero(info.getEndTime()).longValue()) + " 回程");

            viewHolder.runtimeText.setText((DateUtil.getDaysBetween(AppUtils.numberOrZero(info.getStartTime()).longValue(), AppUtils.numberOrZero(info.getEndTime()).longValue()) + 1) + "天");//行程天数
        }

        if (AppUtils.numberOrZero(info.getActivityStatus()).intValue() == 1) {
            if (AppUtils.numberOrZero(info.getJoinNumber()).intValue() > 0) {
                viewHolder.numberText.setText(String.format("已有%d人报名", info.getJoinNumber().intValue()));
            } else {
                viewHolder.numberText.setText("暂时没有人报名");
            }
        } else {
            viewHolder.numberText.setText("报名结束");
        }
        viewHolder.likeText.setOnClickListener(new PraiseClickListener(this, info));

        Glide
            .with( callback )
            .load( AppUtils.appendImageSizeDp( info.getPoster(),
                    DisplayUtils.pxToDp( AppUtils.getDisplayMetrics( (Activity)context ).widthPixels ), 154.0F )
            )
            .placeholder( R.drawable.information_icon )
            .centerCrop(  )
            .into( viewHolder.background )
        ;
        return view;
    }


    LatestInfoFragment callback;
}
