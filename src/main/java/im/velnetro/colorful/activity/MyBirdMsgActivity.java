package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.Pigeon;
import com.velnetro.api.request.LbsPigeonsAllCall;
import com.velnetro.api.request.LbsPigeonsAllRequest;
import com.velnetro.api.request.LbsPigeonsDestroyCall;
import com.velnetro.api.request.LbsPigeonsDestroyRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的信鸽：列出自己放飞的信鸽，可以召回
 */
public class MyBirdMsgActivity extends NavigationBarActivity {

	private ListView listView;
	List<Pigeon> birds = new ArrayList<Pigeon>();
	PigeonAdapter birdAdapter;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private void requestBirds() {
		LbsPigeonsAllRequest request = new LbsPigeonsAllRequest(ColorfulApplication.getLoginToken());
		executeRequest(new LbsPigeonsAllCall(request, new BirdMsgPigeonsCallback(this, this),
				new BirdMsgErrorLogCallback(this, this)), false);
	}

	/**
	 * 召回信鸽
	 */
	final void requestBirdDetail(long pigeonId, int position) {
		LbsPigeonsDestroyRequest request = new LbsPigeonsDestroyRequest(ColorfulApplication.getLoginToken());
		request.setPigeonId(pigeonId);
		executeRequest(new LbsPigeonsDestroyCall(request, new PigeonDestroyCallback(this, this, position),
				new BirdMsgBaseErrorCallback(this, this)), false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bird_msg);
		setNavigationTitle("我的信鸽");
		getNavigationLeftIconView().setOnClickListener(new BirdMsgBackClickListener(this));

		listView = (ListView) findViewById(R.id.lv);
		birdAdapter = new PigeonAdapter(this);
		listView.setAdapter(birdAdapter);

		requestBirds();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyPigeonPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyPigeonPage");
	}
}
