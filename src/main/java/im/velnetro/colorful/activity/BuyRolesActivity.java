package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.velnetro.api.domain.GoodsInfo;
import com.velnetro.api.request.GoodsListCall;
import com.velnetro.api.request.GoodsListRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：goods_type 1 通行证（角色），2 云存储空间；选中后去确认付款
 */
public class BuyRolesActivity extends NavigationBarActivity {

	List<GoodsInfo> goods = new ArrayList<GoodsInfo>();
	BuyRolesAdapter adapter;
	private int goodsType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_roles);
		goodsType = getIntent().getIntExtra("goods_type", 1);
		setNavigationTitle(goodsType == 2 ? "购买云存储空间" : "购买通行证");

		ListView listView = (ListView) findViewById(R.id.buyRolesListView);
		adapter = new BuyRolesAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BuyRolesItemClickListener(this));
		loadGoods();
	}

	private void loadGoods() {
		GoodsListRequest request = new GoodsListRequest(ColorfulApplication.getLoginToken());
		request.setGoodsType(goodsType);
		executeRequest(new GoodsListCall(request, new GoodsListCallback(this, this), new BuyRolesErrorCallback(this, this)),
				false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
