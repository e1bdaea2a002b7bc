/*
 * Shows the profile of a scanned role decoded from the JSON "data" extra and sets one action
 * button according to its friend type. The decoded record stays in scanInfo, and every button
 * listener is built with this activity. connectToWorld either runs a validate-create check or
 * creates a role in the target world, passing the world ids and name on to the callbacks;
 * sendFriendRequest posts a friend application; enterWorldWithRole selects a role, plays a stored
 * transition image or video or a video resource of this package, and finishes.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;

import com.velnetro.api.domain.RoleScanInfo;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsApplyCall;
import com.velnetro.api.request.FriendsApplyRequest;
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

public class ScanRoleInfoActivity extends NavigationBarActivity {

	private ImageView avatarIV;
	private TextView nicknameTV;
	private TextView signTV;
	private TextView hintTV;
	private TextView worldTV;
	private Button actionButton;
	/**
	 * Null until bindScanInfo parses the extra.
	 */
	RoleScanInfo scanInfo;

	final void showPurchaseDialog() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setHeader("提示");
		dialog.setTitle("加入新的世界需要通行证，马上购买，开启更多世界的奇妙之旅");
		dialog.addButton("稍后再说", new RoleCancelListener(this, dialog));
		dialog.addButton("去购买", new RoleBuyListener(this, dialog));
	}

	final void addRoleToWorld(long worldRoleId, long interestId, String interestName) {
		createRoleInWorld(worldRoleId, interestId, interestName);
	}

	/**
	 * 进入世界
	 */
	final void connectToWorld(final long worldRoleId, String pass, int validateType, final long interestId, final String interestName) {
		// A worldRoleId of 0 or validateType 1 runs the validate-create request behind a progress
		// indicator, and its callback receives worldRoleId, interestId and interestName; otherwise
		// the role is created directly.
		if (worldRoleId == 0 || validateType == 1) {
			showProgress();
			RolesValidateCreateRequest req = new RolesValidateCreateRequest(ColorfulApplication.getLoginToken());
			RoleValidateCallback oiListener = new RoleValidateCallback(this, this, worldRoleId, interestId, interestName);
			ScanRoleErrorCallback errorListener = new ScanRoleErrorCallback(this, this);
			executeRequest(new RolesValidateCreateWrapper(req, oiListener, errorListener));
		} else {
			addRoleToWorld(worldRoleId, interestId, interestName);
		}
	}

	/**
	 * 发送好友申请
	 */
	final void sendFriendRequest(long applyId, String message, long worldRoleId, boolean roleInCurrentInterest) {
		FriendsApplyRequest friendsApplyRequest = new FriendsApplyRequest(ColorfulApplication.getLoginToken());
		friendsApplyRequest.setApplyId(applyId);
		// The message gets a fixed prefix, so "Amy" is sent as "我是Amy".
		friendsApplyRequest.setMessage("我是" + message);
		// The world role id is the app's role id found with worldRoleId used as the interest id.
		friendsApplyRequest.setWorldRid(ColorfulApplication.findRoleIdByInterestId(worldRoleId));

		// Only the success callback receives roleInCurrentInterest.
		FriendApplyCallback logInListener = new FriendApplyCallback(this, this, roleInCurrentInterest);
		FriendApplyErrorCallback loginErrorListener = new FriendApplyErrorCallback(this, this);
		FriendsApplyCall wrapper = new FriendsApplyCall(friendsApplyRequest, logInListener, loginErrorListener);
		executeRequest(wrapper);
	}

	void enterWorldWithRole(UserRole role) {

		String localResPath = null;
		String switchAndroid = null;
		int switchType = 1;
		if (role.getInterest() != null) {
			switchType = role.getInterest().getAndroidSwitchType();
			switchAndroid = role.getInterest().getSwitchAndroid();
		}
		// A local path exists only for a value containing a slash: its last segment goes under the
		// image directory for type 1 or the video directory for type 2; switchType is 1 when the
		// role has no interest.
		if (!TextUtils.isEmpty(switchAndroid) && switchAndroid.contains("/")) {
			int index = switchAndroid.lastIndexOf("/");
			if (switchType == 1) {
				localResPath = StoragePaths.rolesChangeImageDir + switchAndroid.substring(index + 1);
			} else if (switchType == 2) {
				localResPath = StoragePaths.rolesChangeVideoDir + switchAndroid.substring(index + 1);
			}
			removeAllActivityExceptTopOne();
			// The role is selected before either transition starts; a missing file falls through
			// to the resource video below.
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
		// Plays a raw resource of this package by numeric id under request code 3.
		AppUtils.playVideoUri(this, Uri.parse("android.resource://" + getPackageName() + "/2131034113"), true, true, 3);
		finish();

	}

	AsyncTask<Object, Object, Object> loadTask;

	private void bindScanInfo(String scanInfoStr) {
		scanInfo = new Gson().fromJson(scanInfoStr, RoleScanInfo.class);
		nicknameTV.setText(scanInfo.getNickname());
		if (!TextUtils.isEmpty(scanInfo.getSignature())) {
			signTV.setText(scanInfo.getSignature());
		} else {
			signTV.setText("暂无签名");
		}
		worldTV.setText("来自 “" + scanInfo.getInterestName() + "” 世界的人物");
		// Sex 1 gives "他" and any other value "她"; it is used only in the type 4 hint.
		String mark = scanInfo.getSex() == 1 ? "他" : "她";
		Glide.with(this).load(AppUtils.appendImageSizeDp(scanInfo.getImgPath(), 60.0F, 60.0F)).placeholder(R.drawable.default_circle_head_image).centerCrop()
				.bitmapTransform(new Transformation[] { new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) this).getBitmapPool()) }).into(avatarIV);

		// Types 1 and 5 both read "加好友" and types 2 and 3 both read "发消息", but each uses its own
		// listener; type 4 also shows the hint, and any other value leaves the button text and
		// listener as laid out.
		switch (scanInfo.getFriendType()) {
		case 1:
			setActionButton("加好友", new RoleVerifyListener(this));
			break;
		case 2:
			setActionButton("发消息", new RoleChatListener(this));
			break;
		case 3:
			setActionButton("发消息", new RoleConversationListener(this));
			break;
		case 4:
			hintTV.setVisibility(View.VISIBLE);
			hintTV.setText("你必须加入 ”" + scanInfo.getInterestName() + "” 世界才能添加" + mark + "为你的好友，加入世界后自动发送好友申请");
			setActionButton("加入 ”" + scanInfo.getInterestName() + "“世界并加好友", new RoleInviteListener(this));
			break;
		case 5:
			setActionButton("加好友", new VerifyClickListener(this));
			break;
		}

	}

	/**
	 * Replaces both text and click listener, so the button carries one action at a time.
	 */
	private void setActionButton(String text, View.OnClickListener listener) {
		actionButton.setText(text);
		actionButton.setOnClickListener(listener);
	}

	/**
	 * The request's interest ids field is filled from roleId as a decimal string, while
	 * interestId, interestName and roleId itself go only to the success callback, together with a
	 * false flag and the avatar URL.
	 */
	private void createRoleInWorld(long roleId, final long interestId, final String interestName) {
		final long myRoleId=roleId;
		// Needs a current role, whose nickname, sex, image path and uid are copied into the
		// request.
		final String nickname = ColorfulApplication.getCurrentRole().getNickname();
		int sex = ColorfulApplication.getCurrentRole().getSex();
		String avatarUrl = ColorfulApplication.getCurrentRole().getImgPath();
		long uid = ColorfulApplication.getCurrentRole().getUid();
		RolesV2CreateRequest roleCreationRequest = new RolesV2CreateRequest(ColorfulApplication.getLoginToken());
		roleCreationRequest.setDeviceInfo(AppUtils.getRegisterInfo());
		roleCreationRequest.setInterestIds("" + roleId);
		roleCreationRequest.setNickname(nickname);
		roleCreationRequest.setSex(sex);
		roleCreationRequest.setImgPath(avatarUrl);
		roleCreationRequest.setUid(uid);
		RoleJoinCallback createSuccessListener = new RoleJoinCallback(this, this, false, avatarUrl, interestId, interestName, myRoleId);
		RoleNoopCallback roleCreationErrorListener = new RoleNoopCallback(this, this);
		RolesV2CreateWrapper wrapper = new RolesV2CreateWrapper(roleCreationRequest, createSuccessListener, roleCreationErrorListener);
		executeRequest(wrapper);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sacn_role_info);
		setNavigationTitle("详细资料");
		nicknameTV = (TextView) findViewById(R.id.name);
		worldTV = (TextView) findViewById(R.id.world);
		signTV = (TextView) findViewById(R.id.sign_result);
		avatarIV = (ImageView) findViewById(R.id.head_img);
		actionButton = (Button) findViewById(R.id.action);
		hintTV = (TextView) findViewById(R.id.hint);
		String roleInfoResultStr = getIntent().getStringExtra("data");
		// A missing or empty extra shows a toast and closes the screen before anything is parsed.
		if (TextUtils.isEmpty(roleInfoResultStr)) {
			AppUtils.showToastSafe(this, "数据加载失败");
			finish();
			return;
		}
		bindScanInfo(roleInfoResultStr);
	}
}
