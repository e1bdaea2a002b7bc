package im.velnetro.colorful.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import im.velnetro.colorful.company.R;

public class FilterAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] filters;
    private int selected = -1;

    public FilterAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.filters = context.getResources().getStringArray(R.array.event_filter);
    }

    public int getSelected() {
        return this.selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filters != null && filters.length > 0 ? filters.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FilterViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_event_filter, viewGroup, false );
            viewHolder = new FilterViewHolder( this, view );
        } else {
            viewHolder = (FilterViewHolder)view.getTag();
        }
        if ( i%2 == 0 ) {
            if ( selected == i ) {
                viewHolder.oneItemLayout.setSelected(true);
            } else {
                viewHolder.oneItemLayout.setSelected(false);
            }
            viewHolder.oneItemLayout.setVisibility(View.VISIBLE);
            viewHolder.oneItem.setText( filters[i] );
            viewHolder.twoItemLayout.setVisibility(View.GONE);
        } else {
            if ( selected == i ) {
                viewHolder.twoItemLayout.setSelected(true);
            } else {
                viewHolder.twoItemLayout.setSelected(false);
            }
            viewHolder.twoItemLayout.setVisibility(View.VISIBLE);
            viewHolder.twoItem.setText( filters[i] );
            viewHolder.oneItemLayout.setVisibility( View.GONE );
        }
        return view;
    }
}
