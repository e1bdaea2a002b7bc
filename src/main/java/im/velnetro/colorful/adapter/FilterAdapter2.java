/*
 * Lists filter groups, each a FilterItem with a title and a grid of options, and joins the chosen
 * options into one filter string. Each item has a pending index (selectIndex) and a committed
 * index (filterIndex). Rows show the committed one, buildFilterString commits the pending ones,
 * and clearSelections resets them.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.velnetro.colorful.bean.FilterItem;
import im.velnetro.colorful.company.R;

import java.util.List;

public class FilterAdapter2 extends BaseAdapter {
	/**
	 * One buffer shared by every instance of this class, cleared at the start of each build.
	 */
	private static StringBuffer filterBuffer = new StringBuffer();

	private LayoutInflater inflater;
	private List<FilterItem> filterItems;
	private TextView confirmView;
	Context context;

	public FilterAdapter2(Context context, TextView confirmView) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.confirmView = confirmView;
	}

	/**
	 * Returns at the first group with a pending choice. As a side effect, it enables the confirm
	 * view, or disables it when no group has a pending choice.
	 */
	final boolean hasSelection() {
		for (FilterItem item : filterItems) {
			if (item.getSelectIndex() != -1) {
				confirmView.setEnabled(true);
				return true;
			}
		}
        confirmView.setEnabled(false);
		return false;
	}

	public String buildFilterString() {
		// Commits each group's pending index, then joins the filter values with '|'. With values a
		// and b, the buffer holds "a|b|", and the trim below leaves "a|b"; an empty list gives "".
		filterBuffer.setLength(0);
		for (FilterItem item : filterItems) {
			item.setFilterIndex(item.getSelectIndex());
			filterBuffer.append(item.getFilterValue()).append("|");
		}
		if (filterBuffer.length() > 0) {
			// delete the last '|' character
			filterBuffer.setLength(filterBuffer.length() - 1);
		}
		return filterBuffer.toString();
	}

	public void setFilterItems(List<FilterItem> filterItems) {
		this.filterItems = filterItems;
	}

	/**
	 * Always drops pending choices. When true, it also drops committed ones, so the redrawn grids
	 * show nothing selected.
	 */
	public void clearSelections(boolean clearFilterItemStatus) {
		for (FilterItem item : filterItems) {
			if (clearFilterItemStatus) {
				item.setFilterIndex(-1);
			}
			if (item.getSelectIndex() != -1) {
				item.setSelectIndex(-1);
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return filterItems != null && filterItems.size() > 0 ? filterItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return filterItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterGroupViewHolder holder = null;
		FilterItem filterItem = filterItems.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_together_filter, parent, false);
			holder = new FilterGroupViewHolder(this, convertView, filterItem, this);
		} else {
			holder = (FilterGroupViewHolder) convertView.getTag();
		}
		holder.title.setText(filterItem.getTitle());
		holder.gridAdapter.setSelectIndex(filterItem.getFilterIndex());
		holder.gridAdapter.setItems(filterItem.getItems());
		return convertView;
	}
}
