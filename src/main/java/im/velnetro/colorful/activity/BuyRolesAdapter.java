/*
 * Feeds BuyRolesActivity's goods list into a ListView, one row per GoodsInfo. Rows are inflated
 * once and then reused through a GoodsItemViewHolder stored as the view's tag. The adapter reads
 * activity.goods on every call, so the activity must call notifyDataSetChanged after changing that
 * list.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnetro.api.domain.GoodsInfo;

import im.velnetro.colorful.company.R;

class BuyRolesAdapter extends BaseAdapter{

	final BuyRolesActivity activity;
	
	BuyRolesAdapter(BuyRolesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.goods.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer rather than the GoodsInfo, so callers that need
		// the goods entry read activity.goods by position instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsInfo info = activity.goods.get(position);
		GoodsItemViewHolder holder = null;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// three TextViews are cached in the tag; a recycled row reuses them without findViewById.
		if(convertView == null){
			holder = new GoodsItemViewHolder();
			convertView = activity.mLayoutInflater.inflate(R.layout.item_buy_role, null);
			holder.countView = (TextView) convertView.findViewById(R.id.item_role_count);
			holder.priceView = (TextView) convertView.findViewById(R.id.item_money_tv);
			holder.descView = (TextView) convertView.findViewById(R.id.item_cheap_tv);
			convertView.setTag(holder);
		}else{
			holder = (GoodsItemViewHolder) convertView.getTag();
		}
		holder.countView.setText(info.getGoodsName());
		// The price follows a fullwidth yen/yuan sign, e.g. a price of 6 renders as ￥6.
		holder.priceView.setText("￥" + info.getGoodsPrice());
		holder.descView.setText(info.getGoodsDesc());
		holder.descView.setVisibility(View.VISIBLE);
		// TextUtils.isEmpty treats both null and "" as empty; such a description is set to GONE so
		// the row collapses instead of leaving a blank line.
		if(TextUtils.isEmpty(info.getGoodsDesc())){
			holder.descView.setVisibility(View.GONE);
		}else{
			holder.descView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	

}
