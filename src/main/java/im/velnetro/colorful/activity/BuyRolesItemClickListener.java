/*
 * Opens ConfirmationPayActivity when a goods row is tapped, passing the chosen GoodsInfo
 * serialized to JSON under the "buy_roles" extra.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.util.JsonUtils;

class BuyRolesItemClickListener implements AdapterView.OnItemClickListener{

	final BuyRolesActivity activity;
	
	BuyRolesItemClickListener(BuyRolesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ConfirmationPayActivity.class);
		// position indexes activity.goods directly, which matches the row order BuyRolesAdapter
		// builds from the same list.
		intent.putExtra("buy_roles", JsonUtils.toJson(activity.goods.get(position)));
		// Started for a result with request code 1, so the payment screen can report back to
		// BuyRolesActivity.
		activity.startActivityForResult(intent, 1);
	}

}
