/*
 * Caches a section header's title, expand arrow and top and bottom dividers.
 * InterestAdapter.getGroupHolder builds it once per header view and keeps it in the view's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class GroupHolder {

	TextView title;
	ImageView status;
	View dividerTop;
	View dividerBottom;

	final InterestAdapter adapter;

	public GroupHolder( final InterestAdapter adapter,
			final View root) {
		this.adapter = adapter;
		title = ((TextView)root.findViewById(R.id.textView));
		status = ((ImageView)root.findViewById(R.id.statusImg));
		dividerTop = root.findViewById(R.id.dividerTop);
		dividerBottom = root.findViewById(R.id.dividerBottom);
	}

}
