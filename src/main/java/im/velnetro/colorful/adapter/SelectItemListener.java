/*
 * Grid item click handler for a filter group. It toggles the clicked position in the group's grid
 * adapter, copies the grid's resulting select index to the group's item, and then calls the filter
 * adapter's hasSelection.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * 筛选项目选择
 */
class SelectItemListener implements AdapterView.OnItemClickListener {

	final FilterGroupViewHolder panel;
	final FilterAdapter2 selection;

	SelectItemListener(FilterGroupViewHolder panel, FilterAdapter2 selection) {
		this.panel = panel;
		this.selection = selection;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		panel.gridAdapter.toggleSelectIndex(position); // 通过定位点击的选项
		// The index is read only after the toggle, so the item receives the new value, not the one
		// from before the click.
		panel.item.setSelectIndex(panel.gridAdapter.getSelectIndex()); // 重设状态
		panel.filterAdapter.hasSelection();
	}

}
