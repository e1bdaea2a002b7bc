/*
 * Lists the logged-in user's roles in groups, where roles with the same nickname, image path and
 * sex share one group. onCreate creates roleGroups, gives that list to RoleManageAdapter, fills it
 * from the roles held by the application and then sends a validate-create request whose callbacks
 * receive this activity. It also offers a helper that opens the interest chooser under request
 * code 1, whose RESULT_OK closes this screen with RESULT_OK, and one that shows a pass purchase
 * dialog; request code 2 regroups the roles.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.RolesValidateCreateRequest;
import com.velnetro.api.request.RolesValidateCreateWrapper;

import im.velnetro.colorful.activity.register.ChooseInterestActivity;
import im.velnetro.colorful.adapter.RoleManageAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleManageActivity extends NavigationBarActivity {

	/**
	 * 角色组
	 */
	private List<List<UserRole>> roleGroups;

	/**
	 * 角色表
	 */
	private List<UserRole> roles;

	/**
	 * Shows roleGroups; it gets that same list object in onCreate, and groupRoles only clears and
	 * refills it, so notifyDataSetChanged is enough to refresh the list.
	 */
	private RoleManageAdapter adapter;

	Boolean hasRequested = null;

	final void launchInterestChooser() {
		Intent intent = new Intent(this, ChooseInterestActivity.class);
		intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
		intent.putExtra("extra_first_role", false);
		intent.putExtra("extra_username", CommonPrefs.getString2("login_username", ""));
		// Request code 1 is matched in onActivityResult; the username extra is an empty string
		// when none is saved.
		startActivityForResult(intent, 1);
	}

	/**
	 * Builds groups keyed by nickname, image path and sex, appending each new group to roleGroups
	 * when its first role is met, so groups keep the order in which they first appear.
	 */
	private void groupRoles(List<UserRole> roles, String nickname, int sex, String imgPath) {
		if (roles == null) {
			roles = ColorfulApplication.getUserRoles();
		}
		boolean isNew = false;
		if (this.roles == null) {
			this.roles = new ArrayList<UserRole>();
			isNew = true;
		}
		// With neither an argument nor application roles, nothing is regrouped and the adapter is
		// not notified.
		if (roles != null) {
			roleGroups.clear();
			Map<String, List<UserRole>> roleGroupMap = new HashMap<String, List<UserRole>>();
			for (int i = 0; i < roles.size(); i++) {
				UserRole role = roles.get(i);
				// The three fields are joined with no separator; for nickname "Amy", image path
				// "a.png" and sex 2 the key is "Amya.png2".
				String key = role.getNickname() + role.getImgPath() + role.getSex();
				if (roleGroupMap.containsKey(key)) {
					roleGroupMap.get(key).add(role);
				} else {
					List<UserRole> treeMap = new ArrayList<UserRole>();
					treeMap.add(role);
					roleGroupMap.put(key, treeMap);
					roleGroups.add(treeMap);
				}
			}
			// The flat roles list is filled only on the first call, in grouped order; later calls
			// regroup but leave it unchanged.
			if (isNew) {
				for (List<UserRole> sections : roleGroups) {
					for (UserRole role : sections) {
						this.roles.add(role);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	private void loadRoles(boolean showRefreshAnim) {
		RolesValidateCreateRequest req = new RolesValidateCreateRequest(ColorfulApplication.getLoginToken());
		RoleCreateCheckCallback oiListener = new RoleCreateCheckCallback(this, this, showRefreshAnim);
		RoleManageErrorCallback rcErrorListener = new RoleManageErrorCallback(this, this, showRefreshAnim);
		// The showRefreshAnim flag goes to both callbacks and to executeRequest.
		executeRequest(new RolesValidateCreateWrapper(req, oiListener, rcErrorListener), showRefreshAnim);
	}

	final void showPassPurchaseDialog() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setHeader("提示");
		dialog.setTitle("加入新的世界需要通行证，马上购买，开启更多世界的奇妙之旅");
		dialog.addButton("取消", new RoleManageCancelListener(this, dialog));
		dialog.addButton("去购买", new RoleManageBuyListener(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// 用户选择了兴趣
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}

			break;
		case 2:
			if (resultCode == RESULT_OK) {
				groupRoles(roles, null, 0, null);
			}
			else if (resultCode == 2) {
				// Result code 2 expects a data Intent; sex defaults to 1 when the extra is
				// missing.
				String nickname = data.getStringExtra("extra_name");
				int sex = data.getIntExtra("extra_sex", 1);
				String imgPath = data.getStringExtra("extra_avatar_url");
				groupRoles(roles, nickname, sex, imgPath);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_role_manage);
		setNavigationTitle("角色管理");

		String nickname = getIntent().getStringExtra("extra_nickname");
		int sex = getIntent().getIntExtra("extra_sex", 1);
		String imgPath = getIntent().getStringExtra("extra_avatar_url");
		ListView listView = (ListView) findViewById(R.id.listView);
		roleGroups = new ArrayList<List<UserRole>>();
		adapter = new RoleManageAdapter(RoleManageActivity.this, roleGroups);
		listView.setAdapter(adapter);
		// roleGroups and adapter must exist first because groupRoles clears the one and notifies
		// the other; null makes it read the application's roles before the server request.
		groupRoles(null, nickname, sex, imgPath);
		loadRoles(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics page opened in onResume under the same name.
		MobclickAgent.onPageEnd("RoleManagerPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RoleManagerPage");
	}
}
