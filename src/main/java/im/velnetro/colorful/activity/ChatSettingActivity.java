/*
 * Shows the settings screen for a single contact's chat: the contact's avatar and name, switches
 * for pinning the chat and for new-message alerts, and entries for searching history, clearing
 * history and adding contacts. onCreate reads the contact from the "obj" extra and the channel id
 * from "channel_id", then loads the stored conversation for the current role, using an empty one
 * if none exists. Each switch keeps its on/off state in its view tag (1 or 0). A toggle persists
 * the change through ConversationManager and then calls every registered static observer. Leaving
 * by back or the left navigation button returns RESULT_OK with the clearMsgs flag.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingActivity extends NavigationBarActivity {
	private ImageView avatarView, notifySwitchView, topSwitchView;
	private TextView nameView;
	private Contact contact;
	private Intent intent;
	private MessageConversation conversation;
	/**
	 * Static, so it is shared by every instance of this screen; each non-null entry is called
	 * after every pin or alert toggle.
	 */
	static List<ActionListener> observers = new ArrayList<ActionListener>();

	/**
	 * The contains check keeps a listener from being registered twice, so it fires once per
	 * toggle.
	 */
	public static void addObserver (ActionListener l) {
		if (!observers.contains(l)) observers.add(l);
	}

	public static void removeObserver (ActionListener l) {
		if (l != null && observers != null && observers.contains(l)) observers.remove(l);
	}

	/**
	 * Changes only the drawable; the on/off state itself is read from the view tag.
	 */
	private void setNotifySwitch (boolean set) {
		if (set) notifySwitchView.setImageResource(R.drawable.switch_open);
		else notifySwitchView.setImageResource(R.drawable.switch_close);
	}

	private void setTopSwitch (boolean set) {
		if (set) topSwitchView.setImageResource(R.drawable.switch_open);
		else topSwitchView.setImageResource(R.drawable.switch_close);
	}

	/**
	 * Both back and the left navigation button end here, so the caller always gets RESULT_OK and
	 * can read "isClearMsgs".
	 */
	private void finishWithResult () {
		Intent data = new Intent();
		data.putExtra("isClearMsgs", clearMsgs);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onBackPressed () {
		finishWithResult();
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_setting);
		setNavigationTitle("详情");
		intent = getIntent();
		// Precondition: "obj" must hold a Contact, because initViews reads its nickname and image
		// path without a null check.
		contact = (Contact) intent.getSerializableExtra("obj");
		channelId = intent.getStringExtra("channel_id");
		conversation = ConversationManager.getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(), channelId);
		// The empty fallback lets initViews read getTopOrder and getIsNotify without null checks.
		if (conversation == null) conversation = new MessageConversation();
		// initViews must run first: it assigns topSwitchView and notifySwitchView, which
		// bindListeners then dereferences.
		initViews();
		bindListeners();
	}

	protected void initViews () {
		findViewById(R.id.msgNotifyPanel).setOnClickListener(this);
		findViewById(R.id.setTopPanel).setOnClickListener(this);
		topSwitchView = (ImageView) findViewById(R.id.ivIsTop);
		// The tag mirrors the stored state (1 when getTopOrder is above 0, else 0); onClick reads
		// it back as an Integer.
		if (conversation.getTopOrder() > 0) {
			topSwitchView.setTag(1);
			setTopSwitch(true);
		} else {
			topSwitchView.setTag(0);
			setTopSwitch(false);
		}
		notifySwitchView = (ImageView) findViewById(R.id.ivNotifyNewMsg);
		if (conversation.getIsNotify()) {
			notifySwitchView.setTag(1);
			setNotifySwitch(true);
		} else {
			notifySwitchView.setTag(0);
			setNotifySwitch(false);
		}
		avatarView = (ImageView) findViewById(R.id.ivAvatar);
		nameView = (TextView) findViewById(R.id.tvName);
		nameView.setText(contact.getNickename());
		// Requests the image at the normal avatar size in pixels for both width and height, crops
		// it to fill, shows the default avatar while loading, and applies the mask shape.
		Glide.with(this).load(AppUtils.appendImageSize(contact.getImgPath(), getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).centerCrop().placeholder(R.drawable.default_avatar144).bitmapTransform(new MaskTransformation(this, R.drawable.mask144)).into(avatarView);
	}

	protected void bindListeners () {
		findViewById(R.id.ivAvatar).setOnClickListener(this);
		findViewById(R.id.ivPlus).setOnClickListener(this);
		topSwitchView.setOnClickListener(this);
		notifySwitchView.setOnClickListener(this);
		findViewById(R.id.tvSearchMsg).setOnClickListener(this);
		findViewById(R.id.lookfor_msg_iv).setOnClickListener(this);
		findViewById(R.id.tvClearMsg).setOnClickListener(this);
	}

	@Override
	public void onClick (View v) {
		switch (v.getId()) {
		case R.id.navigationLeftTextView:
			finishWithResult();
			break;
		case R.id.ivAvatar:
			AppUtils.openPersonalPage(this, contact.getId());
			break;
		case R.id.tvSearchMsg: case R.id.lookfor_msg_iv:
			Intent it = new Intent();
			it.putExtra("channel_id", channelId);
			// Uses the conversation's role id, or the current role's id when the conversation
			// holds 0.
			it.putExtra("role_id", conversation.getRoleId() != 0 ? conversation.getRoleId() : ColorfulApplication.getCurrentRole().getId());
			startActivityWithNormalAnimation(this, ChatRecordSearchActivity.class, it);
			break;
		case R.id.ivIsTop: case R.id.setTopPanel:
			if ((Integer)topSwitchView.getTag() == 1) {
				topSwitchView.setTag(0);
				ConversationManager.setConversationTop(ColorfulApplication.getCurrentRole().getId(), channelId, false);
				setTopSwitch(false);
			} else {
				// The conversation field is not updated by toggles, so getTopOrder still holds the
				// value loaded in onCreate. For example, with a loaded order of 3, unpinning and
				// pinning again calls setConversationTopOrder with 3 and restores the old
				// position. A chat that was never pinned goes through setConversationTop instead.
				if (conversation.getTopOrder() == 0) {
					ConversationManager.setConversationTop(ColorfulApplication.getCurrentRole().getId(), channelId, true);
				} else {
					ConversationManager.setConversationTopOrder(ColorfulApplication.getCurrentRole().getId(), channelId, conversation.getTopOrder());
				}
				topSwitchView.setTag(1);
				setTopSwitch(true);
			}
			// Listeners are called only after the new state has been persisted.
			if (observers != null && observers.size() > 0) {
				for (ActionListener l : observers) {
					if (l != null) {
						l.onAction();
					}
				}
			}
			break;
		case R.id.ivNotifyNewMsg: case R.id.msgNotifyPanel:
			if ((Integer) notifySwitchView.getTag() == 1) {
				notifySwitchView.setTag(0);
				setNotifySwitch(false);
				ConversationManager.updateConversationNotify2(ColorfulApplication.getCurrentRole().getId(), channelId, false);
			} else {
				notifySwitchView.setTag(1);
				setNotifySwitch(true);
				ConversationManager.updateConversationNotify2(ColorfulApplication.getCurrentRole().getId(), channelId, true);
			}
			if (observers != null && observers.size() > 0) {
				for (ActionListener l : observers) {
					if (l != null) {
						l.onAction();
					}
				}
			}
			break;
		case R.id.ivPlus:
			// from=1 and the current contact are passed on to the contact picker.
			Intent itt = new Intent(this, ContactsChooseActivity.class);
			itt.putExtra("from", 1);
			itt.putExtra("obj", contact);
			startActivity(itt);
			break;
		case R.id.tvClearMsg:
			// "否" only dismisses the dialog; "是" is handled by ClearChatRecordListener.
			TextButtonsDialog textButtonsDialogClearChat = new TextButtonsDialog().show(this);
			textButtonsDialogClearChat.setTitle("确定清空当前聊天记录？");
			textButtonsDialogClearChat.addButton("否", new DismissDialogClickListener(this, textButtonsDialogClearChat));
			textButtonsDialogClearChat.addButton("是", new ClearChatRecordListener(this, textButtonsDialogClearChat));
			break;
		default:
			break;
		}
	}

	/**
	 * Set from the "channel_id" extra; it is the key for every ConversationManager call and for
	 * the history search.
	 */
	String channelId;
	/**
	 * Package-private and false by default; finishWithResult reports it as "isClearMsgs".
	 */
	boolean clearMsgs;

}
