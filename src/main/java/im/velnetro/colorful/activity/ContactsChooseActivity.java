/*
 * Lets the user pick contacts from an alphabetised list and then acts on the picks according to
 * the integer "from" extra. Depending on that mode it starts a group chat, adds members to an
 * existing channel, returns the picks to the caller, opens a one-to-one chat, invites the picks to
 * a club, or returns their ids as a comma-separated string. onCreate reads the mode and its extras
 * first, because initViews, updateSelectedView and onClick all branch on mode. The picks live in
 * selectedContacts, which updateSelectedView redraws as removable chips while keeping the confirm
 * button in step. Contacts load asynchronously through ContactsLoadTask, which onDestroy cancels,
 * and the letter bar jumps the list to a section title.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetro.api.request.ClubMemberInviteRequest;
import com.velnetro.api.request.ClubMemberInviteCall;
import com.velnetro.emojilibrary.EmojiconTextView;

import im.velnetro.colorful.adapter.ContactAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsChooseActivity extends NavigationBarActivity  {

	// 1=创建群聊；2=向讨论组添加成员；3=返回所选联系人；4=单人进入聊天，多人创建群聊；5=向俱乐部添加成员；6=选择云文件可见联系人
	public int mode = 1;
	public List<Contact> preselectedContacts = new ArrayList<Contact>();
	/**
	 * Set per mode in onCreate, and left at 0 when the mode is unknown.
	 */
	int maxCount = 0;
	private final int maxSelect = 10;
	public List<GroupChatMember> chatMembers;
	List<Contact> selectedContacts = new ArrayList<Contact>();
	List<Contact> allContacts = new ArrayList<Contact>();
	// 联系人根据字母放置
	HashMap<String, ArrayList<Contact>> contactsByLetter = new HashMap<String, ArrayList<Contact>>();
	/**
	 * Has 28 entries, "*" first and "#" last around A to Z. initData makes one empty bucket per
	 * entry, but scrollToLetter only reaches indexes 1 to 27, so "*" is never a jump target.
	 */
	String[] letters = new String[] { "*", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z", "#" };
	List<String> sectionTitles = new ArrayList<String>();
	ArrayList<Long> clubIds=new ArrayList<Long>();
    private long clubCid=0;

	ListView listView;
	ContactAdapter adapter;
	Contact targetContact;
	private String channelId;
	private AsyncTask loadTask;
	private View letterBar;
	TextView toastView;
	private LinearLayout selectedContainer;
	HorizontalScrollView selectedScroll;
	Button confirmButton;

	String[] cloudFileIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_choose);
		setNavigationTitle(getString(R.string.choose_contacts));

		Intent intent = getIntent();
		// A missing "from" extra yields 0, which matches no case here or in onClick, so confirm
		// then does nothing.
		mode = intent.getIntExtra("from", 0);
		switch (mode) {
			case 1:
				targetContact = (Contact) intent.getSerializableExtra("obj");
				// Leaves room for the two entries createChatGroup prepends, the current user and
				// targetContact, giving 148.
				maxCount = 150-2;
				break;
			case 2:
				channelId = intent.getStringExtra("channel_id");
				chatMembers = (List<GroupChatMember>) intent.getSerializableExtra("list");
				// Existing members count against 150; with 30 members, 120 remain.
				maxCount = 150 - chatMembers.size();
				break;
			case 3:
				preselectedContacts = (List<Contact>) intent.getSerializableExtra("list");
				maxCount = 10;
				break;
			case 4:
				maxCount = 150;
				break;
			case 5:
				clubIds =(ArrayList<Long>) intent.getSerializableExtra("club_id");
                clubCid = intent.getLongExtra("apiCid", 0);
				// Takes the smaller of 10 and 150 minus the club id count: 145 ids give 5, and 20
				// ids give 10.
				maxCount = (150-clubIds.size())>10?10:(150-clubIds.size());
				break;
			case 6:

				// The incoming ids are comma-separated, the same form onClick builds when it
				// returns the new selection.
				cloudFileIds=intent.getStringExtra("CLOUD_FILE_VISIBLE").split(",");
				maxCount =1000000000;
				break;
			default:
				break;
		}
		// Order matters: initListeners needs the views that initViews looks up, and initData
		// starts loading only once the list exists.
		initViews();
		initListeners();
		initData();
	}

	protected void initViews() {
		letterBar = findViewById(R.id.llLetter);
		toastView = (TextView) findViewById(R.id.toast_tv);
		listView = (ListView) findViewById(R.id.section_list_view);
		// The empty view is added to the list's parent, so that parent must be a RelativeLayout
		// for the cast and the centering rule below to hold.
		View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find, "你还没有添加任何好友");
		((RelativeLayout) listView.getParent()).addView(emptyView);
		listView.setEmptyView(emptyView);
		RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
		rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		emptyView.setLayoutParams(rlParams);

		selectedContainer = (LinearLayout) findViewById(R.id.llSelectedContacts);
		selectedScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

		// 确定按钮
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setEnabled(false);
		// Mode 6 can confirm with nothing picked, which returns an empty id string.
		if (mode == 6) {
			confirmButton.setEnabled(true);
		}
	}

	protected void initListeners() {
		confirmButton.setOnClickListener(this);
		letterBar.setOnTouchListener(new ContactsTouchListener(this));
	}
	/**
	 * Splits the letter bar into 27 equal bands and maps band i to letters[i + 1], so band 0 is
	 * "A" and band 26 is "#". With a 540 px bar each band is 20 px, so a touch at y = 45 gives
	 * index 2 and the letter "C". An index outside 0 to 26 is ignored. A letter with no contacts
	 * still shows in the toast text but leaves the list where it is.
	 */
	public void scrollToLetter(MotionEvent ev) {
		float y = ev.getY();
		float height = letterBar.getHeight() / 27.0F;
		int index = (int) (y / height);
		if (index >= 0 && index + 1 < letters.length) {
			toastView.setText("" + letters[index + 1]);
			String letter = "" + letters[index + 1];
			int position = findPositionByTitle(letter);
			if (position != -1) {
				listView.setSelection(position);
			}
		}
	}
	/**
	 * Every letter gets an empty bucket before loading, so a lookup for any entry of letters in
	 * contactsByLetter returns a list rather than null.
	 */
	protected void initData() {
		for (int i = 0; i < letters.length; i++) {
			contactsByLetter.put(letters[i], new ArrayList<Contact>());
		}

		loadContacts();
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.btnConfirm:
				switch (mode) {
					// Modes 1 to 4 disable confirm before acting, so a second tap cannot start the
					// same request again; modes 5 and 6 leave the button as it is.
					case 1:
						// 确认按钮
						confirmButton.setEnabled(false);
						createChatGroup();
						break;
					case 2:
						// 邀请新成员到讨论组
						confirmButton.setEnabled(false);
						addMembersToChannel();
						break;
					case 3:
						confirmButton.setEnabled(false);
						returnSelectedMembers();
						break;
					case 4:
						confirmButton.setEnabled(false);
						// One pick opens a direct chat with that contact and closes this screen.
						// Zero picks or several go to createChatGroup, which sends nothing when
						// the list is empty.
						if (selectedContacts.size() == 1) {
							// 只选了一人时直接进入单聊
							Intent intent = new Intent(this, ChatActivity.class);
							intent.putExtra("from", 1);
							intent.putExtra("contact", selectedContacts.get(0));
							intent.putExtra("type", 1);
							startActivity(intent);
							finish();
						} else {
							// 多人时创建群聊
							createChatGroup();
						}
						break;
					case 5:
						addMembersToClub();
						break;
					case 6:
						// Ids are joined with a trailing comma: ids 7 and 9 give "7,9,", and an
						// empty selection gives "".
						Intent intent = new Intent();
						String ids="";
						for(Contact contact:selectedContacts){
							ids+=contact.getId()+",";
						}
						intent.putExtra("CLOUD_FILE_VISIBLE",ids);
						setResult(Activity.RESULT_OK, intent);
						finish();
						break;
				}
				break;
			default:
				break;
		}
	}



	public void loadContacts() {
		// Kept in loadTask so onDestroy can cancel it.
		loadTask = new ContactsLoadTask(this);
		AppUtils.executeAsyncTask(loadTask);
	}



	/**
	 * 显示已选联系人并刷新确定按钮
	 */
	public void updateSelectedView(List<Contact> searchResults) {
		// Confirm is enabled only with at least one pick. Modes 3 and 6 are the exception and stay
		// enabled, so an empty selection can be returned. The label shows the count, for example
		// "确定 ( 3 )".
		if (searchResults.size() > 0) {
			confirmButton.setEnabled(true);
		} else {
			confirmButton.setEnabled(false);
		}

		confirmButton.setText("确定 ( " + searchResults.size() + " )");
		if (mode == 3) {
			confirmButton.setEnabled(true);
		}
		if (mode == 6) {
			confirmButton.setEnabled(true);
		}
		// The chips are rebuilt from scratch on every call, one per contact, and each chip removes
		// its contact when tapped.
		selectedContainer.removeAllViews();
		for (int i = 0; i < searchResults.size(); i++) {
			final Contact contact = searchResults.get(i);
			EmojiconTextView tv = new EmojiconTextView(getApplicationContext());
			tv.setTextColor(getResources().getColor(R.color.white));
			tv.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(
							R.dimen.new_text_size_small));
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine(true);
			tv.setOnClickListener(new ContactRemoveClickListener(this, contact)); // 点击后移除
			int padding = DisplayUtils.dpToPx(3.0F);
			tv.setPadding(padding, padding, padding, padding);

			tv.setText(contact.getNickename());

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_VERTICAL;
			lp.leftMargin = DisplayUtils.dpToPx(5.0F);

			selectedContainer.addView(tv, lp);
		}
		// The first jump uses the screen width as a rough right edge. After 5 ms the posted
		// runnable scrolls to container width minus viewport width, once layout has measured the
		// new chips; for example, 900 - 600 gives 300. If the chips fit, the offset is not
		// positive and no scroll happens.
		selectedScroll.scrollTo(DisplayUtils.getScreenSize(this)[0], 0);

		// 稍后滚动到最右侧
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				int offset = selectedContainer.getMeasuredWidth()
						- selectedScroll.getWidth();
				if (offset > 0) {
					selectedScroll.scrollTo(offset, 0);
				}
			}
		}, 5l);
	}

	private void returnSelectedMembers() {
		confirmButton.setEnabled(true);
		Intent data = new Intent();
		// The cast lets the list go into the intent as a Serializable extra; selectedContacts is
		// created as an ArrayList. The caller receives result code 101, not RESULT_OK.
		ArrayList<Contact> list = (ArrayList<Contact>) selectedContacts;
		data.putExtra("list", list);
		setResult(101, data);
		this.finish();
	}

	/**
	 * 创建群聊
	 */
	private void createChatGroup() {
		// Works on a copy, so prepending the creator and the target does not add them to
		// selectedContacts.
		List<Contact> targetContacts = new ArrayList<Contact>(selectedContacts);
		if (targetContacts.size() > 0) {
			JSONObject object = new JSONObject();
			try {
				// The current user entry is built from the login user id and the current role's
				// id, avatar and nickname.
				Contact user = new Contact();
				user.setUserId(ColorfulApplication.getLoginUserId());
				user.setId(ColorfulApplication.getCurrentRole().getId());
				user.setImgPath(ColorfulApplication.getCurrentRole().getImgPath());
				user.setNickename(ColorfulApplication.getCurrentRole().getNickname());

				// 拼接成员数组
				targetContacts.add(0, user);
				// The final order is targetContact (when set), then the current user, then the
				// picks. CreateGroupHandler receives this whole list along with the JSON.
				if (targetContact != null) {
					targetContacts.add(0, targetContact);
				}
				JSONArray array = new JSONArray();
				for (int i = 0; i < targetContacts.size(); i++) {
					Contact contact = targetContacts.get(i);
					JSONObject partner = new JSONObject();
					partner.put("uid", contact.getUserId());
					partner.put("rid", contact.getId());
					partner.put("nick_name", contact.getNickename());
					partner.put("avatar", contact.getImgPath());
					array.put(partner);
				}
				object.put("members", array);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			showProgress();
			ColorfulMessageService.createGroupChannel2(object, new CreateGroupHandler(this, targetContacts));
		}
	}

	/**
	 * 向已经存在的讨论组添加成员
	 */
	private void addMembersToChannel() {
		// Unlike createChatGroup, no current user is added; only the picks are sent, together with
		// the channel id.
		List<Contact> targetContacts = selectedContacts;
		if (targetContacts.size() > 0) {
			JSONObject object = new JSONObject();
			JSONArray array = new JSONArray();
			try {
				object.put("cid", channelId);
				for (int i = 0; i < targetContacts.size(); i++) {
					Contact contact = targetContacts.get(i);
					JSONObject partner = new JSONObject();
					partner.put("uid", contact.getUserId());
					partner.put("rid", contact.getId());
					partner.put("nick_name", contact.getNickename());
					partner.put("avatar", contact.getImgPath());
					array.put(partner);
				}
				object.put("members", array);
				showProgress();
				ColorfulMessageService.addMembersToChannel2(object,
						new ContactsAddMembersHandler(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 向已经存在的俱乐部添加成员
	 */
	private void addMembersToClub(){
		ClubMemberInviteRequest request = new ClubMemberInviteRequest(ColorfulApplication.getLoginToken());
		request.setCid(clubCid);
		request.setRid(ColorfulApplication.getCurrentRole().getId());
		// The invite takes role ids joined with a trailing comma, for example "12,15,". This
		// method does not check for an empty selection.
		String rids="";
		for (Contact contact:selectedContacts){
			rids+=contact.getId()+",";
		}
		request.setToRidString(rids);

		executeRequest(new ClubMemberInviteCall(request,new ClubInviteCallback(this,this),new ContactsErrorCallback(this,this)));
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	/* 根据标题查找列表位置 */
	private int findPositionByTitle(String title) {
		// Returns the index in allContacts of the first contact whose title equals the letter, or
		// -1 when no contact matches.
		for (Contact contact : allContacts) {
			if (title.equals(contact.getTitle())) {
				return allContacts.indexOf(contact);
			}
		}
		return -1;
	}

	/**
	 * Both are created with this activity as field initializers, before onCreate runs.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ContactsItemClickListener(this);
	Handler handler=new ContactsChooseHandler(this);


}
