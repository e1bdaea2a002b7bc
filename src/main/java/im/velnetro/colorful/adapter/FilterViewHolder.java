package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class FilterViewHolder {
    final FilterAdapter adapter;

    public final TextView oneItem;
    public final ImageView oneItemLine;
    public final RelativeLayout oneItemLayout;

    public final TextView twoItem;
    public final ImageView twoItemLine;
    public final RelativeLayout twoItemLayout;

    public final View root;

    public FilterViewHolder(FilterAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.oneItem = (TextView) itemView.findViewById(R.id.one_item);
        this.oneItemLine = (ImageView) itemView.findViewById(R.id.one_item_line);
        this.oneItemLayout = (RelativeLayout) itemView.findViewById(R.id.one_item_layout);
        this.twoItem = (TextView) itemView.findViewById(R.id.two_item);
        this.twoItemLine = (ImageView) itemView.findViewById(R.id.two_item_line);
        this.twoItemLayout = (RelativeLayout) itemView.findViewById(R.id.two_item_layout);
        this.root = itemView;
        itemView.setTag(this);
    }
}
