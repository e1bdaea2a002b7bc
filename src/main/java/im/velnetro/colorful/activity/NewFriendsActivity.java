/*
 * Shows stored friend requests from ApplyFriendManager in a list. Each onResume marks all requests
 * read and reloads them on an AsyncTask that holds this activity; the task is cancelled in
 * onDestroy. A row is recorded through setPosition. An OK result for request code 101 sets that
 * row's status to 3 and runs DeleteApplyFriendTask.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import im.velnetro.colorful.adapter.NewFriendListAdapter;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 同意申请添加好友的 activity
 */
public class NewFriendsActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	private ListView listView;

	List<ApplyFriend> applyFriends = new ArrayList<ApplyFriend>();
	List<ApplyFriend> friends;
	NewFriendListAdapter adapter;

	private void loadApplyFriends() {
		// Requests are marked read before loading. Because this runs on every resume, returning
		// from another screen refreshes the list.
		ApplyFriendManager.getInstance().markAllApplyFriendsRead();
		// task holds only the latest load; an earlier load still running is not cancelled here.
		task = new LoadApplyFriendsTask(this);
		AppUtils.executeAsyncTask(task);
	}

	private void setListeners() {
		listView.setOnItemClickListener(this);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv);
		View empty = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find,  "暂时还没有新的朋友");
		((ViewGroup) listView.getParent()).addView(empty);
		listView.setEmptyView(empty);

		adapter = new NewFriendListAdapter(this, 0, applyFriends);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new ApplyFriendLongClickListener(this));
	}

	/**
	 * Row index checked when request code 101 returns; set through setPosition.
	 */
	int position;
	private AsyncTask task;

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 101 && applyFriends != null) {
				// Skips a position beyond the current list, e.g. position 3 with only 2 entries is
				// ignored.
				if (position < applyFriends.size()) {
					applyFriends.get(position).setStatus(3);
					adapter.notifyDataSetChanged();
					AppUtils.executeAsyncTask(new DeleteApplyFriendTask(this));
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contact_newfriends);

		setNavigationRightText("添加朋友");
		setNavigationTitle(getString(R.string.new_friends));

		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		if (task != null) task.cancel(true);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the profile for the rid of the clicked row, as given by the list's adapter.
		AppUtils.openPersonalPage(this, ((ApplyFriend) parent.getAdapter().getItem(position)).getRid());
	}

	@Override
	public void onNavigationRightClick() {
		startActivity(new Intent(this, InsertFriendActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadApplyFriends();
	}
}
