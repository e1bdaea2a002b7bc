/*
 * Collects a club logo, name and location, then creates the club. The logo is uploaded first
 * through ImageUploader. createClub then sends a ClubsCreateRequest with the name, the given image
 * URL, the current role's interest id and the coordinates. The right navigation button is enabled
 * only while all three inputs are present; the same check runs after each name edit and after each
 * picker result. onNavigationRightClick checks again and shows a toast for the first missing or
 * invalid input.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.request.ClubsCreateRequest;
import com.velnetro.api.request.ClubsCreateCall;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.io.File;

/**
 * 创建俱乐部Activity
 */
public class CreateClubActivity extends NavigationBarActivity {

	private ImageView logoView;
	private ImageView positionIcon;
	private EditText nameEdit;
	private TextView positionView;
	private final String tag="CreateClubActivity";
	/**
	 * Empty until a cropped image comes back; both this and address must be non-empty for the
	 * right button to be enabled.
	 */
	String logoPath="";
	/**
	 * Separate request codes tell the image crop result apart from the location picker result in
	 * onActivityResult.
	 */
	private final int requestCodeLogo = 100;
	private final int requestCodeLocation = 101;
	private double latitude;
	private double longitude;
	private String clubName;
	String address="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_club);
		setNavigationTitle(getString(R.string.create_club));
		setNavigationRightText("确定");
		setNavigationRightEnable(false);
		initViews();
	}

	private void initViews() {
		logoView=(ImageView) findViewById(R.id.add_club_logo);
		logoView.setOnClickListener(this);
		positionIcon=(ImageView) findViewById(R.id.mark_position_iv);
		positionIcon.setOnClickListener(this);
		nameEdit=(EditText) findViewById(R.id.club_name_et);
		positionView=(TextView) findViewById(R.id.club_position_tv);
		positionView.setOnClickListener(this);
		nameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Enabled only when logo, address and name are all set; clearing the name disables
				// it again.
				if(!TextUtils.isEmpty(logoPath)&&!TextUtils.isEmpty(address)&&nameEdit.getText().length()>0){
					setNavigationRightEnable(true);
				}else {
					setNavigationRightEnable(false);
				}

			}
		});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.add_club_logo:
				AppUtils.pickCroppedImageWithRatio(this, 1, 1, requestCodeLogo);
				break;
			case R.id.club_position_tv:
			case R.id.mark_position_iv:
				Intent intent = new Intent(this, LocationSendActivity.class);
				startActivityForResult(intent, requestCodeLocation);
				break;
			default:
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == Activity.RESULT_OK
				&& requestCode == requestCodeLogo) {
			// The crop screen returns a local file path, which is shown through the mask and kept
			// for the later upload.
			String rPath = intent.getStringExtra("extra_single_image_path");
			Glide.with(this).load(new File(rPath)).centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(this, R.drawable.mask144)}).into(logoView);
			logoPath=rPath;
			if(!TextUtils.isEmpty(logoPath)&&!TextUtils.isEmpty(address)&&nameEdit.getText().length()>0){
				setNavigationRightEnable(true);
			}else {
				setNavigationRightEnable(false);
			}
		}else if (resultCode == Activity.RESULT_OK
				&& requestCode == requestCodeLocation) {
			address=intent.getStringExtra("location");
			// Missing coordinates default to 0.
			latitude = intent.getDoubleExtra("lat", 0);
			longitude = intent.getDoubleExtra("lng", 0);
			positionView.setText(address);
			if(!TextUtils.isEmpty(logoPath)&&!TextUtils.isEmpty(address)&&nameEdit.getText().length()>0){
				setNavigationRightEnable(true);
			}else {
				setNavigationRightEnable(false);
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	@Override
	public void onNavigationRightClick() {
		// Checks run in this order: logo, name, address, then length, so only the first problem is
		// reported. An 11-character name is rejected, while 10 characters pass.
		if(TextUtils.isEmpty(logoPath)){
			AppUtils.showToastSafe(getApplicationContext(),"请设置俱乐部头像");
		}else {
			clubName=nameEdit.getText().toString();
			if (TextUtils.isEmpty(clubName)){
				AppUtils.showToastSafe(getApplicationContext(),"请输入俱乐部名称");
			}else if(TextUtils.isEmpty(address)){
				AppUtils.showToastSafe(getApplicationContext(),"请选择俱乐部地址");
			}else if(clubName.length()>10){
				AppUtils.showToastSafe(getApplicationContext(),"俱乐部名称不能超过10个字。创建俱乐部失败");
			}
			else {
				clubName=nameEdit.getText().toString();
				if(!TextUtils.isEmpty(clubName)&&!TextUtils.isEmpty(logoPath)){
					uploadLogo();
				}else {
					AppUtils.showToastSafe(getApplicationContext(),getString(R.string.club_name_isnull));
				}
			}
		}
	}

	/**
	 * Receives the image URL to store. The coordinates are narrowed from double to Float for the
	 * request, and executeRequest is passed false.
	 */
	final void createClub(String url) {
		ClubsCreateRequest request = new ClubsCreateRequest(ColorfulApplication.getLoginToken());
		request.setClubName(clubName);
		request.setImgPath(url);
		request.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
		request.setLat(new Float(latitude));
		request.setLng(new Float(longitude));
		ClubsCreateCall call = new ClubsCreateCall(request, new CreateClubResponseCallback(this,this), new CreateClubErrorCallback(this,this));
		executeRequest(call, false);
	}
	private void uploadLogo() {
		// Progress is shown before the upload starts, and the upload is registered through
		// uploadDownloadWithAutoCancel.
		showProgress();
		uploadDownloadWithAutoCancel(ImageUploader.upload(logoPath, new CreateClubAvatarUploadCallback(this), 0, 0, 5));
	}
}
