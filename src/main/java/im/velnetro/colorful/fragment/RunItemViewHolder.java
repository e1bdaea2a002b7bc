package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

/**
 * 活动列表项（item_activities）的视图
 */
class RunItemViewHolder {
    final ImageView imageView;
    final TextView typeView;
    final TextView titleView;
    final TextView hintView;
    final TextView timeView;
    final LinearLayout runLayout;
    final ImageView runIcon;
    final TextView runText;

    RunItemViewHolder(View view) {
        imageView = (ImageView) view.findViewById(R.id.imageview);
        typeView = (TextView) view.findViewById(R.id.type);
        titleView = (TextView) view.findViewById(R.id.activity_title);
        hintView = (TextView) view.findViewById(R.id.info);
        timeView = (TextView) view.findViewById(R.id.time_view);
        runLayout = (LinearLayout) view.findViewById(R.id.ll_is_run);
        runIcon = (ImageView) view.findViewById(R.id.iv_is_run);
        runText = (TextView) view.findViewById(R.id.tv_is_run);
    }
}
