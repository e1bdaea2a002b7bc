/*
 * Shows and edits the settings of one group chat, whose channel id comes in the "channel_id"
 * intent extra. onCreate loads the local conversation. initViews then sets the pin, notify and
 * save-to-contacts switches from it and sends a role-group select request. loadMembers fills the
 * member grid first from the cached group JSON and then asks the message service for fresh channel
 * info. Answers come back through callback and handler objects built with this activity. Toggling
 * pin or notify writes through ConversationManager and then calls every listener in the static
 * refreshListeners list.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.bean.MessageGroupMembersAddResult;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.GroupChatManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.MyGridView;
import im.velnetro.colorful.widget.dialog.InputDialog;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import com.velnetro.api.request.RoleGroupCreateRequest;
import com.velnetro.api.request.RoleGroupCreateTask;
import com.velnetro.api.request.RoleGroupDestroyRequest;
import com.velnetro.api.request.RoleGroupDestroyTask;
import com.velnetro.api.request.RoleGroupSelectRequest;
import com.velnetro.api.request.RoleGroupSelectTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群设置
 * 
 */
public class GroupChatSettingActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	View settingView;
	private MyGridView memberGrid;
	private ImageView saveContactSwitch;
	private ImageView notifySwitch;
	private ImageView topSwitch;
	private TextView groupNameView;
	/**
	 * True after updateGroupName got a null or blank name; the rename dialog then opens with an
	 * empty input instead of the conversation's name.
	 */
	private boolean nameEmpty;
	// 群号
	String channelId;
	// 会话
	MessageConversation conversation;
	// 成员列表
	ArrayList<GroupChatMember> members = new ArrayList<GroupChatMember>();
	// 成员适配器
	GroupChatSettingAdapter memberAdapter;

	ScrollView rootScroll;

	/**
	 * Returned to the caller by finishWithResult as isClearMsgs and isQuitGroup; both start false.
	 */
	boolean clearMsgs, quitGroup;
	/**
	 * Last parsed group info; its master id decides whether one or two placeholder cells sit at
	 * the end of members.
	 */
	MessageGroupCreateResult createResult;
	/**
	 * Number of real members, not counting the placeholder cells.
	 */
	int memberCount;
	private Gson gson = new Gson();
	/**
	 * Static, so it outlives any one instance of this activity; a listener stays registered until
	 * removeRefreshListener is called with it.
	 */
	static List<ActionListener> refreshListeners = new ArrayList<ActionListener>();

	Handler refreshHandler = new GroupChatSettingHandler(this);

	public static void addRefreshListener(ActionListener listener) {
		refreshListeners.add(listener);
	}

	public static void removeRefreshListener(ActionListener listener) {
		// Only a non-null listener already in the list is removed; any other call does nothing.
		if (listener != null && refreshListeners != null && refreshListeners.contains(listener)) {
			refreshListeners.remove(listener);
		}
	}

	Handler resultHandler = new GroupChatSettingUiHandler(this);

	/**
	 * With cache true the list is cleared first and the JSON is saved as the new local copy. With
	 * cache false the caller must clear the list, as loadMembers does. A code other than 200 stops
	 * here, leaving createResult holding that failed result and members untouched.
	 */
	final void loadGroupInfo(String json, boolean cache) {
		if (json == null) {
			return;
		}
		createResult = gson.fromJson(json, MessageGroupCreateResult.class);
		if (createResult.code != 200)
			return;
		if (cache) {
			members.clear();
		}

		// 占位成员，群主额外多一个
		GroupChatMember member = new GroupChatMember();
		member.uid = -100;
		member.nick_name = "";
		members.add(member);
		if (ColorfulApplication.getLoginUserId()==createResult.master) {
			member = new GroupChatMember();
			member.uid = -200;
			member.nick_name = "";
			members.add(member);
		}

		// Real members are inserted at index 0, so the placeholders stay at the tail; for example,
		// a master with 3 members gets [m1, m2, m3, -100, -200], size 5.
		members.addAll(0, createResult.members);
		memberCount = createResult.members.size();
		resultHandler.sendEmptyMessage(1);
		if (cache) {
			GroupChatManager.saveOrUpdateGroupChannelInfo2(ColorfulApplication.getCurrentRole().getId(),
					createResult.id, json);
		}
	}

	/**
	 * Strips the -100 and -200 placeholder cells; removing through the iterator avoids the
	 * ConcurrentModificationException that list.remove inside a for-each loop would raise.
	 */
	void removePlaceholders(List<GroupChatMember> list) {
		Iterator<GroupChatMember> it = list.iterator();
		while (it.hasNext()) {
			GroupChatMember member = it.next();
			if (member.uid == -100 || member.uid == -200) {
				it.remove();
			}
		}
	}

	protected void initViews() {
		rootScroll = (ScrollView) findViewById(R.id.rootScroll);
		// 顶部设置view
		settingView = findViewById(R.id.setting_v);

		topSwitch = (ImageView) findViewById(R.id.ivIsTop);
		// The tags mirror each switch as Integer 1 or 0, and onClick casts them back, so they must
		// be set here before any click.
		if (conversation.getTopOrder() > 0) {
			topSwitch.setTag(1);
			setTopSwitch(true);
		} else {
			topSwitch.setTag(0);
			setTopSwitch(false);
		}

		notifySwitch = (ImageView) findViewById(R.id.ivNotifyNewMsg);
		if (conversation.getIsNotify()) {
			notifySwitch.setTag(1);
			setNotifySwitch(true);
		} else {
			notifySwitch.setTag(0);
			setNotifySwitch(false);
		}
		saveContactSwitch = (ImageView) findViewById(R.id.ivSaveToContactList);
		setSaveContactSwitch(conversation.getIsGroupSavedToContactList());

		// The result of this select request arrives in the select callbacks, not in this method.
		RoleGroupSelectRequest request = new RoleGroupSelectRequest(ColorfulApplication.getLoginToken());
		request.setCid(channelId);
		request.setRoleName(ColorfulApplication.getCurrentRole().getNickname());
		executeRequest(new RoleGroupSelectTask(request, new GroupChatSelectCallback(this, this),
				new GroupChatSelectErrorCallback(this, this)), false);

		groupNameView = (TextView) findViewById(R.id.tvGroupName);

		memberGrid = (MyGridView) findViewById(R.id.m_gridView);
	}

	/**
	 * A blank or null name only sets nameEmpty and keeps the old label and conversation name.
	 */
	public void updateGroupName(String name) {
		if (name == null || "".equals(name.trim())) {
			nameEmpty = true;
			return;
		}
		nameEmpty = false;
		groupNameView.setText(name);
		conversation.setName(name);
	}

	/**
	 * Unlike the pin and notify setters, this one also sets the tag, so callers need not.
	 */
	void setSaveContactSwitch(boolean isSave) {
		saveContactSwitch.setTag(isSave ? 1 : 0);
		if (isSave) {
			saveContactSwitch.setImageResource(R.drawable.switch_open);
		} else {
			saveContactSwitch.setImageResource(R.drawable.switch_close);
		}
	}

	private void setTopSwitch(boolean isTop) {
		if (isTop) {
			topSwitch.setImageResource(R.drawable.switch_open);
		} else {
			topSwitch.setImageResource(R.drawable.switch_close);
		}
	}

	private void setNotifySwitch(boolean isNotify) {
		if (isNotify) {
			notifySwitch.setImageResource(R.drawable.switch_open);
		} else {
			notifySwitch.setImageResource(R.drawable.switch_close);
		}
	}

	protected void bindListeners() {
		topSwitch.setOnClickListener(this);
		notifySwitch.setOnClickListener(this);
		saveContactSwitch.setOnClickListener(this);
		findViewById(R.id.saveToContactPanel).setOnClickListener(this);
		findViewById(R.id.rlGroupChatName).setOnClickListener(this);
		findViewById(R.id.tvSearchMsg).setOnClickListener(this);
		findViewById(R.id.tvClearMsg).setOnClickListener(this);
		findViewById(R.id.btnDelAndQuitGroup).setOnClickListener(this);
		findViewById(R.id.msgNotifyPanel).setOnClickListener(this);
		findViewById(R.id.setTopPanel).setOnClickListener(this);
	}

	/**
	 * Order matters: the adapter is bound to members before it is filled. The cached JSON is shown
	 * first with cache false, so it is not written back. Fresh channel info is requested
	 * afterwards and arrives through GroupChatNoticeDataHandler.
	 */
	private void loadMembers() {
		members.clear();
		memberAdapter = new GroupChatSettingAdapter(this, this, 0, members);
		memberGrid.setAdapter(memberAdapter);
		String json = GroupChatManager.getGroupChannelInfo2(ColorfulApplication.getCurrentRole().getId(), channelId);

		loadGroupInfo(json, false);
		JSONObject data = new JSONObject();
		try {
			data.put("cid", channelId);
			ColorfulMessageService.getChannelInfo(data, new GroupChatNoticeDataHandler(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_chat_setting);
		setNavigationTitle("详情");
		channelId = getIntent().getStringExtra("channel_id");
		conversation = ConversationManager.getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(),
				channelId);
		// A missing conversation becomes an empty one, because initViews reads the pin order and
		// notify state from it.
		if (conversation == null) {
			conversation = new MessageConversation();
		}
		initViews();
		bindListeners();

		loadMembers();
	}

	/**
	 * Asks the message service to remove the current user from the channel. A JSONException is
	 * only printed, so the request still goes out with whatever fields were set.
	 */
	final void deleteAndQuitGroup() {
		AppUtils.showToastSafe(this, "删除并退出群");
		JSONObject object = new JSONObject();
		try {
			object.put("cid", channelId);
			object.put("uid", ColorfulApplication.getLoginUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		showProgress();
		ColorfulMessageService.kickChannel2(object, new GroupChatKickDataHandler(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result code 100 carry the added members in the "obj" extra. They are
		// inserted before the placeholders: 2 from the end for the master, 1 otherwise. For
		// example, a master with 3 members has size 5, so new members go in at index 3.
		if (requestCode == 100 && resultCode == 100) {
			MessageGroupMembersAddResult result = (MessageGroupMembersAddResult) data.getSerializableExtra("obj");
			if (ColorfulApplication.getLoginUserId()==createResult.master) {
				members.addAll(members.size() - 2, result.append_members);
			} else {
				members.addAll(members.size() - 1, result.append_members);
			}
			memberCount += result.append_members.size();
			resultHandler.sendEmptyMessage(3);
		}
	}

	/**
	 * Back and the navigation's left button both end here, returning RESULT_OK with both flags.
	 */
	final void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("isClearMsgs", clearMsgs);
		intent.putExtra("isQuitGroup", quitGroup);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivIsTop:
			case R.id.setTopPanel: {
				// 是否置顶
				if (((Integer) topSwitch.getTag()) == 1) {
					topSwitch.setTag(0);
					setTopSwitch(false);
					ConversationManager.setConversationTop(ColorfulApplication.getCurrentRole().getId(), channelId,
							false);
				} else {
					topSwitch.setTag(1);
					setTopSwitch(true);
					int topOrder = conversation.getTopOrder();
					if (topOrder == 0) {
						ConversationManager.setConversationTop(ColorfulApplication.getCurrentRole().getId(), channelId,
								true);
					} else {
						ConversationManager.setConversationTopOrder(ColorfulApplication.getCurrentRole().getId(),
								channelId, topOrder);
					}
				}
				// Listeners are called after the database write, once for each pin change.
				if (refreshListeners != null && refreshListeners.size() > 0) {
					for (ActionListener listener : refreshListeners) {
						listener.onAction();
					}
				}
			}
				break;
			case R.id.ivNotifyNewMsg:
			case R.id.msgNotifyPanel:
				// 开启通知
				if (((Integer) notifySwitch.getTag()) == 1) {
					notifySwitch.setTag(0);
					setNotifySwitch(false);
					ConversationManager.updateConversationNotify2(ColorfulApplication.getCurrentRole().getId(),
							channelId, false);
				} else {
					notifySwitch.setTag(1);
					setNotifySwitch(true);
					ConversationManager.updateConversationNotify2(ColorfulApplication.getCurrentRole().getId(),
							channelId, true);
				}
				if (refreshListeners != null && refreshListeners.size() > 0) {
					for (ActionListener listener : refreshListeners) {
						listener.onAction();
					}
				}
				break;
			case R.id.tvSearchMsg:
				Intent intent = new Intent();
				long roleId = conversation.getRoleId() != 0 ? conversation.getRoleId()
						: ColorfulApplication.getCurrentRole().getId();
				intent.putExtra("channel_id", channelId);
				intent.putExtra("role_id", roleId);
				startActivityWithNormalAnimation(this, ChatRecordSearchActivity.class, intent);
				break;
			case R.id.tvClearMsg:
				TextButtonsDialog clearRecordDialog = new TextButtonsDialog().show(this);
				clearRecordDialog.setTitle("确定清空当前聊天记录？");
				clearRecordDialog.addButton("否", new GroupChatDialogDismissListener(this,clearRecordDialog));
				clearRecordDialog.addButton("是", new GroupChatClearRecordListener(this,clearRecordDialog));
				break;
			case R.id.rlGroupChatName:
				InputDialog modifyDialog = new InputDialog(this);
				modifyDialog.setTitle(getString(R.string.group_name));
				modifyDialog.setMaxLength(16);
				modifyDialog.setInput(nameEmpty ? "" : conversation.getName());
				modifyDialog.setConfirmListener(new GroupChatRenameConfirmListener(this,modifyDialog));
				modifyDialog.setCancelListener(new GroupChatRenameCancelListener(this,modifyDialog));
				modifyDialog.show();
				break;
			case R.id.saveToContactPanel:
			case R.id.ivSaveToContactList:
				// The switch flips at once, before the server answers. A saved group sends a
				// destroy request and an unsaved one sends a create request.
				if (((Integer) (saveContactSwitch.getTag())) == 1) {
					setSaveContactSwitch(false);
					RoleGroupDestroyRequest request = new RoleGroupDestroyRequest(ColorfulApplication.getLoginToken());
					request.setCid(channelId);
					executeRequest(new RoleGroupDestroyTask(request, new GroupChatDestroyCallback(this, this),
							new GroupChatDestroyErrorCallback(this, this)), false);
				} else {
					setSaveContactSwitch(true);
					LogUtil.log("setting", ColorfulApplication.getLoginToken());
					RoleGroupCreateRequest request = new RoleGroupCreateRequest(ColorfulApplication.getLoginToken());
					request.setCid(channelId);
					executeRequest(new RoleGroupCreateTask(request, new GroupChatCreateCallback(this, this),
							new GroupChatCreateErrorCallback(this, this)), false);
				}
				break;
			case R.id.btnDelAndQuitGroup:
				TextButtonsDialog leaveDialog = new TextButtonsDialog().show(this);
				leaveDialog.setTitle("如果退出，本地聊天记录将会被删除");
				leaveDialog.addButton("取消", new GroupChatDialogCancelListener(this,leaveDialog));
				leaveDialog.addButton("确定", new GroupChatLeaveConfirmListener(this,leaveDialog));
				break;
		}
		// Runs for every view id, including the ids handled above.
		super.onClick(v);
	}

	@Override
	public void onNavigationLeftClick() {
		finishWithResult();
	}

}
