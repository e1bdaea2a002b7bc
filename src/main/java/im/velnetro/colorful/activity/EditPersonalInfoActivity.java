package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.RolesUpdateInfoRequest;
import com.velnetro.api.request.RolesUpdateInfoWrapper;
import com.velnetro.api.request.RolesUpdatePublicRequest;
import com.velnetro.api.request.RolesUpdatePublicWrapper;

import im.velnetro.colorful.adapter.RoleAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.dialog.CustomDialog;
import im.velnetro.colorful.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色资料：头像、昵称、性别、签名、是否公开；可修改一个角色，或一组角色（extra_role_ids）
 */
public class EditPersonalInfoActivity extends NavigationBarActivity {

	private static final int REQUEST_AVATAR = 1;

	ImageView avatarView;
	TextView nameView;
	RadioButton manRadio;
	RadioButton womanRadio;
	TextView signatureView;
	private CheckBox privateSwitch;

	String title;
	long roleId;
	long[] roleIds;
	boolean otherPeople;
	private String nickname;
	private String signature;
	private String avatarUrl;
	private int sex;

	AsyncTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_personal_info);

		Intent intent = getIntent();
		title = intent.getStringExtra("extra_title");
		roleId = intent.getLongExtra("extra_role_id", 0L);
		roleIds = intent.getLongArrayExtra("extra_role_ids");
		otherPeople = intent.getBooleanExtra("extra_other_people", false);
		nickname = intent.getStringExtra("extra_name");
		signature = intent.getStringExtra("extra_signature");
		avatarUrl = intent.getStringExtra("extra_avatar_url");
		sex = intent.getIntExtra("extra_sex", 1);
		int level = intent.getIntExtra("extra_level", 0);
		setNavigationTitle(title != null ? title : "个人资料");

		avatarView = (ImageView) findViewById(R.id.editInfoAvatarImg);
		nameView = (TextView) findViewById(R.id.editInfoNameTv);
		manRadio = (RadioButton) findViewById(R.id.editInfoManRdt);
		womanRadio = (RadioButton) findViewById(R.id.editInfoWomanRdt);
		signatureView = (TextView) findViewById(R.id.editInfoSignatureTv);
		privateSwitch = (CheckBox) findViewById(R.id.editInfoPrivateCb);

		Glide.with(this).load(AppUtils.appendImageSizeDp(avatarUrl, 60.0F, 60.0F)).placeholder(R.drawable.default_avatar180)
				.centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(this, R.drawable.mask180)})
				.into(avatarView);
		nameView.setText(nickname);
		showSexRadio(sex);
		if (!TextUtils.isEmpty(signature)) {
			signatureView.setText(signature);
		} else {
			signatureView.setText(otherPeople ? "暂无签名" : "编辑签名");
		}
		((TextView) findViewById(R.id.editInfoLevelTv)).setText("Lv." + level);

		UserRole role = singleRole();
		if (otherPeople || role == null) {
			findViewById(R.id.editInfoPrivatePanel).setVisibility(View.GONE);
		} else {
			setPrivateSwitchState(AppUtils.booleanOrFalse(role.getRolePublic()));
			findViewById(R.id.editInfoPrivatePanel).setOnClickListener(this);
		}
		List<UserRole> roles = ColorfulApplication.getUserRoles();
		if (otherPeople || roles == null || roles.size() < 2) {
			findViewById(R.id.editInfoUseRoleTv).setVisibility(View.GONE);
		} else {
			findViewById(R.id.editInfoUseRoleTv).setOnClickListener(this);
		}
		if (otherPeople) {
			manRadio.setEnabled(false);
			womanRadio.setEnabled(false);
		} else {
			findViewById(R.id.editInfoAvatarPanel).setOnClickListener(this);
			findViewById(R.id.editInfoNamePanel).setOnClickListener(this);
			findViewById(R.id.editInfoSignaturePanel).setOnClickListener(this);
			manRadio.setOnClickListener(this);
			womanRadio.setOnClickListener(this);
		}
	}

	/**
	 * 只修改一个自己的角色时，返回这个角色
	 */
	private UserRole singleRole() {
		if (roleIds != null && roleIds.length > 0) {
			return null;
		}
		return ColorfulApplication.findRoleById(roleId);
	}

	private void showSexRadio(int sex) {
		if (sex == 2) {
			womanRadio.setChecked(true);
		} else {
			manRadio.setChecked(true);
		}
	}

	/**
	 * 性别修改失败，退回另一个性别（sex 为 0 时不是性别修改，不变）
	 */
	final void checkSexRadio(int sex) {
		if (sex == 1) {
			this.sex = 2;
			showSexRadio(2);
		} else if (sex == 2) {
			this.sex = 1;
			showSexRadio(1);
		}
	}

	private void changeSex(int newSex) {
		if (sex == newSex) {
			return;
		}
		sex = newSex;
		sendRoleUpdate(roleId, roleIds, null, null, null, newSex, null);
	}

	final void setPrivateSwitchState(boolean rolePublic) {
		privateSwitch.setChecked(!rolePublic);
	}

	/**
	 * 提交角色资料的修改，为空（性别为 0）的项不改
	 */
	final void sendRoleUpdate(long roleId, long[] roleIds, String imgPath, String localPath, String name, int sex,
			String signature) {
		RolesUpdateInfoRequest request = new RolesUpdateInfoRequest(ColorfulApplication.getLoginToken());
		if (roleIds != null && roleIds.length > 0) {
			StringBuilder ids = new StringBuilder();
			for (long id : roleIds) {
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(id);
			}
			request.setRoleId(ids.toString());
		} else {
			request.setRoleId(String.valueOf(roleId));
		}
		if (imgPath != null) {
			request.setImgPath(imgPath);
		}
		if (name != null) {
			request.setNickname(name);
		}
		if (sex != 0) {
			request.setSex(sex);
		}
		if (signature != null) {
			if (signature.isEmpty()) {
				request.setIsClearSignature(true);
			} else {
				request.setSignature(signature);
			}
		}
		executeRequest(new RolesUpdateInfoWrapper(request, new PersonalInfoUpdateCallback(this, this, false, roleIds, name,
				sex, imgPath, signature, roleId, localPath), new PersonalRoleErrorCallback(this, this, imgPath, name, sex)));
	}

	/**
	 * 更新本地保存的角色（在后台线程调用）
	 */
	final void updateRoleLocal(long id, String name, int sex, String avatarUrl, String signature) {
		UserRole role = ColorfulApplication.findRoleById(id);
		if (role == null) {
			return;
		}
		if (name != null) {
			role.setNickname(name);
		}
		if (sex != 0) {
			role.setSex(sex);
		}
		if (avatarUrl != null) {
			role.setImgPath(avatarUrl);
		}
		if (signature != null) {
			role.setSignature(signature);
		}
		UserRoleManager.updateUserRole2(role);
	}

	private void switchRolePublic() {
		UserRole role = singleRole();
		if (role == null) {
			return;
		}
		RolesUpdatePublicRequest request = new RolesUpdatePublicRequest(ColorfulApplication.getLoginToken());
		request.setRid(role.getId());
		request.setIsPublic(!AppUtils.booleanOrFalse(role.getRolePublic()));
		executeRequest(new RolesUpdatePublicWrapper(request, new PersonalRolePublicCallback(this, this, role),
				new PersonalInfoErrorCallback(this, this)), false);
	}

	private void showNicknameDialog() {
		InputDialog dialog = new InputDialog(this);
		dialog.setTitle("昵称");
		dialog.setHint("输入昵称");
		dialog.setInput(nameView.getText().toString());
		dialog.setConfirmListener(new EditNicknameConfirmListener(this, dialog, nameView.getText().toString()));
		dialog.setCancelListener(new EditNicknameCancelListener(this, dialog));
		dialog.show();
	}

	private void showSignatureDialog() {
		InputDialog dialog = new InputDialog(this);
		dialog.setTitle("签名");
		dialog.setHint("输入签名");
		String current = signatureView.getText().toString();
		if (!"编辑签名".equals(current) && !"暂无签名".equals(current)) {
			dialog.setInput(current);
		}
		dialog.setConfirmListener(new EditSignatureConfirmListener(this, dialog));
		dialog.setCancelListener(new PersonalCancelListener(this, dialog));
		dialog.show();
	}

	private void showRolesDialog() {
		ArrayList<UserRole> roles = new ArrayList<UserRole>();
		for (UserRole role : ColorfulApplication.getUserRoles()) {
			if (role.getId().longValue() != roleId) {
				roles.add(role);
			}
		}
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitleText("使用其他角色的资料");
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		// roles_list 是一个 ListView，放进对话框的内容区后是其中唯一的子项
		ListView listView = (ListView) ((ViewGroup) dialog.inflateCustomView(R.layout.roles_list)).getChildAt(0);
		listView.setAdapter(new RoleAdapter(this, roles));
		listView.setOnItemClickListener(new PersonalRoleItemClickListener(this, roles, dialog));
		dialog.show();
	}

	private void uploadAvatar(String path) {
		showProgress();
		uploadDownloadWithAutoCancel(ImageUploader.upload(path, new PersonalAvatarUploadCallback(this, path), 0, 5, 0));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editInfoAvatarPanel:
			AppUtils.pickCroppedImageWithRatio(this, 1, 1, REQUEST_AVATAR);
			return;
		case R.id.editInfoNamePanel:
			showNicknameDialog();
			return;
		case R.id.editInfoSignaturePanel:
			showSignatureDialog();
			return;
		case R.id.editInfoManRdt:
			changeSex(1);
			return;
		case R.id.editInfoWomanRdt:
			changeSex(2);
			return;
		case R.id.editInfoPrivatePanel:
			switchRolePublic();
			return;
		case R.id.editInfoUseRoleTv:
			showRolesDialog();
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && data != null) {
			String path = data.getStringExtra("extra_single_image_path");
			if (!TextUtils.isEmpty(path)) {
				uploadAvatar(path);
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (task != null) {
			task.cancel(true);
		}
		super.onDestroy();
	}
}
