package im.velnetro.colorful.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.adapter.RoleAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.share.WeiboUser;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.dialog.CustomDialog;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建角色：昵称、性别、头像；世界已定时直接创建，否则去选择兴趣世界
 */
public class CreateRoleActivity extends NavigationBarActivity implements View.OnFocusChangeListener {

	/** 角色已创建，主页据此刷新 */
	public static boolean pendingCreate;

	static final String DEFAULT_AVATAR_MAN = "http://imgcache.example/images/common/default_avatar_man.png";
	static final String DEFAULT_AVATAR_WOMAN = "http://imgcache.example/images/common/default_avatar_woman.png";

	private static final int REQUEST_AVATAR = 1;
	private static final int REQUEST_INTEREST = 2;

	EditText nicknameEdit;
	ImageView nicknameClearImage;
	Button confirmButton;
	private ImageView avatarImage;
	private RadioGroup sexGroup;
	private ScrollView scrollView;

	/** 头像地址（网络），默认是按性别的默认头像 */
	String avatarPath = DEFAULT_AVATAR_MAN;
	/** 头像上传失败时使用的默认头像 */
	String defaultUserHeadPath = DEFAULT_AVATAR_MAN;
	/** 本地选择的头像，待上传 */
	private String localAvatarPath;

	long uid;
	String username;
	boolean firstRole;
	WeiboUser weiboUser;
	private long interestId;
	private String interestName;

	AsyncTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_role);
		setNavigationTitle("创建角色");

		Intent intent = getIntent();
		uid = intent.getLongExtra("extra_uid", 0L);
		username = intent.getStringExtra("extra_username");
		firstRole = intent.getBooleanExtra("extra_first_role", false);
		interestId = intent.getLongExtra("extra_interest_id", 0L);
		interestName = intent.getStringExtra("extra_interest_name");
		weiboUser = (WeiboUser) intent.getSerializableExtra("weibo_user");

		scrollView = (ScrollView) findViewById(R.id.createRoleScrollView);
		avatarImage = (ImageView) findViewById(R.id.createRoleAvatarImg);
		nicknameEdit = (EditText) findViewById(R.id.createRoleNicknameEdt);
		nicknameClearImage = (ImageView) findViewById(R.id.createRoleNicknameClearImg);
		sexGroup = (RadioGroup) findViewById(R.id.createRoleSexGroup);
		confirmButton = (Button) findViewById(R.id.createRoleConfirmBtn);
		View existingRolesView = findViewById(R.id.createRoleExistingTv);

		if (!TextUtils.isEmpty(interestName)) {
			setNavigationTitle("创建“" + interestName + "”角色");
		}
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		nicknameClearImage.setOnClickListener(this);
		nicknameClearImage.setVisibility(View.GONE);
		nicknameEdit.addTextChangedListener(new CreateRoleNameWatcher(this));
		nicknameEdit.setOnFocusChangeListener(this);
		sexGroup.setOnCheckedChangeListener(new GenderRadioListener(this));
		scrollView.setOnTouchListener(new CreateRoleTouchListener(this));

		List<UserRole> roles = ColorfulApplication.getUserRoles();
		if (!firstRole && roles != null && roles.size() > 0) {
			existingRolesView.setVisibility(View.VISIBLE);
			existingRolesView.setOnClickListener(this);
		} else {
			existingRolesView.setVisibility(View.GONE);
		}

		if (weiboUser != null) {
			if (!TextUtils.isEmpty(weiboUser.nickname)) {
				nicknameEdit.setText(weiboUser.nickname);
			}
			if ("f".equals(weiboUser.gender)) {
				avatarPath = DEFAULT_AVATAR_WOMAN;
				((RadioButton) findViewById(R.id.womanRdt)).setChecked(true);
			}
			if (!TextUtils.isEmpty(weiboUser.largeAvatarUrl)) {
				avatarPath = weiboUser.largeAvatarUrl;
			} else if (!TextUtils.isEmpty(weiboUser.avatarUrl)) {
				avatarPath = weiboUser.avatarUrl;
			}
		}
		loadAvatar(avatarPath, false);
	}

	private void loadAvatar(String path, boolean local) {
		Glide.with(this).load(local ? "file://" + path : AppUtils.appendImageSizeDp(path, 60.0F, 60.0F))
				.placeholder(R.drawable.default_avatar180).centerCrop()
				.bitmapTransform(new Transformation[]{new MaskTransformation(this, R.drawable.mask180)}).into(avatarImage);
	}

	private int checkedSex() {
		return sexGroup.getCheckedRadioButtonId() == R.id.womanRdt ? 2 : 1;
	}

	/**
	 * 填入已有角色的资料
	 */
	final void fillRoleInfo(UserRole role) {
		nicknameEdit.setText(role.getNickname());
		nicknameEdit.setSelection(nicknameEdit.getText().length());
		if (role.getSex() != null && role.getSex().intValue() == 2) {
			((RadioButton) findViewById(R.id.womanRdt)).setChecked(true);
		} else {
			((RadioButton) findViewById(R.id.manRdt)).setChecked(true);
		}
		localAvatarPath = null;
		avatarPath = role.getImgPath();
		loadAvatar(avatarPath, false);
	}

	private void showExistingRoles() {
		ArrayList<UserRole> roles = new ArrayList<UserRole>(ColorfulApplication.getUserRoles());
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitleText("选择已有角色");
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		// roles_list 是一个 ListView，放进对话框的内容区后是其中唯一的子项
		ListView listView = (ListView) ((ViewGroup) dialog.inflateCustomView(R.layout.roles_list)).getChildAt(0);
		listView.setAdapter(new RoleAdapter(this, roles));
		listView.setOnItemClickListener(new RoleItemClickListener(this, roles, dialog));
		dialog.show();
	}

	private void confirm() {
		AppUtils.hideKeyboard(this);
		String nickname = nicknameEdit.getText().toString();
		if (nickname.trim().equals("") || nickname.startsWith(" ") || nickname.endsWith(" ")) {
			AppUtils.showCenterToast(this, "昵称输入不规范");
			return;
		}
		if (nickname.length() > 10) {
			AppUtils.showCenterToast(this, "昵称输入过长");
			return;
		}
		int sex = checkedSex();
		defaultUserHeadPath = sex == 2 ? DEFAULT_AVATAR_WOMAN : DEFAULT_AVATAR_MAN;
		if (localAvatarPath != null) {
			showProgress();
			uploadDownloadWithAutoCancel(ImageUploader.upload(localAvatarPath,
					new AvatarUploadCallback(this, localAvatarPath, sex), 0, 5, 0));
		} else {
			createRole(null, sex, avatarPath);
		}
	}

	/**
	 * 创建角色；世界未定时先去选择兴趣世界
	 *
	 * @param filePath  本地头像（没有时为空）
	 * @param sex       性别 1 男 2 女
	 * @param avatarUrl 头像地址
	 */
	final void createRole(String filePath, int sex, String avatarUrl) {
		avatarPath = avatarUrl;
		String nickname = nicknameEdit.getText().toString();
		if (interestId == 0) {
			dismissProgress();
			Intent intent = new Intent(this, ChooseInterestActivity.class);
			intent.putExtra("extra_uid", uid);
			intent.putExtra("extra_first_role", firstRole);
			intent.putExtra("extra_username", username);
			intent.putExtra("extra_nickname", nickname);
			intent.putExtra("extra_sex", sex);
			intent.putExtra("extra_avatar_url", avatarUrl);
			intent.putExtra("extra_register_type", weiboUser == null ? 0 : 1);
			startActivityForResult(intent, REQUEST_INTEREST);
			return;
		}
		RolesV2CreateRequest request = new RolesV2CreateRequest(ColorfulApplication.getLoginToken());
		request.setDeviceInfo(AppUtils.getRegisterInfo());
		request.setInterestIds(String.valueOf(interestId));
		request.setNickname(nickname);
		request.setSex(sex);
		request.setImgPath(avatarUrl);
		request.setUid(uid);
		executeRequest(new RolesV2CreateWrapper(request, new CreateRoleCallback(this, this, false, avatarUrl),
				new CreateRoleCallback2(this, this)));
	}

	private void showQuitDialog() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle("确定放弃创建角色？");
		dialog.addButton("取消", new DialogDismissClickListener(this, dialog));
		dialog.addButton("确定", new DismissDialogClickListener(this, dialog));
	}

	@Override
	public void onNavigationLeftClick() {
		if (firstRole) {
			showQuitDialog();
		} else {
			super.onNavigationLeftClick();
		}
	}

	@Override
	public void onBackPressed() {
		onNavigationLeftClick();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollView.postDelayed(new ScrollToBottomTask(this, scrollView), 180L);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.createRoleConfirmBtn:
			confirm();
			return;
		case R.id.createRoleAvatarImg:
			AppUtils.pickCroppedImageWithRatio(this, 1, 1, REQUEST_AVATAR);
			return;
		case R.id.createRoleNicknameClearImg:
			nicknameEdit.getText().clear();
			return;
		case R.id.createRoleExistingTv:
			showExistingRoles();
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_AVATAR && data != null) {
			String path = data.getStringExtra("extra_single_image_path");
			if (!TextUtils.isEmpty(path)) {
				localAvatarPath = path;
				loadAvatar(path, true);
			}
		} else if (requestCode == REQUEST_INTEREST) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}
}
