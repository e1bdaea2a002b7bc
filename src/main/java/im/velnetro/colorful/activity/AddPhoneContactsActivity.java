package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.UserContacts;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsApplyCall;
import com.velnetro.api.request.FriendsApplyRequest;
import com.velnetro.api.request.RolesUpdatePublicRequest;
import com.velnetro.api.request.RolesUpdatePublicWrapper;
import com.velnetro.api.request.UsersContactsListRequest;
import com.velnetro.api.request.UsersContactsListWrapper;
import com.velnetro.api.request.UsersContactsUploadRequest;
import com.velnetro.api.request.UsersContactsUploadWrapper;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.LocalUserContacts;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.PhoneContact;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加手机联系人：上传通讯录，列出通讯录中已注册的用户并加为好友
 */
public class AddPhoneContactsActivity extends NavigationBarActivity {

	ListView contactList;
	EditText searchInput;
	View clearButton;
	View insertSearchView;

	List<LocalUserContacts> phoneContacts = new ArrayList<LocalUserContacts>();
	List<LocalUserContacts> contacts = new ArrayList<LocalUserContacts>();
	AddContactAdapter adapter;
	int selectedIndex = -1;

	private AsyncTask loadTask;

	private String getImei() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * 上传手机通讯录
	 */
	final void uploadPhoneContacts(List<PhoneContact> phoneContactList) {
		UsersContactsUploadRequest request = new UsersContactsUploadRequest(ColorfulApplication.getLoginToken());
		request.setImei(getImei());
		String mobiles = "";
		String names = "";
		if (phoneContactList != null) {
			for (PhoneContact contact : phoneContactList) {
				mobiles = mobiles + contact.getPhoneNum() + ",";
				names = names + contact.getName() + ",";
			}
		}
		request.setContactsNames(names);
		request.setMobiles(mobiles);
		executeRequest(new UsersContactsUploadWrapper(request, new UploadContactsCallback(this, this),
				new UploadContactsErrorCallback(this, this)), false);
	}

	/**
	 * 取通讯录中已注册的用户
	 */
	final void syncContacts() {
		UsersContactsListRequest request = new UsersContactsListRequest(ColorfulApplication.getLoginToken());
		request.setImei(getImei());
		executeRequest(new UsersContactsListWrapper(request, new LoadContactsCallback(this, this),
				new LoadContactsErrorCallback(this, this)), true);
	}

	final void requestAddFriend(UserContacts userContacts) {
		FriendsApplyRequest request = new FriendsApplyRequest(ColorfulApplication.getLoginToken());
		request.setApplyId(userContacts.getRid());
		request.setMessage("");
		executeRequest(new FriendsApplyCall(request, new AddFriendCallback(this, this, userContacts),
				new AddContactsErrorCallback2(this, this)), false);
	}

	/**
	 * 确认公开角色后，更新角色公开状态再加好友
	 */
	final void onContactConfirmed(UserRole userRole, LocalUserContacts userContacts, int position) {
		RolesUpdatePublicRequest request = new RolesUpdatePublicRequest(ColorfulApplication.getLoginToken());
		request.setRid(userRole.getId());
		request.setIsPublic(!userRole.getRolePublic());
		executeRequest(new RolesUpdatePublicWrapper(request, new RolePublicCallback(this, this, userRole, userContacts, position),
				new AddContactsErrorCallback(this, this)), false);
	}

	private void markWaiting() {
		if (selectedIndex >= 0 && selectedIndex < contacts.size()) {
			contacts.get(selectedIndex).isWait = true;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 100) {
			// 已发送好友验证
			markWaiting();
		} else if (requestCode == 101 && data != null && data.getIntExtra("type", 0) == 2) {
			markWaiting();
		}
	}

	@Override
	public void onBackPressed() {
		if (searchInput.getText().length() > 0) {
			searchInput.setText("");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_iv:
			searchInput.setText("");
			AppUtils.hideKeyboard(this);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_phone_contacts);
		setNavigationTitle("添加手机联系人");

		contactList = (ListView) findViewById(R.id.contact_list);
		adapter = new AddContactAdapter(this);
		contactList.setAdapter(adapter);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
		View emptyView = EmptyViewUtils.createEmptyViewWithAction(mLayoutInflater, R.drawable.page_null_icon_find,
				"通讯录中还没有朋友在这里", new OpenPhoneManagerClickListener(this), "邀请手机联系人");
		((ViewGroup) contactList.getParent()).addView(emptyView);
		contactList.setEmptyView(emptyView);

		clearButton = findViewById(R.id.clear_iv);
		clearButton.setOnClickListener(this);
		clearButton.setVisibility(View.GONE);
		insertSearchView = findViewById(R.id.insert_search_tv);
		searchInput = (EditText) findViewById(R.id.insert_search_at);
		searchInput.setCursorVisible(false);
		searchInput.setOnClickListener(new SearchViewClickListener(this));
		searchInput.addTextChangedListener(new ContactsSearchWatcher(this));

		if (CommonPrefs.getLong2("last_uid", -1) == ColorfulApplication.getLoginUserId()) {
			// 本账号已上传过通讯录
			syncContacts();
		} else {
			loadTask = new LoadContactsTask(this);
			AppUtils.executeAsyncTask(loadTask);
		}
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddPhoneContactsPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddPhoneContactsPage");
	}
}
