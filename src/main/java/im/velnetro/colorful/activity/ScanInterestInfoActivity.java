/*
 * Shows an interest world decoded from the JSON "data" extra and offers to join or enter it.
 * bindInterestView chooses the button by whether the app already holds a role for that interest
 * id, handing the interest to the join or enter listener class. openInterest either sends a
 * validate-create request first or goes straight to creating a role in the interest from the
 * current role's nickname, sex, avatar and uid. enterWorldWithRole selects a role, plays a stored
 * transition image or video when it exists locally or a video resource of this package otherwise,
 * and finishes this screen.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;
import com.velnetro.api.request.RolesValidateCreateRequest;
import com.velnetro.api.request.RolesValidateCreateWrapper;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;

public class ScanInterestInfoActivity extends NavigationBarActivity {

	private ImageView avatarIV;
	private TextView nameTV;
	private TextView introduceTV;
	private Button actionButton;

	final void showPurchaseDialog() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setHeader("提示");
		dialog.setTitle("加入新的世界需要通行证，马上购买，开启更多世界的奇妙之旅");
		dialog.addButton("稍后再说", new InterestCancelListener(this, dialog));
		dialog.addButton("去购买", new InterestBuyListener(this, dialog));
	}

	/**
	 * Creates a role in the given interest without any prior check.
	 */
	void enterInterest(long interestId) {
		createInterestRole(interestId);
	}

	/**
	 * 打开兴趣世界
	 */
	final void openInterest(long interestId, String pass, int validateType) {
		// An interest id of 0 or validateType 1 sends the validate-create request, with a progress
		// indicator shown first; any other pair creates the role at once.
		if (interestId == 0 || validateType == 1) {
			showProgress();
			RolesValidateCreateRequest req = new RolesValidateCreateRequest(ColorfulApplication.getLoginToken());
			InterestCheckCallback oiListener = new InterestCheckCallback(this, this, interestId);
			InterestErrorCallback errorListener = new InterestErrorCallback(this, this);
			executeRequest(new RolesValidateCreateWrapper(req, oiListener, errorListener));
		} else {
			enterInterest(interestId);
		}
	}

	void enterWorldWithRole(UserRole role) {
		String localResPath = null;
		String switchAndroid = null;
		int switchType = 1;
		if (role.getInterest() != null) {
			switchType = role.getInterest().getAndroidSwitchType();
			switchAndroid = role.getInterest().getSwitchAndroid();
		}
		// Only a value containing a slash yields a local path: its last segment goes under the
		// image directory for type 1 or the video directory for type 2, so "x/w3.mp4" with type 2
		// becomes rolesChangeVideoDir plus "w3.mp4"; other types keep the path null.
		if (!TextUtils.isEmpty(switchAndroid) && switchAndroid.contains("/")) {
			int index = switchAndroid.lastIndexOf("/");
			if (switchType == 1) {
				localResPath = StoragePaths.rolesChangeImageDir + switchAndroid.substring(index + 1);
			} else if (switchType == 2) {
				localResPath = StoragePaths.rolesChangeVideoDir + switchAndroid.substring(index + 1);
			}
			// Other activities are removed here even when the stored file turns out to be missing.
			removeAllActivityExceptTopOne();
			if (localResPath != null && (new File(localResPath).exists())) {
				ColorfulApplication.selectRole(role, true);
				if (switchType == 1) {
					Intent intent = new Intent(this, TransitionImageActivity.class);
					intent.putExtra("extra_image_path", localResPath);
					startActivityForResult(intent, 3);
					finish();
				} else {
					AppUtils.playLocalVideoForResult(this, localResPath, true, true, 3);
					finish();
				}
				return;
			}
		}
		ColorfulApplication.selectRole(role, true);
		// Used when no local file exists: a raw resource of this package addressed by numeric id,
		// started under request code 3.
		AppUtils.playVideoUri(this, Uri.parse("android.resource://" + getPackageName() + "/2131034113"), true, true, 3);
		finish();

	}

	AsyncTask<Object, Object, Object> loadTask;

	private void bindInterestView(String interestJsonStr) {
		// The extra must be valid Interest JSON; Gson throws on malformed input.
		Interest interest = new Gson().fromJson(interestJsonStr, Interest.class);
		Glide.with(this).load(AppUtils.appendImageSizeDp(interest.getRecommendPic(), 60.0F, 60.0F)).placeholder(R.drawable.default_me_avatar).centerCrop()
				.bitmapTransform(new Transformation[] { new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) this).getBitmapPool()) }).into(avatarIV);
		nameTV.setText(interest.getInterestName());
		if (TextUtils.isEmpty(interest.getInterestDesc())) {
			introduceTV.setText("暂无介绍");
		} else {
			introduceTV.setText(interest.getInterestDesc());
		}
		// A role id of 0 for this interest leads to the join button; any other value leads to the
		// enter button.
		if (ColorfulApplication.findRoleIdByInterestId(interest.getInterestId()) == 0) {
			actionButton.setText("加入");
			actionButton.setOnClickListener(new InterestJoinListener(this, interest));
		} else {
			actionButton.setText("进入世界");
			actionButton.setOnClickListener(new InterestEnterListener(this, interest));
		}

	}

	private void createInterestRole(long interestId) {
		// Needs a current role, since its nickname, sex, image path and uid are copied into the
		// request.
		final String nickname = ColorfulApplication.getCurrentRole().getNickname();
		int sex = ColorfulApplication.getCurrentRole().getSex();
		String avatarUrl = ColorfulApplication.getCurrentRole().getImgPath();
		long uid = ColorfulApplication.getCurrentRole().getUid();
		RolesV2CreateRequest roleCreationRequest = new RolesV2CreateRequest(ColorfulApplication.getLoginToken());
		roleCreationRequest.setDeviceInfo(AppUtils.getRegisterInfo());
		// The id is sent as a decimal string, so 42 becomes "42".
		roleCreationRequest.setInterestIds("" + interestId);
		roleCreationRequest.setNickname(nickname);
		roleCreationRequest.setSex(sex);
		roleCreationRequest.setImgPath(avatarUrl);
		roleCreationRequest.setUid(uid);
		InterestCreateCallback loginSuccessListener = new InterestCreateCallback(this, this, false, avatarUrl);
		InterestNoopCallback errorListener = new InterestNoopCallback(this, this);
		RolesV2CreateWrapper wrapper = new RolesV2CreateWrapper(roleCreationRequest, loginSuccessListener, errorListener);
		executeRequest(wrapper);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("详细资料");
		setContentView(R.layout.activity_scan_interest_info);
		avatarIV = (ImageView) findViewById(R.id.head_img);
		nameTV = (TextView) findViewById(R.id.name);
		introduceTV = (TextView) findViewById(R.id.real_introduce);
		actionButton = (Button) findViewById(R.id.action);
		String interestJsonStr = getIntent().getStringExtra("data");
		// A missing or empty extra shows a toast and closes the screen before anything is parsed.
		if (TextUtils.isEmpty(interestJsonStr)) {
			AppUtils.showToastSafe(this, "数据加载失败");
			finish();
			return;
		}
		bindInterestView(interestJsonStr);
	}
}
