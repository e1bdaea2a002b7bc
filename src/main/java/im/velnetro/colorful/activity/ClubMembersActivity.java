/*
 * Shows one club's members in a paged list and lets a club of type 1 invite contacts or remove
 * members. onCreate reads the club type and id from the launching intent and starts a first query
 * of up to 150 members. Scrolling to the bottom asks for the next page with nextCursor and page.
 * Query and removal results go to callback classes that are built with this activity, while the
 * members list backs both the adapter and the data sent to the invite screen. The search field
 * swaps between a label and an editable box, and its text changes go to ClubMembersSearchWatcher.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.request.ClubsMembersQueryCall;
import com.velnetro.api.request.ClubsMembersQueryRequest;
import com.velnetro.api.request.ClubsMembersRemoveCall;
import com.velnetro.api.request.ClubsMembersRemoveRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;

/**
 * 俱乐部成员列表
 * 
 */
public class ClubMembersActivity extends NavigationBarActivity implements
    AbsListView.OnScrollListener {

	private final String tag = "ClubMembersActivity";

	/**
	 * 成员列表
	 */
	private ListView memberList;

	/**
	 * 用户模糊查询
	 */
	AutoCompleteTextView searchEdit;
	
	TextView searchLabel;
	/**
	 * 清空文本
	 */
	ImageView clearButton;

	/**
	 * 俱乐部id
	 */
	private long clubId;

	/**
	 * 当前俱乐部成员列表
	 */
	ArrayList<ClubMember> members = new ArrayList<ClubMember>();

	ArrayList<ClubMember> pendingMembers = new ArrayList<ClubMember>();

	/**
	 * 俱乐部类型
	 */
	int clubType = 4;

	/**
	 * 是否还有元素
	 */
	boolean hasMore = true;

	/**
	 * 是否正在加载成员
	 */
	boolean loading = false;

	/**
	 * 一页加载数量
	 */
	int pageSize = 20;

	/**
	 * 下一次查询的起始时间戳
	 */
	long nextCursor = 0;

	/**
	 * 下一次分页页码
	 */
	int page = 1;

	/**
	 * 列表适配器
	 */
	BaseAdapter adapter = new ClubMembersAdapter(this);

	/**
	 * Stores the loaded member count as the RESULT_OK result under "members". It only sets the
	 * result; the activity still has to be finished by its caller.
	 */
	final void finishWithCount() {
		Intent intent = new Intent();
		intent.putExtra("members", members.size());
		setResult(RESULT_OK, intent);
	}

	/**
	 * 加载俱乐部成员
	 * 
	 * @param cursor
	 *            时间戳,用于分页
	 * @param memberName
	 *            成员名,用于用户名搜索
	 * @param page
	 *            页码,用于分页
	 * @param count
	 *            一页加载多少条
	 */
	final void loadMembers(long cursor, String memberName, Integer page,
			int count) {
		ClubsMembersQueryRequest request = new ClubsMembersQueryRequest(
				ColorfulApplication.getLoginToken());

		request.setCid(clubId);
		request.setNumber(count);
		request.setQueryTimestamp(cursor);
		request.setRoleNickname(memberName);
		request.setClubRole(page);

		// The success and error callbacks are both given this activity, so whatever they do with
		// the result acts on this activity's state.
		executeRequest(new ClubsMembersQueryCall(request,
				new ClubMembersCallback(this, this),
				new ClubMembersErrorCallback(this, this)));

	}

	/**
	 * 踢人操作
	 * 
	 * @param member
	 *            待踢人
	 */
	final void kickMember(ClubMember member) {
		ClubsMembersRemoveRequest request = new ClubsMembersRemoveRequest(
				ColorfulApplication.getLoginToken());
		request.setCid(clubId);
		// The server is told which member to remove by the member's role id, not by the member
		// record.
		request.setRemoveRid(member.getRole().getId());

		executeRequest(new ClubsMembersRemoveCall(request,
				new ClubMemberRemoveCallback(this, this, member),
				new KickFailedCallback(this, this)));
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_club_members);

		setNavigationTitle("成员");

		searchEdit = (AutoCompleteTextView) findViewById(R.id.club_search_at);
		searchLabel = (TextView) findViewById(R.id.club_search_tv);
		clearButton = (ImageView) findViewById(R.id.clear_iv);

		searchEdit.setOnClickListener(this);
		searchLabel.setOnClickListener(this);
		searchEdit.addTextChangedListener(new ClubMembersSearchWatcher(this));

		clearButton.setOnClickListener(this);

		memberList = (ListView) findViewById(R.id.club_members_list);

		memberList.setAdapter(adapter);

		memberList.setOnScrollListener(this);

		// Missing extras give 0, which replaces the field's initial 4, so only an intent that
		// carries clubtype 1 enables the invite button and item clicks.
		clubType = getIntent().getIntExtra("clubtype", 0);

		if (clubType == 1) {
			setNavigationRightText("邀请");
			memberList.setOnItemClickListener(new ClubMembersItemClickListener(this));
		}

		// Without an "apiCid" extra, the club id stays 0 and every query and removal is sent for
		// club 0.
		clubId = getIntent().getLongExtra("apiCid", 0);

		// The first load uses cursor 0, no name filter, a null page and 150 rows, which is larger
		// than the 20 used for later pages.
		loadMembers(0, "", null, 150);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		
		// Tapping either the box or the label that covers it switches to editing: the clear button
		// appears, the label hides and the cursor shows.
		case R.id.club_search_at:
		case R.id.club_search_tv:
			//点击模拟编辑框，显示编辑框，隐藏模拟编辑框
			clearButton.setVisibility(View.VISIBLE);
			searchLabel.setVisibility(View.GONE);
			searchEdit.setCursorVisible(true);
			break;
		case R.id.clear_iv:
			//清除编辑框文字
			searchEdit.setText("");
			break;
		// Each kick button carries its ClubMember as the view tag; a button without a tag is
		// ignored.
		case R.id.kick_tv:
			ClubMember member = (ClubMember) v.getTag();

			if (member == null) {
				break;
			}

			// A confirmation dialog opens only when the club type is 1 and the member's club role
			// is 2 or 3; every other combination does nothing.
			switch (clubType) {
			case 1:
				switch (member.getClubRole()) {
				case 2:
				case 3:
					TextButtonsDialog textButtonsDialog = new TextButtonsDialog()
							.show(this);
					textButtonsDialog.setTitle("确定将" + member.getRole().getNickname()+"移出俱乐部？");
					textButtonsDialog.addButton("取消", new ClubMembersDismissListener(this, textButtonsDialog));
					textButtonsDialog.addButton("确定", new ClubMemberKickListener(this, member, textButtonsDialog));
					break;
				}
				break;
			}
			break;
		}
	}

	@Override
	public void onNavigationRightClick() {
		// Opens the contact picker with from 5 and the club id, and passes the role ids of all
		// loaded members under "club_id".
		Intent intent = new Intent(this, ContactsChooseActivity.class);
		intent.putExtra("from", 5);
		intent.putExtra("apiCid", clubId);
		
		ArrayList<Long> al = new ArrayList<Long>();
		for (ClubMember member : members) {
			al.add(member.getRole().getId());
		}
		
		intent.putExtra("club_id", al);
		startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The load fires when the last row is visible. For example, 17 + 3 visible = 20 total
		// rows. hasMore is cleared first so repeated scroll events do not send the same request
		// again. If the list is empty, no request is made and hasMore stays false.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& !loading && hasMore) {
			hasMore = false;

			if (members.size() > 0) {
				// The page size is a literal 20, so it matches pageSize only as long as both stay
				// the same.
				loadMembers(nextCursor, "", page, 20);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	protected void onResume() {
		// onPageStart here and onPageEnd in onPause form a pair for each visible period of the
		// page.
		super.onResume();
		 //友盟统计
		 MobclickAgent.onPageStart("ClubMemberPage");
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd("ClubMemberPage");
	};
}
