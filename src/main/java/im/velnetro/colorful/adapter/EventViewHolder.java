package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class EventViewHolder {
    final EventAdapter adapter;

    public final TextView themeText;
    public final TextView runtimeText;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView contentText;
    public final TextView priceText;
    public final TextView numberText;
    public final TextView likeText;
    public final ImageView background;
    public final View root;

    public EventViewHolder(EventAdapter adapter, View root) {
        this.adapter = adapter;
        this.themeText = (TextView)root.findViewById(R.id.event_theme);
        this.runtimeText = (TextView)root.findViewById(R.id.event_runtime);
        this.startTimeText = (TextView)root.findViewById(R.id.event_starttime);
        this.endTimeText = (TextView)root.findViewById(R.id.event_endtime);
        this.contentText = (TextView)root.findViewById(R.id.event_content);
        this.priceText = (TextView)root.findViewById(R.id.event_price);
        this.numberText = (TextView)root.findViewById(R.id.event_number);
        this.likeText = (TextView)root.findViewById(R.id.event_like_num);
        this.background = (ImageView)root.findViewById( R.id.bg_layout );

        root.setTag(this);
        this.root = root;
    }
}
