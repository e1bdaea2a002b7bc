/*
 * Shows a role's name, world and round avatar along with a QR code that encodes a download link
 * carrying the role and interest ids. onCreate reads the role extras and fills the views and
 * builds the code only when both name and interest name are non-empty; otherwise the views stay as
 * laid out.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.LogUtil;

public class ScanImageActivity extends NavigationBarActivity {

	private ImageView qrImageView;

	/**
	 * The company interest id comes from a string resource; it stays 0 when that string is empty
	 * or not a valid long, since parse errors are swallowed.
	 */
	private void showQrCode(long roleId, long interestId) {
		long companyInterestId = 0;
		String companyInterestIdStr = getResources().getString(R.string.company_interest_id);
		try {
			if (!TextUtils.isEmpty(companyInterestIdStr)) {
				companyInterestId = Long.valueOf(companyInterestIdStr);
			}
		} catch (Exception e) {
		}
		// The payload is JSON built by concatenation: type 2, a scheme name made of the package
		// name, a dash and the raw resource string, and the ids; roleId 5 and interestId 7 give a
		// data part of {"rid":5,"iid":7}.
		String data = "{\"type\":2,\"schemeName\":\"" + getPackageName() + "-" + getResources().getString(R.string.company_interest_id) + "\",\"data\":"
				+ "{\"rid\":" + roleId + ",\"iid\":" + interestId + "}" + "}";
		String code = String.format("http://www.downloads.example/down.html?channel=%s&iid=%s&info=%s", "company", companyInterestId + "", data);
		LogUtil.debug("ScanImageActivity", "createBitmap content=" + code);
		Bitmap bitmap = null;
		try {
			com.journeyapps.barcodescanner.BarcodeEncoder qrCodeEncoder = new com.journeyapps.barcodescanner.BarcodeEncoder();
			// Encodes a 180dp square converted to pixels; a WriterException leaves bitmap null,
			// which leads to the failure toast.
			bitmap = qrCodeEncoder.encodeBitmap(code, com.google.zxing.BarcodeFormat.QR_CODE, DisplayUtils.dpToPx(180.0F), DisplayUtils.dpToPx(180.0F));
		} catch (com.google.zxing.WriterException e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			qrImageView.setImageBitmap(bitmap);
		} else {
			AppUtils.showToastSafe(this, "二维码生成失败");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("二维码");
		setContentView(R.layout.activity_scan_image);
		TextView nameTV = (TextView) findViewById(R.id.name);
		TextView worldTV = (TextView) findViewById(R.id.world);
		ImageView avatarIV = (ImageView) findViewById(R.id.head_img);
		qrImageView = (ImageView) findViewById(R.id.scan_image);

		String name = getIntent().getStringExtra("role_name");
		String interestName = getIntent().getStringExtra("role_interest_name");
		String avatarUrl = getIntent().getStringExtra("role_img");
		// Both ids default to 0 when the extras are missing.
		long roleId = getIntent().getLongExtra("role_id", 0);
		long interestId = getIntent().getLongExtra("role_interest_id", 0);
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(interestName)) {
			nameTV.setText(name);
			worldTV.setText("来自 “" + interestName + "”世界的人物");
			Glide.with(this).load(AppUtils.appendImageSizeDp(avatarUrl, 60.0F, 60.0F)).placeholder(R.drawable.default_me_avatar).centerCrop()
					.bitmapTransform(new Transformation[] { new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) this).getBitmapPool()) }).into(avatarIV);
			showQrCode(roleId, interestId);
		}
	}
}
