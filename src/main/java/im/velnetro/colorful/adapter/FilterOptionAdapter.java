/*
 * List adapter for a string array of filter options with at most one selected position, where -1
 * means none. Setting the items or the selection calls notifyDataSetChanged, so the list rebinds
 * and each row's layout is marked selected when its position matches selectIndex.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import im.velnetro.colorful.company.R;

/**
 * 筛选选项适配器
 *
 */
public class FilterOptionAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private int selectIndex = -1; 
	private String[] items;
	
	public int getSelectIndex() {
		return selectIndex;
	}
	
	public FilterOptionAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 切换选中值
	 */
	public void toggleSelectIndex(int index) {
		// Tapping the selected index again clears it. With selectIndex 2, toggle(2) gives -1 and
		// toggle(3) gives 3.
		if (index != selectIndex) {
			selectIndex = index;
		} else {
			selectIndex = -1;
		}
		notifyDataSetChanged();
	}
	
	public void setItems(String[] items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	/**
	 * 设置选中位置
	 */
	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty array counts as zero rows, so no row is built from it.
		return items != null && items.length > 0 ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		FilterItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_child_filter, parent, false);
			holder = new FilterItemHolder(this, convertView); 
		} else {
			// A reused row carries the holder that the FilterItemHolder constructor put into its
			// tag.
			holder = (FilterItemHolder) convertView.getTag();
		}
		
		//判断是否是选中状态，修改背景颜色
		if (selectIndex == position) {
			holder.layout.setSelected(true);
		} else {
			holder.layout.setSelected(false);
		}

		holder.label.setText(items[position] == null ?"1234" : items[position]);
		
		return convertView;
	}

}
