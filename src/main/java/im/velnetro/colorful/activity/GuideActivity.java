/*
 * Shows four full-screen guide images in a pager and then sends the user on to registration or
 * login. Tapping the last image or pressing back calls enterApp. enterApp picks the next screen
 * from the "first_login" preference and finishes this activity.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends NavigationBarActivity {

	private int[] guideImages = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4 };
	private ViewPager guidePager;
	List<View> guidePages = new ArrayList<View>();

	private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		setNavigationBarVisible(false);
		guidePager = (ViewPager) findViewById(R.id.guide_pager);

		// The bound 4 matches guideImages. Only the last page gets a click listener, so the
		// earlier pages can only be swiped past.
		for (int x = 0; x < 4; x++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(guideImages[x]);
			if (x == 3) {
				imageView.setOnClickListener(this);
			}
			guidePages.add(imageView);
		}

		guidePager.setAdapter(pagerAdapter);
	}

	/**
	 * 进入注册或登录页面
	 */
	private void enterApp() {
		// The preference defaults to true, so a device with no stored value goes to
		// NoCodeRegisterActivity. finish on both paths keeps the guide off the back stack.
		boolean isFirstLogin = CommonPrefs.getBoolean2("first_login", true);
		// 第一次登录进入注册页面
		if (isFirstLogin) {
			Intent intent = new Intent(this, NoCodeRegisterActivity.class);
			startActivity(intent);
			finish();
		} else {// 非首次登录进入登录页面
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		enterApp();
	}

	@Override
	public void onBackPressed() {
		enterApp();
	}
}
