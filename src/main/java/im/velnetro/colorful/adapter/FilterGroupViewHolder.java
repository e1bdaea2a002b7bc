/*
 * Holds one filter group row: its title and an option grid. The grid gets its own
 * FilterOptionAdapter and a SelectItemListener built from this holder and the owning
 * FilterAdapter2.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.TextView;

import im.velnetro.colorful.bean.FilterItem;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.MyGridView;

public class FilterGroupViewHolder {
	public final TextView title;
	public final MyGridView grid;
	public final View itemView;
	public FilterOptionAdapter gridAdapter;
	final FilterAdapter2 adapter;
	final FilterItem item;
	FilterAdapter2 filterAdapter;

	/**
	 * FilterAdapter2 passes itself as both adapter and filterAdapter, and item is the group that
	 * was shown when the row was first inflated.
	 */
	public FilterGroupViewHolder(final FilterAdapter2 adapter, View itemView, FilterItem item, FilterAdapter2 filterAdapter) {
		this.adapter = adapter;
		this.title = (TextView) itemView.findViewById(R.id.group_title);
		this.grid = (MyGridView) itemView.findViewById(R.id.filter_grid);
		this.filterAdapter = filterAdapter;
		this.item = item;

		this.gridAdapter = new FilterOptionAdapter(adapter.context);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new SelectItemListener(this, adapter));

		itemView.setTag(this);
		this.itemView = itemView;
	}
}
