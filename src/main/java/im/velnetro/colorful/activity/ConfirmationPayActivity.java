/*
 * Confirms a purchase. onCreate parses the goods from the "buy_roles" JSON extra and shows their
 * name and price. Tapping pay_tv sends an order-create request for that goods id, with
 * OrderCreateCallback and PayErrorCallback both given this activity. startPayThread runs
 * AlipayRunnable with an order string on a new thread. A RESULT_OK reply to request 100 opens
 * MainActivity and closes this screen.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.velnetro.api.domain.GoodsInfo;
import com.velnetro.api.request.OrderCreateCall;
import com.velnetro.api.request.OrderCreateRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.JsonUtils;

/**
 * 确认付款
 * 
 */
public class ConfirmationPayActivity extends NavigationBarActivity {

	/**
	 * 标识
	 */

	private final String tag = "ConfirmationPayActivity";

	/**
	 * Set once in onCreate and read again when the order is submitted.
	 */
	GoodsInfo goods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmation_pay);
		setNavigationTitle("确认付款");

		goods = JsonUtils.fromJson(getIntent().getStringExtra("buy_roles"),GoodsInfo.class);
		// 业务角色个数
		((TextView) findViewById(R.id.role_count_tv)).setText(goods.getGoodsName());
		// 合计金额
		((TextView) findViewById(R.id.sum_tv)).setText(goods.getGoodsPrice()+"元");
		
		// 下一步
		findViewById(R.id.pay_tv).setOnClickListener(this);

	}

	/**
	 * 提交付款
	 */
	private void submitPayment() {
		OrderCreateRequest request = new OrderCreateRequest(
				ColorfulApplication.getLoginToken());
		// Only the goods id goes into the order request; the price shown on screen is not sent.
		request.setGoodsId(goods.getGoodsId());
		executeRequest(new OrderCreateCall(request, new OrderCreateCallback(this, this), new PayErrorCallback(this, this)));
	}

	final void startPayThread(String orderInfo){
		// The payment runnable runs on its own thread rather than the UI thread.
		AlipayRunnable runnable = new AlipayRunnable(this, orderInfo);
		Thread payThread = new Thread(runnable);
		payThread.start();
	}
	
	/**
	 * PayResultHandler is created with this activity.
	 */
	Handler handler = new PayResultHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not OK, and request codes other than 100, are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// pay_tv is handled here without calling super; every other view id is passed to the
		// parent class.
		switch (v.getId()) {
		case R.id.pay_tv:
			submitPayment();
			break;

		default:
			super.onClick(v);
			break;
		}
	}
}
