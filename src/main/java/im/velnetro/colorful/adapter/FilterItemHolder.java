/*
 * Caches the label and layout of one filter-option row and stores itself as the row's tag, which
 * FilterOptionAdapter.getView reads back when the row is recycled.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class FilterItemHolder {
	public final RelativeLayout layout;
	public final TextView label;
	public final View root;	
	
	final FilterOptionAdapter adapter;
	
	public FilterItemHolder(
			final FilterOptionAdapter adapter, 
			final View root) {
		this.adapter = adapter;
		
		label = (TextView) root.findViewById(R.id.one_item);
		layout = (RelativeLayout) root.findViewById(R.id.one_item_layout);
		
		
		this.root = root;
		this.root.setTag(this);
	}
}
