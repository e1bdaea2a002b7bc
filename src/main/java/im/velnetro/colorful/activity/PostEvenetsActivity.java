/*
 * First step of publishing an event. The form collects the name, start time, organizer phone,
 * location, headcount and per-person cost, and takes the organizer's avatar and nickname from the
 * current role. The location button starts LocationSendActivity with request code 103, and its
 * result fills in the address and coordinates. The right navigation button validates the fields in
 * order and passes them as extras to PostEvenetsMoreActivity with request code 104. When that
 * returns RESULT_OK, this screen also returns RESULT_OK and finishes.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.PhoneUtil;
import im.velnetro.colorful.util.track.DateUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import im.velnetro.colorful.widget.dialog.DateTimePicker;

public class PostEvenetsActivity extends NavigationBarActivity {

	private EditText eventNameInput;
	private TextView eventTime;
	private View clickEventTime;
	private EditText locationInput;
	private EditText numberInput;
	private EditText costInput;
	private CircleImageView loaderAvatar;
	private TextView loaderName;
	private EditText loaderPhone;
	private ImageView locationButton;
	/**
	 * Coordinates from the location picker. They stay 0 until a picker result arrives and are sent
	 * along even when the address was typed by hand.
	 */
	private double longitude;
	private double latitude;

	private void initViews() {
		setNavigationTitle("发布活动");
		setNavigationRightEnable(true);
		setNavigationRightText("下一步");

		eventNameInput = (EditText) findViewById(R.id.event_name);
		eventTime = (TextView) findViewById(R.id.event_time);
		clickEventTime = (View) findViewById(R.id.click_event_time);
		loaderAvatar = (CircleImageView) findViewById(R.id.event_loder_avatar);
		loaderName = (TextView) findViewById(R.id.event_loder_name);
		loaderPhone = (EditText) findViewById(R.id.event_loder_phone);
		locationInput = (EditText) findViewById(R.id.event_location);
		locationButton = (ImageView) findViewById(R.id.click_event_location);
		numberInput = (EditText) findViewById(R.id.event_number);
		costInput = (EditText) findViewById(R.id.event_cost);

		clickEventTime.setOnClickListener(this);
		locationButton.setOnClickListener(this);
		// The avatar is requested at 60 by 60 dp, center-cropped and cut to a circle, with the
		// default avatar as placeholder.
		Glide
				.with(this)
				.load(AppUtils.appendImageSizeDp(ColorfulApplication
						.getCurrentRole().getImgPath(), 60.0F, 60.0F))
				.placeholder(R.drawable.default_me_avatar)
				.centerCrop()
				.bitmapTransform(new Transformation[] { new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(
						(Context) this).getBitmapPool()) }).into(loaderAvatar);

		// The stored login name is prefilled as the organizer phone only when PhoneUtil accepts it
		// as a phone number.
		String storedPhone = CommonPrefs.getString2("login_username", null);
		if (PhoneUtil.isValidPhone(storedPhone)) {
			loaderPhone.setText(storedPhone);
		}
		loaderName.setText(ColorfulApplication.getCurrentRole().getNickname());

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Only successful results are handled; a cancelled picker or next step leaves the form
			// unchanged.
			if (RESULT_OK == resultCode) {
				switch (requestCode) {
				case 103:
					// Missing coordinates fall back to 0.
					this.latitude = data.getDoubleExtra("lat", 0);
					this.longitude = data.getDoubleExtra("lng", 0);
					String location = data.getStringExtra("location");
					// An empty address counts as a failed location lookup and leaves the current
					// text as it is; otherwise the caret moves to the end of the new text.
					if (TextUtils.isEmpty(location)) {
						AppUtils.showToastSafe(getApplicationContext(),
								getString(R.string.get_location_failed));
					} else {
						locationInput.setText(location);
						locationInput.setSelection(location.length());
					}
					break;
				case 104:
					// A successful next step closes this one too, passing RESULT_OK to its own
					// caller.
					setResult(Activity.RESULT_OK);
					finish();
					break;
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_postenvents);
		initViews();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.click_event_time:
			AppUtils.hideKeyboard(this);
			String eventTimeStr = eventTime.getText().toString();
			// The picker opens on the current text or, when none is set yet, on the default future
			// time; showPicker is given eventTime as its target view.
			if (TextUtils.isEmpty(eventTimeStr)) {
				eventTimeStr = DateUtil.formatDateTime(System
						.currentTimeMillis() + 172800000L);// 当前时间后2天
			}
			DateTimePicker toPicker = new DateTimePicker(this, eventTimeStr);
			toPicker.showPicker(eventTime);
			break;
		case R.id.click_event_location:
			Intent i = new Intent(this, LocationSendActivity.class);
			startActivityForResult(i, 103);
			break;
		}

	}

	@Override
	public void onNavigationLeftClick() {
		super.onNavigationLeftClick();
	}

	@Override
	public void onNavigationRightClick() {
		// Fields are checked in form order; the first failure shows its toast and stops.
		AppUtils.hideKeyboard(this);
		String eventName = eventNameInput.getText().toString();
		if (TextUtils.isEmpty(eventName)) {
			AppUtils.showToastSafe(this, "请输入活动名称");
			return;
		}
		String route = eventTime.getText().toString();
		if (TextUtils.isEmpty(route)) {
			AppUtils.showToastSafe(this, "请设置活动开始时间");
			return;
		}
		
		String loderphone = loaderPhone.getText().toString();
		if (TextUtils.isEmpty(loderphone)) {
			AppUtils.showToastSafe(this, "请输入手机号码");
			return;
		}
		if (!PhoneUtil.isValidPhone(loderphone)) {
			AppUtils.showToastSafe(this, "请输入正确的手机号码");
			return;
		}
		String location = locationInput.getText().toString();
		if (TextUtils.isEmpty(location)) {
			AppUtils.showToastSafe(this, "请输入活动地点");
			return;
		}
		String limit = numberInput.getText().toString();
		if (TextUtils.isEmpty(limit)) {
			AppUtils.showToastSafe(this, "请输入参加人数");
			return;
		}
		// A leading zero rejects the count, so "0" and "05" fail while "10" passes; the text is
		// not parsed as a number here.
		if (limit.startsWith("0")) {
			AppUtils.showToastSafe(this, "请输入正确的参加人数");
			return;
		}
		String cost = costInput.getText().toString();
		// Cost is only checked for being non-empty.
		if (TextUtils.isEmpty(cost)) {
			AppUtils.showToastSafe(this, "人均费用不能为空");
			return;
		}
		// Values travel as string extras except the coordinates, which are doubles; the start time
		// goes under "startTime".
		Intent i = new Intent();
		i.putExtra("title", eventName);
		i.putExtra("startTime", route);
		i.putExtra("address", location);
		i.putExtra("number", limit);
		i.putExtra("cost", cost);
		i.putExtra("loderphone", loderphone);
		i.putExtra("latitude", latitude);
		i.putExtra("longitude", longitude);
		i.setClass(PostEvenetsActivity.this, PostEvenetsMoreActivity.class);
		// Request code 104 is what onActivityResult uses to close this screen after the next step
		// succeeds.
		startActivityForResult(i, 104);
	}

}
