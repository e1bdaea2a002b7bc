/*
 * Receives the goods list response for BuyRolesActivity. On success it replaces the activity's
 * goods in place and notifies the adapter so the list redraws; on failure it only logs the message
 * and error code, leaving the current list as it was.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.GoodsListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class GoodsListCallback extends ResponseCallback<GoodsListResponse>{

	final BuyRolesActivity activity;
	
	GoodsListCallback(BuyRolesActivity activity,Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(GoodsListResponse response) {
		super.onResponse(response);
		if(response.isSuccess()){
			LogUtil.log("mm", "issuccess = " + response.isSuccess());
			// Clearing before addAll makes each successful response replace the list rather than
			// append duplicates.
			activity.goods.clear();
			activity.goods.addAll(response.getGoodsInfos());
			activity.adapter.notifyDataSetChanged();
		}else{
			LogUtil.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
		}
	}
	
	

}
