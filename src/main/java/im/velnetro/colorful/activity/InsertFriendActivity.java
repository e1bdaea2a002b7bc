/*
 * Offers several ways to add friends: a nickname search, radar, phone-contact matching and
 * invitations. searchFriends sends a paged nickname search whose callbacks are built with this
 * activity, and friendsList shows results through adapter. Opening phone contacts requires the
 * current role to be public. If it is not, a dialog offers to make it public first through
 * updateRolePublic. The "new_friend" flag from the launching intent is what putNewFriendResult
 * returns to the caller.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.RolesNicknameSearchRequest;
import com.velnetro.api.request.RolesNicknameSearchTask;
import com.velnetro.api.request.RolesUpdatePublicRequest;
import com.velnetro.api.request.RolesUpdatePublicWrapper;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友Activity
 * 
 */
public class InsertFriendActivity extends NavigationBarActivity {
	private final String TAG = "InsertFriendActivity";
	private View leidaAddFriendView;
	private ListView friendsList;
	/**
	 * The last keyword sent; while the result list is visible, the same keyword is not searched
	 * again.
	 */
	private String lastKeyword = "";
	private boolean newFriend;

	View clearIconView;
	List<UserRole> results = new ArrayList<UserRole>();
	View listView;
	Handler handler = new Handler();
	View clearButtonView;
	TextView searchResultView;
	String searchKeyword;
	View insertSearchView;

	BaseAdapter adapter = new InsertFriendAdapter(this);
	boolean flagK = true;
	boolean flagL = false;
	AutoCompleteTextView searchInput;

	/**
	 * Clears newFriend and stores it as the result before leaving, so the caller then sees no new
	 * friend unless the result is set again.
	 */
	final void openPhoneContacts() {
		newFriend = false;
		putNewFriendResult();
		startActivity(new Intent(this, AddPhoneContactsActivity.class));
	}

	/**
	 * Sends the opposite of the role's current public flag, so a private role becomes public.
	 * RolePublicUpdateCallback receives the role so it can act on the answer.
	 */
	void updateRolePublic(UserRole userRole) {
		RolesUpdatePublicRequest request = new RolesUpdatePublicRequest(ColorfulApplication.getLoginToken());
		request.setRid(userRole.getId());
		request.setIsPublic(!userRole.getRolePublic());
		executeRequest(new RolesUpdatePublicWrapper(request, new RolePublicUpdateCallback(this, this, userRole),
				new SearchErrorCallback(this, this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insert_friend);
		setNavigationTitle(getString(R.string.add_friend));

		leidaAddFriendView = findViewById(R.id.leida_add_friend);
		newFriend = getIntent().getBooleanExtra("new_friend", false);
		leidaAddFriendView.setOnClickListener(this);

		clearIconView = findViewById(R.id.clear_iv);
		clearIconView.setOnClickListener(this);

		insertSearchView = findViewById(R.id.insert_search_tv);
		searchResultView = (TextView) findViewById(R.id.search_result_tv);
		searchResultView.setOnClickListener(this);

		listView = findViewById(R.id.list_v);

		clearButtonView = findViewById(R.id.next_view);

		friendsList = (ListView) findViewById(R.id.friends_list);
		friendsList.setOnItemClickListener(new InsertFriendItemClickListener(this));
		searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
		searchInput.setOnClickListener(new SearchOpenClickListener(this));
		findViewById(R.id.add_phone_contacts).setOnClickListener(this);
		findViewById(R.id.contacts_invite_v).setOnClickListener(this);
		findViewById(R.id.phone_invite_v).setOnClickListener(this);

		searchInput.addTextChangedListener(new SearchTextWatcher2(this));

		friendsList.setAdapter(adapter);
	}

	/**
	 * Only sets the result; the activity keeps running.
	 */
	private void putNewFriendResult() {
		Intent intent = new Intent();
		intent.putExtra("new_friend", newFriend);
		setResult(RESULT_OK, intent);
	}

	public void searchFriends(String keyword) {
		// Example: typing "a" twice while the list is open sends one request, but if the list was
		// hidden "a" is sent again. keyword must not be null.
		if (keyword.equals(lastKeyword) && listView.getVisibility() == View.VISIBLE) {
			return;
		}
		lastKeyword = keyword;
		RolesNicknameSearchRequest request = new RolesNicknameSearchRequest(ColorfulApplication.getLoginToken());
		// First page of up to 60 roles, limited to the current role's interest.
		request.setPageSize(60);
		request.setPageNo(0);
		request.setNickname(keyword);
		request.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
		executeRequest(new RolesNicknameSearchTask(request, new NicknameSearchCallback(this, this),
				new NicknameSearchErrorCallback(this, this)));
	}

	@Override
	public void onBackPressed() {
		// clearButtonView is GONE while search results show. In that case back restores the start
		// panel and empties the input instead of closing.
		if (clearButtonView.getVisibility() == View.GONE) {
			clearButtonView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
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
				break;
			case R.id.leida_add_friend:
				startActivity(new Intent(this, LeidaActivity.class));
				break;
			case R.id.add_phone_contacts:
				// With no current role nothing happens. A public role opens phone contacts
				// directly and returns before the break.
				UserRole userRole = ColorfulApplication.getCurrentRole();
				if (userRole != null) {
					if (userRole.getRolePublic()) {
						openPhoneContacts();
						return;
					}
					TextButtonsDialog addFriendsAlertDialog = new TextButtonsDialog().show(this);
					addFriendsAlertDialog.setTitle(getString(R.string.add_friends_alert));
					addFriendsAlertDialog.addButton(getString(R.string.cancel), new InsertFriendDialogDismissListener(this
						,addFriendsAlertDialog));
					addFriendsAlertDialog.addButton(getString(R.string.open_role), new RoleConfirmClickListener(this
						,addFriendsAlertDialog,userRole));
				}
				break;
			case R.id.contacts_invite_v:
				startActivity(new Intent(this, PhoneManagerActivity.class));
				break;
			case R.id.phone_invite_v:
				startActivity(new Intent(this, PhoneInviteActivity.class));
				break;

			// Only ids not handled above reach the base class.
			default:
				super.onClick(v);
				break;
		}
	}

}
