/*
 * Shows each hall-of-fame category as one text row, read straight from the activity's hofList.
 * HofResponseCallback replaces that list, and this adapter shows the new data after
 * notifyDataSetChanged. No copy of the list is kept here.
 */
package im.velnetro.colorful.activity.runing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.company.R;

class HofTypeAdapter extends BaseAdapter {

	final HOFActivity activity;
	HofTypeAdapter(HOFActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// A null list, before any response has arrived, counts as zero rows.
		return activity.hofList !=null ? activity.hofList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.hofList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id of 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row view is reused, and only its text is reset.
		if (convertView == null) {
			convertView = activity.mLayoutInflater.inflate(R.layout.item_hof_type, parent, false);
		}
		TextView hofType  = (TextView) convertView.findViewById(R.id.hof_type);
		HofBean hof = (HofBean) getItem(position);
		hofType.setText(hof.getDesc());
		return convertView;
	}

	
}
