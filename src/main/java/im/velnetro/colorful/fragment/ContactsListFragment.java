/*
 * Shows the user's contacts grouped under letter headings, with a side letter bar for jumping, a
 * search box with its own result list, and fixed entries pinned at the top. When the host is
 * ContactSendActivity, it also shows confirm dialogs for sending items to a chosen contact.
 * ContactsLoadTask loads contacts off the main thread into contactGroups. rebuildDisplayList
 * flattens those groups, in the order of letters, into displayedContacts, which the ContactAdapter
 * shows. Database and friend-request listeners edit the groups and post adapter refreshes through
 * handler, and a local broadcast receiver is registered in onCreateView and removed in onDestroy.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.Avatar;
import com.velnetro.emojilibrary.EmojiconEditText;

import im.velnetro.colorful.activity.ContactSendActivity;
import im.velnetro.colorful.adapter.ContactAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.ApplyFriendListener;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.ContactChangeListener;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactsListFragment extends BaseFragment implements View.OnClickListener, ApplyFriendListener, ContactChangeListener{
	
	public ListView listView;
	ContactAdapter contactAdapter;
	
    private View searchHeaderView;
	View searchHeaderLayout, letterBar, toastLayout, clearButton;
	private TextView toastText;
	EmojiconEditText searchEdit, headerSearchEdit;
	TextView headerHintView;
	ListView searchResultList;
	ContactsAdapter searchAdapter;
	private LocalBroadcastManager broadcastManager;
	/**
	 * Both tasks are kept so that onDestroy can cancel whichever one is still running.
	 */
	private AsyncTask searchTask, loadTask;
	
	/**
	 * Maps a heading letter to the contacts filed under it; onContactChanged falls back to the "#"
	 * group when a contact's title has no group.
	 */
	HashMap<String, ArrayList<Contact>> contactGroups = new HashMap<String, ArrayList<Contact>>();	
	/**
	 * Holds 28 headings: "↑" for pinned rows, then A to Z, then "#". scrollToLetter splits the bar
	 * height into the same 28 slices.
	 */
	String[] letters = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	List<Contact> allContacts = new ArrayList<Contact>();
	/**
	 * The adapter is given this same list object, so it is always cleared and refilled in place
	 * rather than replaced.
	 */
	List<Contact> displayedContacts = new ArrayList<Contact>();
	Map<String, Contact> contactsByName = new HashMap<String, Contact>();
	/**
	 * Any value outside 1–8 shows every pinned row, 2–8 show only the group-chat and club rows,
	 * and 1 shows none.
	 */
	int mode=0; 
	/**
	 * When pendingReload is set, setupListAdapter runs one more load with a UI update as soon as
	 * the adapter exists; listReady turns true once that setup has run.
	 */
	boolean pendingReload = false, listReady = false;
	
	private TextWatcher searchWatcher = new SearchTextWatcher(this),
			headerSearchWatcher = new ClearSearchTextWatcher(this);
	Handler handler = new ContactsHandler(this);

	/**
	 * Passed to ContactAdapter. It is set to 2 when all pinned rows are built and to 1 in modes
	 * 2–8; otherwise it keeps its last value.
	 */
	private int headerCount = 0;
	private LayoutInflater inflater2;

	private AdapterView.OnItemClickListener searchItemClickListener = new ContactItemClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ContactListHeaderClickListener(this);
	private BroadcastReceiver updateReceiver = new ContactsUpdateReceiver(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The receiver stays registered for the toast and contacts-update actions until onDestroy.
		IntentFilter filter = new IntentFilter();		
        filter.addAction("im.velnetro.colorful.toast");
        filter.addAction("im.velnetro.colorful.contactsupdate");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(updateReceiver, filter);
        // Kept so that initViews can inflate the search header with the same inflater.
        inflater2 = this.inflater;
		return rootView = this.inflater.inflate(R.layout.fragment_contacts_list, container, false);
	}
	/**
	 * Scans linearly and returns the index of the first row whose title equals the given heading,
	 * or -1 if none does.
	 */
	private int indexOfTitle(String title) {
		Iterator<Contact> eachIterator = displayedContacts.iterator();
		while(eachIterator.hasNext()) {
			Contact item = eachIterator.next();			
			if(title.equals(item.getTitle())) {
				return displayedContacts.indexOf(item);
			}
		}
		return -1;		
	}
	private void hideSoftInput(Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputMethodManager.isActive()){
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// Accessor for helper classes outside this file
	static void access$1500(ContactsListFragment fragment, Context context) {
		fragment.hideSoftInput(context);
	}

	// Accessor for helper classes outside this file
	static void access$1700(ContactsListFragment fragment, boolean needUpdateListUI) {
		fragment.loadContacts(needUpdateListUI);
	}
		
	/**
	 * The task is stored in loadTask so that a load still running can be cancelled in onDestroy.
	 */
	private void loadContacts(boolean needUpdateListUI) {
		loadTask = new ContactsLoadTask(this, needUpdateListUI);
		AppUtils.executeAsyncTask(loadTask);
	}
	/**
	 * Builds a new adapter. refreshAdapter instead reuses the existing one, so it needs
	 * setupListAdapter to have run first.
	 */
	final void reloadContacts() {
		rebuildDisplayList();
		setupListAdapter();
	}
	final void refreshAdapter() {
		rebuildDisplayList();
		contactAdapter.notifyDataSetChanged();
	}

	private void rebuildDisplayList() {
		displayedContacts.clear();
		// In modes 1–8 the "↑" group is removed from contactGroups itself, so it stays gone until
		// the groups are loaded again.
		if(mode==1 || mode==2 || mode==3 || mode==4 || mode==5 || mode==6 || mode==7 || mode==8)
			contactGroups.remove("↑");
				
		for(int i=0; i<letters.length; i++) {
			// Ids -2, -3 and -4 mark the fixed new-friends, group-chat and club rows. A fourth row
			// for the current role's avatar is added when one is found. All of them take the "↑"
			// title so the letter bar can jump to them.
			if("↑".equals(letters[i]) && mode!=1 && mode!=2 && mode!=3 && mode!=4 && mode!=5 && mode!=6 && mode!=7 && mode!=8) {									
				Contact newFriend = new Contact();
				newFriend.setId(-2);
				newFriend.setNickename("新的朋友");
				newFriend.setTitle(letters[i]);
				displayedContacts.add(newFriend);

				Contact group = new Contact();
				group.setId(-3);
				group.setNickename("群聊");
				group.setTitle(letters[i]);
				displayedContacts.add(group);
				
				Contact complaintGroup = new Contact();
				complaintGroup.setId(-4);
				complaintGroup.setTitle(letters[i]);
				complaintGroup.setNickename("俱乐部");
				displayedContacts.add(complaintGroup);
				
				// Needs a current role; the avatar row uses the avatar's own id, uid, name and
				// image.
				Avatar myAvatar = ColorfulApplication.findAvatarByInterestId(ColorfulApplication.getCurrentRole().getInterestId());
				if (myAvatar != null) {
					Contact postmen = new Contact();
					postmen.setId(myAvatar.getId());
					postmen.setNickename(myAvatar.getNickname());
					postmen.setUserId(myAvatar.getUid());
					postmen.setImgPath(myAvatar.getImgPath());
					postmen.setTitle(letters[i]);
					displayedContacts.add(postmen);
				}
				headerCount = 2;
			} else {
				if("↑".equals(letters[i]) && (mode==2 || mode==3 || mode==4 || mode==5 || mode==6 || mode==7 || mode==8)) {					
					Contact group = new Contact();
					group.setId(-3);
					group.setNickename("群聊");
					group.setTitle(letters[i]);
					displayedContacts.add(group);
					
					Contact complaintGroup = new Contact();
					complaintGroup.setId(-4);
					complaintGroup.setTitle(letters[i]);
					complaintGroup.setNickename("俱乐部");
					displayedContacts.add(complaintGroup);
					headerCount = 1;
				}
				// Every other heading appends its group, in the order of letters; a heading with
				// no group adds nothing.
				ArrayList<Contact> groups = contactGroups.get(letters[i]);
				if(groups!=null) 
					displayedContacts.addAll(groups);
			}
		}
	}
	
	private void setupListAdapter() {
		// The adapter shares displayedContacts, so in-place edits appear after
		// notifyDataSetChanged.
		contactAdapter = new ContactAdapter(this, host.getLayoutInflater(), displayedContacts, false, headerCount);
		listView.setAdapter(contactAdapter);
		DbContactManager.getInstance().addListener(this);
		ApplyFriendManager.getInstance().addListener(this);
		ApplyFriendManager.getInstance().notifyListeners(null);
		listView.setOnItemClickListener(itemClickListener);
		
		listView.setOnItemLongClickListener(new ContactHeaderLongClickListener(this));
		
		listReady = true; 
		if(pendingReload) {
			pendingReload = false;
			loadContacts(true);
		}
	}
	
	final void confirmDeleteContact(Contact deletingContact) {
		// Ids above zero exclude the pinned rows, and the contact with userId 1000 can never be
		// deleted.
		if(deletingContact!=null && deletingContact.getId()>0 && deletingContact.getUserId()!=1000L) {
			TextButtonsDialog deleteConfirmDialog = new TextButtonsDialog().show(getActivity());
			deleteConfirmDialog.setTitle("将联系人“"+deletingContact.getNickename()+"”删除，同时删除与该联系人的聊天记录");
			deleteConfirmDialog.addButton("取消", new DismissDialogClickListenerB(this, deleteConfirmDialog));
			deleteConfirmDialog.addButton("确定", new DeleteFriendConfirmListener(this, deleteConfirmDialog, deletingContact));
		}
	}
	
	/**
	 * Like the other confirm methods here, the dialog appears only when the host is
	 * ContactSendActivity; "否" closes it and "是" runs the matching action for toContact.
	 */
	final void confirmSendToContact(Contact toContact) {
		if(getActivity() instanceof ContactSendActivity){
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new CloseDialogListener(this, dialog));
			dialog.addButton("是", new SendOperateCardListener(this, dialog, toContact));
		}
	}
	
	protected void initViews() {
		letterBar = rootView.findViewById(R.id.llLetter);
		listView = (ListView) rootView.findViewById(R.id.section_list_view);
		listView.setOnScrollListener(new ContactsScrollToTopListener(this));
		
		// The header is added here, before setupListAdapter sets the adapter on the list.
		searchHeaderView = inflater2.inflate(R.layout.contact_search_v, null);
		listView.addHeaderView(searchHeaderView);
		searchHeaderLayout = rootView.findViewById(R.id.search_v);
		searchEdit = (EmojiconEditText)rootView.findViewById(R.id.search_tv);
		clearButton = rootView.findViewById(R.id.clear_iv);
		searchEdit.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		toastText = (TextView) rootView.findViewById(R.id.toast_tv);
		
		headerSearchEdit = (EmojiconEditText)searchHeaderView.findViewById(R.id.search_tv2);
		headerSearchEdit.setOnClickListener(this);
		headerHintView = (TextView) searchHeaderView.findViewById(R.id.tv2);
		headerHintView.setOnClickListener(this);
		searchEdit.addTextChangedListener(searchWatcher);
		
		searchResultList = (ListView) rootView.findViewById(R.id.search_list);
		searchAdapter = new ContactsAdapter(this, this);
		searchResultList.setAdapter(searchAdapter);
		searchResultList.setOnItemClickListener(searchItemClickListener);
		
		searchResultList.setOnItemLongClickListener(new ContactLongPressListener(this));
		headerSearchEdit.addTextChangedListener(headerSearchWatcher);
				
		toastLayout = rootView.findViewById(R.id.toast_v);
		toastLayout.setOnTouchListener(new TouchConsumeListener(this));

		headerSearchEdit.requestFocus();
	}
	
	public void setMode(int value) {
		this.mode = value;
	}
	
	@Override
	public void onContactChanged(int flag, Contact contact) {
		// Flag 0 adds a contact, 1 deletes one and 2 replaces one; a contact is matched by id.
		switch(flag){
		case 0:
			// Only contacts with a nickname and the current role's interest id are added; contacts
			// whose title has no group go under "#". The list is rebuilt here and the adapter
			// update is posted through handler.
			if (!TextUtils.isEmpty(contact.getNickename()) && contact.getInterestId() == ColorfulApplication.getCurrentRole().getInterestId()) {
				 ArrayList<Contact> group = contactGroups.get(contact.getTitle());
				 if (group == null) {
					 group = contactGroups.get("#");
				 }
				 group.add(contact);
				 contactsByName.put(contact.getNickename(), contact);
				 displayedContacts.clear();
				 rebuildDisplayList();
				 handler.post(new ContactsAdapterRefresher(this));
			}
			break;
		case 1:  //刪除
			List<Contact> group = contactGroups.get(contact.getTitle());
			if (group == null) {
				group = contactGroups.get("#");
			}
			int count= group.size();
			// Only the first match by id is removed from each list, and the loop breaks right
			// after removing, so the stale count is never reached.
			for(int i=0;i<count;i++){
				if(contact.getId()==group.get(i).getId()){
					group.remove(i);
					break;
				}
			}
			int counttwo= displayedContacts.size();
			for(int i=0;i<counttwo;i++){
				if(contact.getId()==displayedContacts.get(i).getId()){
					displayedContacts.remove(i);
					break;
				}
			}
			handler.post(new ContactsAdapterRefresherB(this));
							
			break;
		case 2:  //修改
			 List<Contact> groupchange = contactGroups.get(contact.getTitle());
			 
			 if (groupchange == null) {
				 groupchange = contactGroups.get("#");
			 }
			 int countchang= groupchange.size();
			 // Replacing at the same index keeps the row in its position.
			 for(int i=0;i<countchang;i++){
					if(contact.getId()==groupchange.get(i).getId()){
						groupchange.remove(i);
						groupchange.add(i, contact);
						break;
					}
				}
				int countchangtwo= displayedContacts.size();
				for(int i=0;i<countchangtwo;i++){
					if(contact.getId()==displayedContacts.get(i).getId()){
						displayedContacts.remove(i);
						displayedContacts.add(i, contact);
						break;
					}
				}
				
				 handler.post(new ContactsAdapterRefresherC(this));
			break;
		}
	}
	
	public void scrollToLetter(MotionEvent event){

		// Each of the 28 slices is bar height / 28 tall. With a 560 px bar each slice is 20 px, so
		// y = 45 gives 2, which is "B". Touches outside 0–27 are ignored.
		int position = (int) (event.getY() / (letterBar.getHeight() / 28f));
		if (position>=0 && position<letters.length) {
			toastText.setText(letters[position]+"");
			
			int index = indexOfTitle(letters[position]+"");
			// A match at index 0 jumps to the top of the list. Other matches add 1 to allow for
			// the search header added in initViews.
			if (index == 0) {
				listView.setSelection(0);
			}
			else if (index != -1) {
				listView.setSelection(index+1);
			}
		}

	}

	@Override
	public void onApplyFriendChanged(ApplyFriend apply) {
		handler.post(new ContactsAdapterRefresherD(this));
	}

	public void confirmForwardToContact(Contact toContact) {
		if(getActivity() instanceof ContactSendActivity){
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new DismissDialogClickListener(this, dialog));
			dialog.addButton("是", new ShareContactConfirmListener(this, dialog, toContact));
		}
	}

	protected void initTouchListener() {
		letterBar.setOnTouchListener(new ListTouchListener(this));
	}

	public void confirmShareContact(Contact toContact){
		if(getActivity() instanceof ContactSendActivity){
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new DismissDialogClickListenerC(this, dialog));
			dialog.addButton("是", new ShareFeedConfirmListener(this, dialog, toContact));
		}
	}
	
	public void confirmSendContactCard(Contact toContact) {
		if (getActivity() instanceof ContactSendActivity) {
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new DismissDialogListener(this, dialog));
			dialog.addButton("是", new SendContactListener(this, dialog, toContact));
		}
	}

	public boolean hideSearchHint() {
		if(searchEdit != null) {			
			if(headerSearchEdit.getText().toString().length() == 0 && headerHintView.getVisibility() == View.GONE) {
				headerHintView.setVisibility(View.VISIBLE);
				headerSearchEdit.setCursorVisible(false);
				return true;
			}
		}
		return false;
	}
	
	public void focusSearch() {
		if(headerSearchEdit != null) {
			headerSearchEdit.requestFocus();
		}
	}
	public void confirmSendImage(Contact toContact){
		if(getActivity() instanceof ContactSendActivity){
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new CancelDialogListener(this, dialog));
			dialog.addButton("是", new SendArticleListener(this, dialog, toContact));
		}
	}
	
	public void confirmSendLink(Contact toContact){
		if(getActivity() instanceof ContactSendActivity){
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new DialogDismissListener(this, dialog));
			dialog.addButton("是", new SendImageListener(this, dialog, toContact));
		}
	}
	
	public void confirmSendEvent(Contact toContact){
		if(getActivity() instanceof ContactSendActivity){
			TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
			dialog.setTitle("确定发送给：" + toContact.getNickename());
			dialog.addButton("否", new ClickDismissListener(this, dialog));
			dialog.addButton("是", new ReturnContactResultListener(this, dialog, toContact));
		}
	}
	
	/**
	 * 弹出发送名片确认提醒框
	 * @param toContact
	 */
	public void confirmSendNameCard(Contact toContact){
		// Unlike the other confirm methods, this dialog is shown whatever the host activity is.
		TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
		dialog.setTitle("确定发送" + toContact.getNickename() + "的名片到当前聊天？");
		dialog.addButton("否", new DismissOnlyListener(this, dialog));
		dialog.addButton("是", new ReturnContactFinishListener(this, dialog, toContact));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		// Posts message 0 once the activity exists; ContactsHandler decides what that message
		// does.
		handler.sendEmptyMessage(0);
	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1000 passes the conversation and obj extras back with type 2 and finishes the
		// host. Requests 1001–1006 only finish the host. Other codes and any non-OK result do
		// nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1000:
				if (getActivity() instanceof ContactSendActivity) {
					ContactSendActivity activity = (ContactSendActivity) getActivity();
					Intent intent = new Intent();
					intent.putExtra("type", 2);	
					intent.putExtra("MessageConversation", data.getStringExtra("MessageConversation"));
					intent.putExtra("obj", data.getStringExtra("obj"));
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
					AppUtils.showToastSafe(getActivity(), "发送成功");
				}
				break;
			case 1001:
				host.finish();
				break;
			case 1002:
				host.finish();
				break;
			case 1003:
				host.finish();
				break;
			case 1004:
				host.finish();
				break;
			case 1005:
				host.finish();
				break;
			case 1006:
				host.finish();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.search_tv2:
		case R.id.tv2:
			// Tapping the header field or its hint hides the hint, shows the cursor and opens the
			// keyboard; hideSearchHint undoes this while the field is empty.
			headerHintView.setVisibility(View.GONE);
			headerSearchEdit.setCursorVisible(true);
			headerSearchEdit.requestFocus();
			InputMethodManager imm = (InputMethodManager) headerSearchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(headerSearchEdit, 0);
			break;
		case R.id.clear_iv:
			// Both fields are cleared, which also fires their text watchers.
			searchEdit.setText("");
			headerSearchEdit.setText("");
			clearButton.setVisibility(View.GONE);
			hideSoftInput(getActivity());
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		// Cancels any running task, unregisters the receiver and removes both listeners before the
		// base teardown.
		if(searchTask!=null)			searchTask.cancel(true);
		if(loadTask!=null)		loadTask.cancel(true);
		if(updateReceiver!=null)		broadcastManager.unregisterReceiver(updateReceiver);
		DbContactManager.getInstance().removeListener(this);
		ApplyFriendManager.getInstance().removeListener(this);
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// This onPageEnd pairs with the onPageStart in onResume and must use the same page name.
		MobclickAgent.onPageEnd("ContactList");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ContactList");
	}
}
