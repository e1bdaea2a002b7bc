/*
 * Runs as a background Android service that keeps one socket connection to a messaging gateway and
 * turns incoming payloads into stored conversations, messages, friend and club requests, feed and
 * comment notices, unread counters, system notifications and listener callbacks. Almost all state
 * is static: screens register listeners and a chat filter through the static add/set methods. The
 * handle methods take raw JSON for one chat message, one system message, or an offline batch that
 * mixes both. Chat messages go through parsing, conversation lookup or creation, unread and
 * mention bookkeeping, and then dispatchMessage, which posts UI work on mainHandler, calls
 * receivers and may raise a notification. onCreate must run before any notification or toast path,
 * because those read the static instance; onStartCommand sets the notification manager and
 * restarts the heartbeat.
 */
package im.velnetro.colorful.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.velnetro.api.request.FriendsAllCall;
import com.velnetro.api.request.FriendsAllRequest;
import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.socket.OnCloseHandler;
import com.velnetro.metallica.socket.OnConnectedHandler;
import com.velnetro.metallica.socket.OnDataHandler;
import com.velnetro.metallica.socket.OnErrorHandler;
import com.velnetro.metallica.socket.OnKickHandler;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.LiveVideoListActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.callback.JsonMessageListener;
import im.velnetro.colorful.callback.ListenerRegistry;
import im.velnetro.colorful.callback.LocalMessageListener;
import im.velnetro.colorful.callback.MessageListener;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.callback.UrlFilter;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.bean.RoleNewsCount;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbClubManager;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.net.NetworkListener;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.NotifySettings;
import im.velnetro.colorful.util.PinyinUtil;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the lifecycle callbacks and onNetworkChanged use the Service object itself; the rest is
 * static and reaches the running service through the instance field, so callers can use it without
 * binding.
 */
public class ColorfulMessageService extends Service implements NetworkListener {

	/**
	 * Binding is not supported; components start the service through startService and talk to it
	 * through the static methods.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Registers this service, which implements NetworkListener, with the network receiver, then
	 * publishes itself as instance for the static helpers that need a Context.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		// register network receiver.
		NetworkDetectorReceiver.register(this);
		
		instance = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Asks the system to start this service again, so a destroyed service is brought back;
		// instance still points at this object here, and it is only used as the Context for the
		// start request.
		startService(instance);
		NetworkDetectorReceiver.unregister(this);

	}

	/**
	 * Runs on every start request, including the ones startService and onDestroy send, so its work
	 * must stay repeatable.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// The notification manager is fetched only once; showPlainNotification and
		// showChatNotification use it without a null check, so they rely on at least one start
		// command having run.
		if (notificationManager == null) {
			this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// timer is set at its declaration and never reassigned, so this branch runs on every start
		// command; the previous heartbeat is cancelled first so at most one HeartbeatTask is
		// scheduled, first after 1000 ms and then every 15 * 1000 = 15000 ms.
		if (timer != null) {
			if (heartbeatTask != null) {
				heartbeatTask.cancel();
			}
			heartbeatTask = new HeartbeatTask(this);
			timer.schedule(heartbeatTask, 1000, 15 * 1000);
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	/**
	 * Set in onCreate and used as the Context for notifications, toasts, PendingIntents and friend
	 * list callbacks; it is null until the service has been created.
	 */
	static ColorfulMessageService instance;
	private static NotificationManager notificationManager;
	/**
	 * Called from system message 50001 with the interest name and id after they are stored in
	 * prefs; it may be null.
	 */
	public static RoleUpdateListener inviteListener;
	/**
	 * Kept static so the next onStartCommand can cancel the running task before scheduling a new
	 * one.
	 */
	private static HeartbeatTask heartbeatTask;

	/**
	 * 添加好友和俱乐部等消息侦听
	 */
	private static List<LocalMessageListener> messageListeners = new ArrayList<LocalMessageListener>();
	/**
	 * Receivers get each dispatched chat message, and a null message when an offline batch gives
	 * them nothing to show; adding skips duplicates.
	 */
	private static List<MessageListener> messageReceivers = new ArrayList<MessageListener>();
	/**
	 * Called after role or club changes and offline batches; unlike messageReceivers, the same
	 * listener can be added more than once and is then called once per entry.
	 */
	private static List<ActionListener> refreshListeners = new ArrayList<ActionListener>();
	/**
	 * Stays null until the first addClubRefreshListener call; notifyClubRefresh checks for null
	 * before iterating.
	 */
	private static List<ActionListener> clubRefreshListeners;

	/**
	 * Daemon timer for the heartbeat, so it does not keep the process alive by itself.
	 */
	private static Timer timer = new Timer(true);
	/**
	 * Created in the static initializer, so it is bound to the looper of the thread that first
	 * loads this class; UI updates are posted through it.
	 */
	static Handler mainHandler = new Handler();
	/**
	 * Accepts the channel id of the chat that is open on screen; while it does, incoming messages
	 * for that channel store an unread count of 0 and no mention.
	 */
	static UrlFilter chatFilter;
	static JsonMessageListener conversationListener;
	/**
	 * Shared by both notification kinds, so vibration and sound are throttled across plain and
	 * chat notifications together.
	 */
	private static long lastVibrateTime;

	/**
	 * Socket事件回调
	 */
	private static final OnDataHandler dataHandler = new MessageDispatchHandler();

	/**
	 * The socket handlers are created once and passed to every connect2 call, so all connections
	 * report to the same handler objects.
	 */
	private static final OnConnectedHandler connectedHandler = new OfflineMessageHandler();

	private static final OnKickHandler kickHandler = new KickHandler();

	private static final OnErrorHandler errorHandler = new ConnectErrorHandler();

	private static final OnCloseHandler closeHandler = new ConnectCloseHandler();

	// =======================================================================

	public static void startService(Context context) {
		// The explicit component name decides which service starts; the action only tags the
		// intent.
		Intent intent = new Intent(context, ColorfulMessageService.class);
		intent.setAction("com.colorful.push");
		context.startService(intent);
	}

	/**
	 * No duplicate check, so a listener added twice is called twice and must be removed twice.
	 */
	public static void addRefreshListener(ActionListener refreshListener) {
		if (refreshListener != null) {
			refreshListeners.add(refreshListener);
		}
	}

	/**
	 * Uses equals through contains and remove, so only the first matching entry is removed.
	 */
	public static void removeRefreshListener(ActionListener refreshListener) {
		if (refreshListener != null && refreshListeners.contains(refreshListener)) {
			refreshListeners.remove(refreshListener);
		}
	}

	/**
	 * Duplicates are ignored, so each receiver gets a message at most once per dispatch.
	 */
	public static void addMessageReceiver(MessageListener messageReceiver) {
		if (messageReceiver != null && !messageReceivers.contains(messageReceiver)) {
			messageReceivers.add(messageReceiver);
		}
	}

	public static void removeMessageReceiver(MessageListener messageReceiver) {
		if (messageReceiver != null && messageReceivers.contains(messageReceiver)) {
			messageReceivers.remove(messageReceiver);
		}
	}

	/**
	 * Only one filter exists at a time; a new one replaces the old without notice.
	 */
	public static void setChatFilter(UrlFilter filter) {
		chatFilter = filter;
	}

	/**
	 * Clears only when the caller still owns the filter, so a screen closing after another screen
	 * set its own filter leaves the newer filter in place.
	 */
	public static void clearChatFilter(UrlFilter filter) {
		if (filter == chatFilter) {
			chatFilter = null;
		}
	}

	public static void setConversationListener(JsonMessageListener conversationListener) {
		ColorfulMessageService.conversationListener = conversationListener;
	}

	/**
	 * Same identity check as clearChatFilter, so a listener that was already replaced cannot clear
	 * its successor.
	 */
	public static void clearConversationListener(JsonMessageListener conversationListener) {
		if (ColorfulMessageService.conversationListener == conversationListener) {
			ColorfulMessageService.conversationListener = null;
		}
	}

	/**
	 * Like addRefreshListener, this allows duplicates.
	 */
	public static void addMessageListener(LocalMessageListener action) {
		if (action != null) {
			messageListeners.add(action);
		}
	}

	public static void removeMessageListener(LocalMessageListener action) {
		if (action != null && messageListeners.contains(action)) {
			messageListeners.remove(action);
		}
	}

	/**
	 * Creates the list lazily on the first call and adds the argument there without a duplicate
	 * check; later calls add only listeners not yet present.
	 */
	public static void addClubRefreshListener(ActionListener freshActivity) {
		if (clubRefreshListeners != null && !clubRefreshListeners.contains(freshActivity)) {
			clubRefreshListeners.add(freshActivity);
		}
		if (clubRefreshListeners == null) {
			clubRefreshListeners = new ArrayList<ActionListener>();
			clubRefreshListeners.add(freshActivity);
		}
	}

	public static void removeClubRefreshListener(ActionListener freshActivity) {
		if (clubRefreshListeners != null && clubRefreshListeners.contains(freshActivity)) {
			clubRefreshListeners.remove(freshActivity);
		}
	}

	/*
	 * 生成一条本地提示消息，投递到主线程并通知监听者
	 */
	private static void postLocalMessage(int flag, long rid, String text, String cid, long date, long id) {
		// Builds a locally generated notice message, already read, with type 9, and the same value
		// as both date and time; the server message id is kept as its id.
		LocalMessageObj msg = new LocalMessageObj();
		msg.setMyRoleId(rid);
		msg.setIsUnRead(false);
		msg.setText(text);
		msg.setCid(cid);
		msg.setDate(date);
		msg.setTime(date);
		msg.setType(9);
		msg.setId(id);
		// The send time is shown only when the latest stored message of this channel and role
		// counts as stale against this date, so a run of close notices shows the time once.
		if (DbMessageManager.isLatestMessageStale(date, cid, msg.getMyRoleId())) {
			msg.setIsShowSendTime(true);
		} else {
			msg.setIsShowSendTime(false);
		}
		// Storing or showing the message is posted to mainHandler, while the listener loop below
		// runs on the caller's thread, so listeners may see the message before the posted work has
		// run.
		mainHandler.post(new LocalMessageRunnable(cid, msg));
		if (messageListeners.size() > 0) {
			for (int i = 0; i < messageListeners.size(); i++) {
				// The flag passed to listeners is the syscode that produced the notice, except
				// that 30007 reports as 30005.
				messageListeners.get(i).onLocalMessage(flag, msg);
			}
		}
	}

	/**
	 * Passing null tells each receiver there is nothing new, so screens waiting on an offline
	 * batch can stop waiting.
	 */
	static void notifyReceiversEmpty() {
		if (messageReceivers.size() > 0) {
			for (int i = 0; i < messageReceivers.size(); i++) {
				messageReceivers.get(i).onMessage(null);
			}
		}
	}

	static void notifyRefreshListeners() {
		if (refreshListeners.size() > 0) {
			for (int i = 0; i < refreshListeners.size(); i++) {
				refreshListeners.get(i).onAction();
			}
		}
	}

	/*
	 * 角色要新消息加一
	 * 
	 * @param rid 角色id
	 */
	private static void addRoleNewsCount(long rid, boolean isChat) {
		// Counts only for roles other than the current one; news for the role on screen adds
		// nothing here.
		if (rid != ColorfulApplication.getCurrentRole().getId()) {
			RoleNewsCount roleNewsCount = new RoleNewsCount();
			roleNewsCount.setRoleId(rid);
			if (isChat) {
				// Chat news sets the chat count on the record handed to
				// saveOrUpdateRoleNewsCount2; other news sets the general count, stores the red
				// dot pref and broadcasts locally so the main screen can show it.
				roleNewsCount.setChatCount(1);
			} else {
				roleNewsCount.setCount(1);
				CommonPrefs.putBoolean2("topLeftRedDot", true);
				android.support.v4.content.LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext())
						.sendBroadcast(new Intent("im.velnetro.colorful.MainActivity.LEFT_TOP_RED_DOT_SHOW"));
			}
			UserRoleManager.saveOrUpdateRoleNewsCount2(roleNewsCount);
		}
	}

	/**
	 * Safe to call before the service started, since it does nothing while the manager is null.
	 */
	public static void cancelNotifications() {
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}

	public static void closeClient(String description) {
		LogUtil.info("closeClient", description);
		// Closes every client MetallicaApi holds, not just the connection opened by connect2; the
		// description is only logged.
		MetallicaApi.Instance().closeAllClient();
	}

	/**
	 * System notices load the sender's avatar before showing; AvatarLoadTask gets the text and id
	 * and runs on the icon URL.
	 */
	private static void showSystemNotification(String text, String iconUrl, long notificationId) {
		notifyFromUrl(text, iconUrl, notificationId);
	}

	private static void notifyFromUrl(String text, String iconUrl, long notificationId) {
		new AvatarLoadTask(text, notificationId).execute(iconUrl);
	}

	static void showPlainNotification(Bitmap bitmap, String text, long notificationId) {
		// With notifications off in NotifySettings nothing is shown and lastVibrateTime is not
		// touched.
		if (NotifySettings.isNotifyEnabled()) {
			long when = System.currentTimeMillis();
			// Tapping opens the app's launch activity with from=fromSystemNotify rather than a
			// specific screen.
			Intent intent = instance.getPackageManager().getLaunchIntentForPackage(instance.getPackageName());
			intent.putExtra("from", "fromSystemNotify");
			// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
			// replaces its extras with this intent's.
			PendingIntent contentIntent = PendingIntent.getActivity(instance, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(instance);
			builder.setContentTitle(text).setSmallIcon(R.drawable.icon_notify).setLargeIcon(bitmap).setWhen(when).setContentIntent(contentIntent).setTicker(text);
			Notification notification = builder.getNotification();

			notification.defaults = 16;
			notification.flags = 0x10;
			// Vibration and sound are added only inside the notify window and at most once every
			// 3000 ms; a negative difference, which happens when the clock moved back, also resets
			// the window. Example: last at 10000, now 11500 gives 1500, so the notification is
			// silent; now 13500 gives 3500, so it may vibrate or ring.
			if (NotifySettings.isInNotifyWindow()) {
				if (System.currentTimeMillis() - lastVibrateTime > 3000L
						|| System.currentTimeMillis() - lastVibrateTime < 0) {
					lastVibrateTime = System.currentTimeMillis();
					if (NotifySettings.isShockEnabled()) {
						notification.vibrate = new long[] { 0, 250, 250, 250 };
					}
					if (NotifySettings.isVoiceEnabled()) {
						notification.defaults |= Notification.DEFAULT_SOUND;
					}
				}
			}

			// The long id is cast to int, so only the low 32 bits of the message id choose which
			// notification slot is used or replaced.
			notificationManager.notify((int) notificationId, notification);
		}
	}

	static void showChatNotification(Bitmap bitmap, MessageObj message, boolean saveHistory,
			MessageConversation conversation) {
		// 通知开启、该会话通知开启、需要提醒且发送者uid不是1000时才显示
		if (NotifySettings.isNotifyEnabled()
				&& ConversationManager.isConversationNotify(message.myRoleId, message.content.cid) && saveHistory
				&& 1000L != message.content.sender.uid) {
			// Reached only when notifications are on globally and for this conversation,
			// saveHistory is true and the sender uid is not 1000, which is why dispatchMessage
			// passes false when it only wants the conversation refreshed.
			long when = System.currentTimeMillis();

			String detailNotice = null;
			// Scope 1 adds the sender name here; for scopes 2 and 3, describeMessage already
			// prefixes the name for text, rich text and operate cards from other users.
			if (message.scope == 1) {
				detailNotice = message.content.sender.nick_name + ":" + describeMessage(message);
			} else {
				detailNotice = describeMessage(message);
			}

			Intent intent = new Intent(instance, MainActivity.class);

			// In-Place topmost activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The conversation is serialised to JSON under the key MessageConversation so
			// MainActivity receives it with the from=fromNotify marker.
			intent.putExtra("from", "fromNotify");
			intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
			PendingIntent contentIntent = PendingIntent.getActivity(instance, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(instance);
			// Example: a conversation with 3 unread and detail "Tom:hi" shows the content text
			// "[3条]Tom:hi"; the unread number is the stored value, which the callers update before
			// this runs.
			builder.setContentTitle(conversation.getName()).setContentText("[" + conversation.getUnreadNumber() + "条]" + detailNotice)
					.setSmallIcon(R.drawable.icon_notify).setLargeIcon(bitmap).setWhen(when).setContentIntent(contentIntent).setTicker(detailNotice);
			Notification notification = builder.getNotification();
			notification.defaults = 16;
			notification.flags = 0x10;
			if (NotifySettings.isInNotifyWindow()) {
				if (System.currentTimeMillis() - lastVibrateTime > 3000L
						|| System.currentTimeMillis() - lastVibrateTime < 0) {
					lastVibrateTime = System.currentTimeMillis();
					if (NotifySettings.isShockEnabled()) {
						notification.vibrate = new long[] { 0, 250, 250, 250 };
					}
					if (NotifySettings.isVoiceEnabled()) {
						notification.defaults |= Notification.DEFAULT_SOUND;
					}
				}
			}

			// The conversation id is the notification id, so each conversation keeps one
			// notification that newer messages replace.
			notificationManager.notify(conversation.getId().intValue(), notification);
		}
	}

	/**
	 * Maps the body type to one preview line used for notifications and conversation previews: 1,
	 * 9 and 10 show the text (10 formatted), 11 the operate card title, 12 a labelled card title,
	 * and the others fixed bracket labels; any other type gets an upgrade prompt.
	 */
	public static String describeMessage(MessageObj message) {
		String description = "";
		switch (message.content.body.type) {
		case 1:
			// In scopes 2 and 3 another user's text is shown as "nick:text", while the user's own
			// text is shown bare; scope 1 never gets a prefix.
			if (message.scope == 2 || message.scope == 3) {
				if (message.content.sender.uid == ColorfulApplication.getLoginUserId()) {
					description = message.content.body.text;
				} else {
					description = message.content.sender.nick_name + ":" + message.content.body.text;
				}
			} else {
				description = message.content.body.text;
			}
			break;
		case 10:
			description = TextUtil.formatText(message.content.body.text);
			if (message.scope == 2 || message.scope == 3) {
				if (message.content.sender.uid != ColorfulApplication.getLoginUserId()) {
					description = message.content.sender.nick_name + ":" + description;
				}
			}
			break;
		case 6:
			description = "[名片]";
			break;
		case 2:
			description = "[图片]";
			break;
		case 7:
			description = "[新鲜事]";
			break;
		case 8:
			description = "[资讯]";
			break;
		case 5:
			description = "[位置]";
			break;
		case 3:
			description = "[语音]";
			break;
		case 4:
			description = "[视频]";
			break;
		case 9:
			description = message.content.body.text;
			break;
		case 11:
			description = message.content.body.operateCardString.getTitle();
			if (message.scope == 2 || message.scope == 3) {
				if (message.content.sender.uid != ColorfulApplication.getLoginUserId()) {
					description = message.content.sender.nick_name + ":" + description;
				}
			}
			break;
		// Card type picks the label and unknown card types keep "新类型"; example: card type 9 with
		// title "Run" gives "[活动] Run".
		case 12:
			String typeDesc = "新类型";
			switch (message.content.body.cardString.getCardType()) {
			case 4:
				typeDesc = "老活动";
				break;
			case 9:
				typeDesc = "活动";
				break;
			case 10:
				typeDesc = "相约";
				break;
			case 11:
				typeDesc = "手记";
				break;
			case 3:
				typeDesc = "视频直播";
				break;
			}
			description = "[" + typeDesc + "] " + message.content.body.cardString.getCardTitle();
			break;
		default:
			description = "当前版本不支持此消息类型，请尽快升级版本。";
			break;
		}
		return description;
	}

	/**
	 * Nothing happens when the role has no conversation for the channel, so callers must create
	 * the conversation first.
	 */
	private static void updateConversation(MessageObj msg, boolean saveHistory) {
		MessageConversation conversation = ConversationManager.getConversationByChannelId2(msg.myRoleId, msg.content.cid);
		if (conversation != null) {
			loadAvatarAndNotify(msg, saveHistory, conversation);
		}
	}

	private static void loadAvatarAndNotify(MessageObj msg, boolean saveHistory, MessageConversation conversation) {
		String url = "";
		// Scope 1 uses the sender's avatar and scopes 2 and 3 the conversation's avatar; any other
		// scope leaves the URL empty.
		switch (msg.scope) {
		case 1:

			url = msg.content.sender.avatar;
			break;
		case 2:
		case 3:
			url = conversation.getAvatar();
			break;
		}
		// The task gets the message, the flag and the conversation; the flag is what
		// showChatNotification checks before showing anything.
		new AvatarNotifyTask(msg, saveHistory, conversation).execute(url);
	}

	/**
	 * Used only for scope 1 messages that have no conversation yet; the saveHistory of false makes
	 * the new conversation start at 1 unread.
	 */
	private static void storeNewMessage(MessageObj message) {
		saveNewConversation(message, false, 1);
	}

	/**
	 * Adds exactly one unread to the count already stored on the conversation.
	 */
	private static void storeChatMessage(MessageObj message, MessageConversation conversation, boolean saveHistory,
			boolean mentioned) {
		storeMessageWithUnread(message, conversation, saveHistory, mentioned, conversation.getUnreadNumber() + 1);
	}

	/**
	 * The unread number and mention are stored only for messages from other users whose chat is
	 * not open; otherwise the conversation is reset to 0 unread and not mentioned, though the
	 * at-id list is still written.
	 */
	static void storeMessageWithUnread(MessageObj message, MessageConversation conversation, boolean saveHistory,
			boolean mentioned, int unreadNumber) {
		// 如果是不是自己发送的消息，并且当前是未聊天状态，则更新未读数。
		if (ColorfulApplication.getLoginUserId() != message.content.sender.uid
				&& (chatFilter == null || !chatFilter.accept(message.content.cid))) {
			// 保存最后一条消息
			ConversationManager.updateConversationLatestInfo2(message.myRoleId, message.content.cid, message.date,
					describeMessage(message), message.content.body.type, unreadNumber, mentioned,
					conversation.getAtMsgIdList(),
					ColorfulApplication.getCurrentRole().getId());
		} else {
			// 保存最后一条消息
			ConversationManager.updateConversationLatestInfo2(message.myRoleId, message.content.cid, message.date,
					describeMessage(message), message.content.body.type, 0, false, conversation.getAtMsgIdList(),
					ColorfulApplication.getCurrentRole().getId());
		}
		// Only the live path with saveHistory false dispatches here, passing it on as
		// addUnread=false so a notification may follow; the offline path passes true and handles
		// receivers and notifications once for the whole batch.
		if (!saveHistory) {
			dispatchMessage(message, true, saveHistory);
		}
	}

	/**
	 * The user's own messages never create a conversation here.
	 */
	private static void saveNewConversation(MessageObj message, boolean saveHistory, int unreadNumber) {
		if (ColorfulApplication.getLoginUserId().longValue() != message.content.sender.uid) {
			MessageConversation messageConversation = new MessageConversation();
			messageConversation.setRoleId(message.myRoleId);
			messageConversation.setChannelId(message.content.cid);
			messageConversation.setName(message.content.sender.nick_name);
			messageConversation.setAvatar(message.content.sender.avatar);
			messageConversation.setType(message.scope);
			messageConversation.setIsNotify(true);
			// Offline batches pass the number of messages seen for the channel; single live
			// messages always start at 1.
			if (saveHistory) {
				messageConversation.setUnreadNumber(unreadNumber);
			} else {
				messageConversation.setUnreadNumber(1);
			}

			messageConversation.setLatestMsgType(message.content.body.type);
			messageConversation.setLatestMsgTime(message.date);
			messageConversation.setLatestMsgDesc(describeMessage(message));
			// For sender uid 1000 the receive role is the message's own role; for any other sender
			// it is the role currently on screen.
			messageConversation.setReceiveRoleId(message.content.sender.uid == 1000L ? message.myRoleId
					: ColorfulApplication.getCurrentRole().getId());
			ConversationManager.saveConversation2(messageConversation);
		}
	}

	/**
	 * Prepares the message, counts chat news for background roles, refreshes its conversation, and
	 * hands it to receivers.
	 */
	private static void dispatchMessage(MessageObj message, boolean saveHistory, boolean addUnread) {
		markSent(message);
		addRoleNewsCount(message.myRoleId, true);
		// Reduces to: saveHistory and (sender is not uid 1000 or the message belongs to the
		// current role), so uid 1000 messages for other roles only refresh the conversation.
		if (saveHistory
				&& (message.content.sender.uid != 1000L || message.content.sender.uid == 1000L
						&& message.myRoleId.longValue() == ColorfulApplication.getCurrentRole().getId().longValue())) {
			// A notification is requested only for messages not sent by the current role's user,
			// when the app is in the background or the chat is not open, and when addUnread is
			// false.
			if (ColorfulApplication.getCurrentRole().getUid().longValue() != message.content.sender.uid
					&& (AppUtils.isAppInBackground(ColorfulApplication.getAppContext()) || chatFilter == null
							|| !chatFilter.accept(message.content.cid))
					&& !addUnread) {
				updateConversation(message, true);
			} else {
				updateConversation(message, false);
			}
			// Receivers are called on the current thread, after the refresh task has been created.
			if (messageReceivers.size() > 0) {
				for (int i = 0; i < messageReceivers.size(); i++) {
					messageReceivers.get(i).onMessage(message);
				}
			}
		} else {
			// This path reaches no receiver and only refreshes the conversation without a
			// notification.
			updateConversation(message, false);
		}
	}

	/**
	 * Club refresh listeners run only for the role on screen; notices for other roles just count
	 * as news.
	 */
	private static void notifyClubRefresh(long rid) {
		if (ColorfulApplication.getCurrentRole().getId().longValue() == rid && clubRefreshListeners != null) {
			for (ActionListener action : clubRefreshListeners) {
				action.onAction();
			}
		}
	}

	/**
	 * Parses one system message and switches on content.syscode, using arguments.cid as the
	 * channel for group notices. Only JSONException is caught, and then it is logged and the rest
	 * of the message is skipped; fields read with get* throw that on a missing key, while opt*
	 * fields fall back to 0 or "".
	 */
	static void handleSystemMessage2(String data, boolean saveNotify) {
		try {
			JSONObject messageJson = new JSONObject(data);
			long messageID = messageJson.optLong("id");
			long messageDate = messageJson.optLong("date");
			JSONObject contentJson = messageJson.optJSONObject("content");
			int syscode = contentJson.optInt("syscode");
			JSONObject argumentJson = contentJson.optJSONObject("arguments");
			String cid = argumentJson.optString("cid");
			switch (syscode) {
			case 10000:
				LogUtil.debug("sys", "CREATE_GROUP_CHAT");
				break;
			// Builds the invite notice. If the user is among the invitees, the conversation is
			// marked as existing (status 0); one invitee gives "X邀请了你加入群聊" and more list every
			// name, e.g. A and B give "X邀请了A、B加入群聊". Otherwise the text ends with "进行群聊" and
			// begins with "你" when the user invited.
			case 10001:
				LogUtil.debug("sys", "INVITE_JION_GROUP_CHAT");
				JSONArray toUsersJsonArray = argumentJson.optJSONArray("toUsers");
				JSONObject fromUser = argumentJson.optJSONObject("fromUser");
				long interestId = argumentJson.optLong("iid");
				List<GroupChatMember> beInviteMembers = JsonUtils.gson.fromJson(toUsersJsonArray.toString(),
						new GroupChatMemberListType().getType());
				GroupChatMember inviter = JsonUtils.gson.fromJson(fromUser.toString(), GroupChatMember.class);
				boolean isInvitedMyself = false;
				for (GroupChatMember groupChatMember : beInviteMembers) {
					if (groupChatMember.uid == ColorfulApplication.getLoginUserId()) {
						isInvitedMyself = true;
						break;
					}
				}
				String content = "";
				if (isInvitedMyself) {
					ConversationManager.updateConversationExistStatus2(ColorfulApplication.findRoleIdByInterestId(interestId), cid, 0);
					content = inviter.nick_name + "邀请了";
					if (beInviteMembers.size() > 1) {
						for (int i = 0; i < beInviteMembers.size(); i++) {
							content += beInviteMembers.get(i).nick_name;
							// The separator goes after every name except the last, so three names
							// give "A、B、C".
							if ((beInviteMembers.size() - 1) != i) {
								content += "、";
							}
						}
					} else {
						content += "你";
					}
					content += "加入群聊";
				} else {
					if (inviter.uid == ColorfulApplication.getLoginUserId()) {
						content = "你邀请了";
						for (int i = 0; i < beInviteMembers.size(); i++) {
							content += beInviteMembers.get(i).nick_name;
							if ((beInviteMembers.size() - 1) != i) {
								content += "、";
							}
						}
						content += "进行群聊";
					} else {
						content = inviter.nick_name + "邀请了";
						for (int i = 0; i < beInviteMembers.size(); i++) {
							content += beInviteMembers.get(i).nick_name;
							if ((beInviteMembers.size() - 1) != i) {
								content += "、";
							}
						}
						content += "进行群聊";
					}
				}
				// The group logo is updated on every invite, quit and kick, since membership
				// changes can change it.
				ConversationManager.updateConversationAvatar(ColorfulApplication.findRoleIdByInterestId(interestId), cid,
						argumentJson.optString("logo"));
				postLocalMessage(10001, ColorfulApplication.findRoleIdByInterestId(interestId), content, cid,
						messageDate, messageID);
				break;
			case 10002:
				LogUtil.debug("sys", "QUIT_GROUP_CHAT");
				JSONObject quitUser = argumentJson.optJSONObject("user");
				long quitGroupRid = argumentJson.optLong("iid");
				GroupChatMember quitMember = JsonUtils.gson.fromJson(quitUser.toString(), GroupChatMember.class);
				ConversationManager.updateConversationAvatar(ColorfulApplication.findRoleIdByInterestId(quitGroupRid), cid,
						argumentJson.optString("logo"));
				postLocalMessage(10002, ColorfulApplication.findRoleIdByInterestId(quitGroupRid), quitMember.nick_name
						+ "退出了群聊", cid, messageDate, messageID);
				break;
			case 10003:
				LogUtil.debug("sys", "MODIFIED_GROUP_NAME");
				JSONObject modifier = argumentJson.optJSONObject("fromUser");
				long modifiedGroupRid = argumentJson.optLong("iid");
				GroupChatMember modifiedMember = JsonUtils.gson.fromJson(modifier.toString(), GroupChatMember.class);
				// getString makes the new name mandatory; without it nothing is renamed and no
				// notice is posted.
				String modifiedGroupName = argumentJson.getString("name");
				ConversationManager.updateConversationName2(ColorfulApplication.findRoleIdByInterestId(modifiedGroupRid), cid,
						modifiedGroupName);
				postLocalMessage(10003, ColorfulApplication.findRoleIdByInterestId(modifiedGroupRid), (modifiedMember.uid == ColorfulApplication.getLoginUserId() ? "你"
						: modifiedMember.nick_name)
						+ "修改群聊名称为" + "“" + modifiedGroupName + "”", cid, messageDate, messageID);
				break;
			case 10004:
				LogUtil.debug("sys", "KICK_FROM_GROUP");
				JSONObject targetMember = argumentJson.optJSONObject("toUser");
				JSONObject kickerMember = argumentJson.optJSONObject("fromUser");
				long kickedRid = argumentJson.optLong("iid");
				GroupChatMember kicker = JsonUtils.gson.fromJson(kickerMember.toString(), GroupChatMember.class);
				GroupChatMember target = JsonUtils.gson.fromJson(targetMember.toString(), GroupChatMember.class);
				String kickDesc = null;
				// The kicker is checked first, so a user who removes themselves sees "你将…移出了群聊";
				// only a kick by someone else marks the conversation status 1.
				if (kicker.uid == ColorfulApplication.getLoginUserId()) {
					kickDesc = "你将" + target.nick_name + "移出了群聊";
				} else if (target.uid == ColorfulApplication.getLoginUserId()) {
					kickDesc = kicker.nick_name + "将你移出了群聊";
					ConversationManager.updateConversationExistStatus2(ColorfulApplication.findRoleIdByInterestId(kickedRid), cid,
							1);
				} else {
					// When neither side is the user, the notice reads as the target having quit.
					kickDesc = target.nick_name + "退出了群聊";
				}
				ConversationManager.updateConversationAvatar(ColorfulApplication.findRoleIdByInterestId(kickedRid), cid,
						argumentJson.optString("logo"));
				postLocalMessage(10004, ColorfulApplication.findRoleIdByInterestId(kickedRid), kickDesc, cid, messageDate, messageID);
				break;
			case 30001:
				JSONObject applyClubJson = argumentJson.getJSONObject("applyFriend");
				ApplyFriend applyFriend = new ApplyFriend();
				applyFriend.setUid(applyClubJson.optLong("uid"));
				applyFriend.setSex(applyClubJson.optInt("sex"));
				applyFriend.setVerifyCode(applyClubJson.optString("verifyCode"));
				applyFriend.setLevel(applyClubJson.optInt("level"));
				applyFriend.setHeadImg(applyClubJson.optString("headImg"));
				applyFriend.setRid(applyClubJson.optLong("rid"));
				applyFriend.setNickName(applyClubJson.optString("nickname"));
				applyFriend.setMessage(applyClubJson.optString("message"));
				applyFriend.setStatus(1);
				applyFriend.setSyscode(30001);
				applyFriend.setRoleid(applyClubJson.optLong("toRid"));
				// The id concatenates uid, rid and target role id with no separators; example: uid
				// 12, rid 3, toRid 45 give "APPLYFRIEND12345", so a repeated request builds the
				// same id.
				applyFriend.setId("APPLYFRIEND" + applyFriend.getUid() + applyFriend.getRid() + applyFriend.getRoleid());
				ApplyFriendManager.getInstance().saveFriend2(applyFriend);
				ApplyFriendManager.getInstance().notifyListeners(applyFriend);
				addRoleNewsCount(applyFriend.getRoleid(), false);
				showSystemNotification(applyClubJson.optString("nickname") + "请求加你为好友", applyClubJson.optString("headImg"), messageID);
				break;
			// Every field here is read with get*, so a missing field discards the whole club
			// request, unlike 30001 which defaults missing fields.
			case 30002:
				JSONObject applyClubs = argumentJson.getJSONObject("applyJoinClub");
				ApplyFriend applyJoinClub = new ApplyFriend();
				applyJoinClub.setUid(applyClubs.getLong("uid"));
				applyJoinClub.setSex(applyClubs.getInt("sex"));
				applyJoinClub.setVerifyCode(applyClubs.getString("verifyCode"));
				applyJoinClub.setLevel(applyClubs.getInt("level"));
				applyJoinClub.setHeadImg(applyClubs.getString("headImg"));
				applyJoinClub.setRid(applyClubs.getLong("rid"));
				applyJoinClub.setNickName(applyClubs.getString("nickname"));
				applyJoinClub.setCid(applyClubs.getLong("cid"));
				applyJoinClub.setClubName(applyClubs.getString("clubName"));
				applyJoinClub.setStatus(1);
				applyJoinClub.setSyscode(30002);
				applyJoinClub.setId("APPLYCLUB" + applyJoinClub.getUid() + applyJoinClub.getRid() + applyJoinClub.getCid());
				applyJoinClub.setRoleid(applyClubs.getLong("toRid"));
				ApplyFriendManager.getInstance().saveFriend2(applyJoinClub);
				ApplyFriendManager.getInstance().notifyListeners(applyJoinClub);
				addRoleNewsCount(applyClubs.optLong("toRid"), false);
				break;
			case 30003:
				JSONObject acceptFriend = argumentJson.getJSONObject("acceptFriendApply");
				int isSuccess = acceptFriend.getInt("isSucceed");
				if (isSuccess == 1) {
					Contact contact = new Contact();
					contact.setUserId(acceptFriend.getLong("uid"));
					contact.setNickename(acceptFriend.getString("nickname"));
					contact.setImgPath(acceptFriend.getString("headImg"));
					contact.setInterestId(acceptFriend.optLong("iid"));
					contact.setId(acceptFriend.getLong("rid"));
					contact.setMyRoleId(acceptFriend.getLong("toRid"));
					// The section title is the upper-cased first pinyin initial of the nickname,
					// or "#" when that character is not a letter; example: initials "zs" give "Z".
					contact.setTitle(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
					if (!AppUtils.isLetter(contact.getTitle())) {
						contact.setTitle("#");
					}
					DbContactManager.getInstance().saveContact2(contact);
					// Besides saving the contact, the matching request is updated so it no longer
					// shows as pending.
					ApplyFriendManager.getInstance().updateStatus2(contact.getUserId(), contact.getId(),
							contact.getMyRoleId());
				}
				break;
			case 30004:
				JSONObject applyJoinClubSuc = argumentJson.getJSONObject("acceptJoinClub");
				LocalClub localClub = new LocalClub();
				localClub.setId(applyJoinClubSuc.optLong("cid"));
				localClub.setClubName(applyJoinClubSuc.optString("clubName"));
				localClub.setImgPath(applyJoinClubSuc.optString("headImg"));
				localClub.setMemberNum(applyJoinClubSuc.optInt("memberNum"));
				localClub.setLoc(applyJoinClubSuc.optString("clubLoc"));
				localClub.setUseRoleClubRole(2);
				long myId = applyJoinClubSuc.optLong("iid");
				long curId = applyJoinClubSuc.optLong("rid");
				String name = applyJoinClubSuc.optString("nickname"); // 加入的角色名字
				String clubChannelId = ChatActivity.buildClubChannelId(localClub.getId());
				// 查重
				MessageConversation conversation = ConversationManager.getConversationByChannelId2(
						ColorfulApplication.findRoleIdByInterestId(myId), clubChannelId);
				// The club conversation is created once per role and channel, starting with 0
				// unread and latest type 9, and registry listeners are told so lists can show it.
				if (conversation == null) {
					// 创建俱乐部会话
					MessageConversation messageConversation = new MessageConversation();
					messageConversation.setAvatar(localClub.getImgPath());
					messageConversation.setRoleId(ColorfulApplication.findRoleIdByInterestId(myId));
					messageConversation.setType(3);
					messageConversation.setChannelId(clubChannelId);
					messageConversation.setName(localClub.getClubName());
					messageConversation.setIsNotify(true);
					messageConversation.setUnreadNumber(0);
					messageConversation.setLatestMsgType(9);
					messageConversation.setLatestMsgTime(TimeUtils.now());
					messageConversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
					ConversationManager.saveConversation2(messageConversation);
					for (MessageSyncListener l : ListenerRegistry.getInstance().getListeners()) {
						l.onConversationUpdated(messageConversation, "");
					}
				}
				// Only when the joining role is the user's own role for this interest is the club
				// stored locally and the profile update broadcast.
				if (curId == ColorfulApplication.findRoleIdByInterestId(myId)) { // 加入俱乐部的是自己
					localClub.setRoleid(curId);
					DbClubManager.saveClub2(localClub);
					BroadcastSender.broadcastMeUpdate();
					postLocalMessage(30004, ColorfulApplication.findRoleIdByInterestId(myId),
							"你已成功加入本俱乐部，快和大家打个招呼吧。", clubChannelId, messageDate, messageID);
				} else {
					postLocalMessage(30004, ColorfulApplication.findRoleIdByInterestId(myId), name + "加入了俱乐部",
							clubChannelId, messageDate, messageID);
				}
				break;
			case 30005:
				JSONObject removeClubMember = argumentJson.getJSONObject("kickClubMember");
				long rrid = removeClubMember.getLong("rid");
				long ccid = removeClubMember.getLong("cid");
				long iid = removeClubMember.getLong("iid");
				String clubName = removeClubMember.getString("clubName");
				String nameRid = removeClubMember.getString("nickname");
				// The club row is deleted only when the kicked role is the user's own; other kicks
				// just post a notice.
				if (rrid == ColorfulApplication.findRoleIdByInterestId(iid)) {
					DbClubManager.deleteClub2(ccid, rrid);
					postLocalMessage(30005, ColorfulApplication.findRoleIdByInterestId(iid), "你被移出了俱乐部",
							ChatActivity.buildClubChannelId(ccid), messageDate, messageID);
				} else {
					postLocalMessage(30005, ColorfulApplication.findRoleIdByInterestId(iid), nameRid + "退出了俱乐部",
							ChatActivity.buildClubChannelId(ccid), messageDate, messageID);
				}
				break;
			case 30006:
				JSONObject updateRole = argumentJson.getJSONObject("updateRole");
				handleRoleUpdate(updateRole);
				break;
			case 30007:
				JSONObject removeClubMemberMessage = argumentJson.getJSONObject("removeClubMember");
				long cid2 = removeClubMemberMessage.getLong("cid");
				long iid2 = removeClubMemberMessage.getLong("iid");
				String interestName2 = removeClubMemberMessage.getString("nickname");
				// Reported to listeners with flag 30005, the same as a kick, so they handle both
				// removals alike.
				postLocalMessage(30005, ColorfulApplication.findRoleIdByInterestId(iid2), interestName2 + "退出了俱乐部",
						ChatActivity.buildClubChannelId(cid2), messageDate, messageID);
				break;
			case 30008:
				JSONObject addFriendJson = argumentJson.getJSONObject("acceptFriendApply");
				ApplyFriend addFriend = new ApplyFriend();
				addFriend.setUid(addFriendJson.getLong("uid"));
				addFriend.setNickName(addFriendJson.getString("nickname"));
				addFriend.setHeadImg(addFriendJson.getString("headImg"));
				addFriend.setRid(addFriendJson.getLong("rid"));
				addFriend.setLevel(addFriendJson.getInt("level"));
				addFriend.setSex(addFriendJson.getInt("sex"));
				addFriend.setStatus(1);
				addFriend.setSyscode(30008);
				addFriend.setRoleid(addFriendJson.getLong("toRid"));
				// Uses the SYSTEMFRIEND prefix so this record's id differs from a friend request
				// by the same users.
				addFriend.setId("SYSTEMFRIEND" + addFriend.getUid() + addFriend.getRid() + addFriend.getRoleid());
				ApplyFriendManager.getInstance().saveFriend2(addFriend);
				ApplyFriendManager.getInstance().notifyListeners(addFriend);
				break;
			case 30009:
				JSONObject inviteClubJson = argumentJson.getJSONObject("inviteClub");
				ApplyFriend inviteClub = new ApplyFriend();
				inviteClub.setUid(inviteClubJson.optLong("uid"));
				inviteClub.setNickName(inviteClubJson.optString("nickname"));
				inviteClub.setHeadImg(inviteClubJson.optString("headImg"));
				inviteClub.setRid(inviteClubJson.optLong("rid"));
				inviteClub.setLevel(inviteClubJson.optInt("level"));
				inviteClub.setSex(inviteClubJson.optInt("sex"));
				inviteClub.setMessage(inviteClubJson.optString("message"));
				inviteClub.setVerifyCode(inviteClubJson.optString("verifyCode"));
				inviteClub.setCid(inviteClubJson.optLong("cid"));
				inviteClub.setStatus(1);
				inviteClub.setSyscode(30009);
				inviteClub.setRoleid(inviteClubJson.getLong("toRid"));
				inviteClub.setId("INVITECLUB" + inviteClub.getUid() + inviteClub.getRid() + inviteClub.getRoleid());
				ApplyFriendManager.getInstance().saveFriend2(inviteClub);
				ApplyFriendManager.getInstance().notifyListeners(inviteClub);
				addRoleNewsCount(inviteClubJson.optLong("toRid"), false);
				break;
			// The club id arrives under cid but is held in roleId; every local club row with that
			// id, one per role that joined, gets the update.
			case 30010:
				JSONObject updateClub = argumentJson.getJSONObject("updateClub");
				String updateName = updateClub.optString("clubName");
				String icon = updateClub.optString("headImg");
				long roleId = updateClub.optLong("cid");
				List<LocalClub> localClubs = DbClubManager.getClubById2(roleId);
				for (LocalClub localClub2 : localClubs) {
					long rid = localClub2.getRoleid();
					String channelId = ChatActivity.buildClubChannelId(roleId);
					// A non-empty name renames the role's conversation or creates it when missing,
					// and posts a notice; an empty name leaves both alone.
					if (!TextUtils.isEmpty(updateName)) {
						// 查重
						MessageConversation item = ConversationManager.getConversationByChannelId2(rid, channelId);
						if (item == null) {
							// 创建俱乐部会话
							MessageConversation messageConversation = new MessageConversation();
							messageConversation.setAvatar(localClub2.getImgPath());
							messageConversation.setRoleId(rid);
							messageConversation.setType(3);
							messageConversation.setChannelId(channelId);
							messageConversation.setName(updateName);
							messageConversation.setIsNotify(true);
							messageConversation.setUnreadNumber(0);
							messageConversation.setLatestMsgType(9);
							messageConversation.setLatestMsgTime(TimeUtils.now());
							messageConversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
							ConversationManager.saveConversation2(messageConversation);
						} else {
							ConversationManager.updateConversationName2(rid, channelId, updateName);
						}
						postLocalMessage(30010, rid, "俱乐部名称修改为" + updateName, channelId, messageDate, messageID);
					}
					// A new icon updates the club row always but the conversation avatar only when
					// the conversation exists.
					if (!TextUtils.isEmpty(icon)) {
						localClub2.setImgPath(icon);
						DbClubManager.updateClubImg2(localClub2);
						MessageConversation item = ConversationManager.getConversationByChannelId2(rid, channelId);
						if (item != null) {
							ConversationManager.updateConversationAvatar(rid, channelId, icon);
						}
					}
					// Refresh listeners run once per club row owned by the current role.
					if (rid == ColorfulApplication.getCurrentRole().getId()) {
						notifyRefreshListeners();
					}
				}
				break;
			case 30011:
				JSONObject mobileContactJson = argumentJson.getJSONObject("RecommendUserMobileContacts");
				ApplyFriend mobileFriend = new ApplyFriend();
				mobileFriend.setUid(mobileContactJson.getLong("uid"));
				mobileFriend.setNickName(mobileContactJson.getString("nickname"));
				mobileFriend.setHeadImg(mobileContactJson.getString("headImg"));
				mobileFriend.setRid(mobileContactJson.getLong("rid"));
				mobileFriend.setLevel(mobileContactJson.getInt("level"));
				mobileFriend.setSex(mobileContactJson.getInt("sex"));
				mobileFriend.setMessage(mobileContactJson.optString("msg"));
				mobileFriend.setStatus(1);
				mobileFriend.setSyscode(30011);
				mobileFriend.setRoleid(mobileContactJson.getLong("toRid"));
				mobileFriend.setId("ADD_PHONE_CONTACT" + mobileFriend.getUid() + mobileFriend.getRid() + mobileFriend.getRoleid());
				ApplyFriendManager.getInstance().saveFriend2(mobileFriend);
				ApplyFriendManager.getInstance().notifyListeners(mobileFriend);
				break;
			// The friend list is reloaded only when the refresh is for the current role; other
			// roles are ignored.
			case 30012:
				JSONObject refreshJsonObject = argumentJson.optJSONObject("refreshFriendList");
				long refreshRid = refreshJsonObject.optLong("rid");
				if (ColorfulApplication.getCurrentRole().getId().longValue() == refreshRid) {
					refreshFriendList(refreshRid);
				}
				break;
			case 30013:
				JSONObject applySucAcceptFriend = argumentJson.getJSONObject("acceptFriendApply");
				int isSuccess2 = applySucAcceptFriend.getInt("isSucceed");
				if (isSuccess2 == 1) {
					Contact contact2 = new Contact();
					contact2.setUserId(applySucAcceptFriend.getLong("uid"));
					contact2.setNickename(applySucAcceptFriend.getString("nickname"));
					contact2.setImgPath(applySucAcceptFriend.getString("headImg"));
					contact2.setInterestId(applySucAcceptFriend.optLong("iid"));
					contact2.setId(applySucAcceptFriend.getLong("rid"));
					contact2.setMyRoleId(applySucAcceptFriend.getLong("toRid"));
					// Same contact build as 30003, but no request status is updated here.
					contact2.setTitle(PinyinUtil.toPinyinInitials(contact2.getNickename()).toUpperCase().charAt(0) + "");
					if (!AppUtils.isLetter(contact2.getTitle())) {
						contact2.setTitle("#");
					}
					DbContactManager.getInstance().saveContact2(contact2);
				}
				break;
			case 40001:
				LogUtil.info("sys", "NEW_FEED_EXIST");
				break;
			// Saves the feed notice; listeners hear of it only when the save succeeds and the
			// notice is for the current role, while club refresh runs for any successful save.
			case 40002:
				JSONObject feedNotifyBeanJson = argumentJson.getJSONObject("feedNotify");
				FeedNotifyBean feedNotifyBean = new FeedNotifyBean();
				feedNotifyBean.setType(feedNotifyBeanJson.optInt("type"));
				feedNotifyBean.setContent(feedNotifyBeanJson.optString("content"));
				feedNotifyBean.setSenderImg(feedNotifyBeanJson.optString("senderImg"));
				feedNotifyBean.setSenderName(feedNotifyBeanJson.optString("senderName"));
				feedNotifyBean.setNotifyDesc(feedNotifyBeanJson.optString("notifyDesc"));
				if (feedNotifyBean.getNotifyDesc() == null) {
					feedNotifyBean.setNotifyDesc("");
				}
				feedNotifyBean.setRid(feedNotifyBeanJson.optLong("toRid"));
				feedNotifyBean.setFeedId(feedNotifyBeanJson.optLong("feedId"));
				feedNotifyBean.setFeedType(feedNotifyBeanJson.optInt("feedType"));
				feedNotifyBean.setSenderId(feedNotifyBeanJson.optLong("senderId"));
				feedNotifyBean.setTime(messageDate);
				if (FeedNotifyManager.getInstance().saveFeedNotify2(feedNotifyBean)) {
					if (feedNotifyBean.getRid() == ColorfulApplication.getCurrentRole().getId()) {
						FeedNotifyManager.getInstance().notifyListeners(feedNotifyBean);
					}
					notifyClubRefresh(feedNotifyBean.getRid());
				}
				// News is counted even when the save fails.
				addRoleNewsCount(feedNotifyBean.getRid(), false);
				String description = feedNotifyBeanJson.optString("senderName");
				int type = feedNotifyBeanJson.optInt("type");
				switch (type) {
				case 1:
					description += "提醒你看新鲜事";
					break;
				case 2:
					description += "评论了你的动态";
					break;
				case 3:
					description += "回复了你的评论";
					break;
				}
				// Types other than 1, 2 and 3 are stored and counted but raise no notification.
				if (type == 1 || type == 2 || type == 3) {
					showSystemNotification(description, feedNotifyBeanJson.optString("senderImg"), messageID);
				}
				break;
			case 40003:
				// commentNotify arrives as a string holding JSON, so it is parsed a second time; a
				// missing field yields "" and throws JSONException here.
				JSONObject commentNotifyJson = new JSONObject(argumentJson.optString("commentNotify"));
				ArticleCommentNotify commentNotify = new ArticleCommentNotify();
				commentNotify.setType(commentNotifyJson.optInt("type"));
				commentNotify.setContent(commentNotifyJson.optString("content"));
				commentNotify.setSenderId(commentNotifyJson.optLong("senderId"));
				commentNotify.setSenderImg(commentNotifyJson.optString("senderImg"));
				commentNotify.setSenderName(commentNotifyJson.optString("senderName"));
				commentNotify.setKeyPoint(commentNotifyJson.optString("keyPoint"));
				commentNotify.setToRid(commentNotifyJson.optLong("toRid"));
				commentNotify.setNotifyDesc(commentNotifyJson.optString("notifyDesc"));
				commentNotify.setTitle(commentNotifyJson.optString("title"));
				commentNotify.setCommentId(commentNotifyJson.optLong("commentId"));
				commentNotify.setCommentTime(commentNotifyJson.optLong("commentTime"));
				commentNotify.setIsRead(false);
				ArticleCommentNotifyManager.saveCommentNotify2(commentNotify);
				ArticleCommentNotifyManager.notifyListeners(commentNotify);
				addRoleNewsCount(commentNotifyJson.optLong("toRid"), false);
				showSystemNotification(commentNotifyJson.optString("senderName") + "回复了你的资讯评论", commentNotifyJson.optString("senderImg"), messageID);
				break;
			// The other-device logout runs only when saveNotify is true; it clears the token, so
			// connect2 refuses to connect until a new login.
			case 1:
				if (saveNotify) {
					AppUtils.showToastSafe(instance, "在其他设备登陆");
					ColorfulApplication.setLoginToken((String) null);
					AppUtils.checkLoginOnOtherDevice();
				}
				break;
			case 30014:
				JSONObject repeatJson = argumentJson.optJSONObject("data");
				long reLoginIid = repeatJson.optLong("iid");
				// The relogin broadcast carries the URL and is sent only when the notice targets
				// the current role's interest.
				if (reLoginIid == ColorfulApplication.getCurrentRole().getInterestId().longValue()) {
					String url = repeatJson.optString("url");
					Intent intent = new Intent("im.velnetro.colorful.BaseActivity.REPEAT_LOGIN");
					intent.putExtra("url", url);
					android.support.v4.content.LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
				}
				break;
			case 50001:
				String interestName = argumentJson.getString("iname");
				long interestId2 = argumentJson.getLong("iid");
				int operateType = argumentJson.getInt("operateType");
				if (!CommonPrefs.getBoolean2("is_received_other_invite", false)) {
					CommonPrefs.putBoolean2("is_received_other_invite", true);
				}
				// The invite is stored under keys suffixed with the login user id, so each account
				// keeps its own latest invite, and a new invite overwrites the previous one.
				CommonPrefs.putLong2("invite_interest_id" + ColorfulApplication.getLoginUserId(), interestId2);
				CommonPrefs.putString2("invite_interest_name" + ColorfulApplication.getLoginUserId(), interestName);
				CommonPrefs.putInt2("invite_interest_operate_type" + ColorfulApplication.getLoginUserId(), operateType);
				if (inviteListener != null) {
					inviteListener.onInviteReceived(interestName, interestId2);
				}
				break;
			case 50002:
				long livevideoRid = argumentJson.optLong("toRid");
				String liveVideoTips = argumentJson.optString("text");
				
				// The live video conversation is marked mentioned unless the current role is
				// viewing the live list.
				if (livevideoRid == ColorfulApplication.getCurrentRole().getId().longValue() && LiveVideoListActivity.isActive()) {
					ConversationManager.updateConversationLatestMsgMentioned(livevideoRid, "live_video", liveVideoTips, 1, messageDate, false);
				} else {
					ConversationManager.updateConversationLatestMsgMentioned(livevideoRid, "live_video", liveVideoTips, 1, messageDate, true);
				}
				
				// 当前用户与消息的用户是同一个，且当前不在直播列表页面，提示未读
				if (livevideoRid == ColorfulApplication.getCurrentRole().getId().longValue() && !LiveVideoListActivity.isActive()) {
					postLocalMessage(50002, livevideoRid, liveVideoTips, "live_video", messageDate, messageID);
				}
				// For the current role this adds nothing, since addRoleNewsCount skips the role on
				// screen.
				addRoleNewsCount(livevideoRid, false);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			// Reached only for JSONException; the message is dropped after logging.
			LogUtil.info("mm", "ColorfulMessageService handleSystemMessage() = " + e.getMessage());
		}
	}
	
	/**
	 * 处理消息体上的角色信息
	 */
	private static void handleRoleUpdate(JSONObject updateRole) {
		// Applies a role profile change to the one-to-one conversation with that role and to the
		// contact shown for it; missing fields become 0 or "".
		long interestId = updateRole.optLong("interestId");
		long uid = updateRole.optLong("uid");
		long id = updateRole.optLong("id");
		final String nickName = updateRole.optString("nickname");
		final String imgPath = updateRole.optString("imgPath");
		final Contact contact = new Contact();
		contact.setId(id); // 角色id
		contact.setNickename(nickName);
		contact.setTitle(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
		if (!AppUtils.isLetter(contact.getTitle())) {
			contact.setTitle("#");
		}
		contact.setImgPath(imgPath);
		contact.setLevel(updateRole.optInt("level"));
		// The channel id is built from the other side's uid and role id plus the logged-in user
		// and the user's role for this interest, so only that pair's conversation changes.
		ConversationManager.updateConversationNameAndAvatar2(ColorfulApplication.findRoleIdByInterestId(interestId),
				ChatActivity.buildChannelId(uid, id, ColorfulApplication.getLoginUserId().longValue(), ColorfulApplication.findRoleIdByInterestId(interestId))
						, nickName, imgPath);
		notifyRefreshListeners();
		// The contact is handed to the main thread with the raw id, name and image so the UI-side
		// update runs there.
		mainHandler.post(new ContactAddRunnable(contact, id, nickName, imgPath));
	}
	
	private static void refreshFriendList(long refreshRid) {
		// Sends an asynchronous friend request for the role with the current token; the callbacks
		// get the service instance and the role id, so this needs the service to exist.
		FriendsAllRequest req = new FriendsAllRequest(ColorfulApplication.getLoginToken());
		req.setRid(refreshRid);
		RequestManager
				.addRequest(new FriendsAllCall(req, new FriendsAllSuccessCallback(instance, false, refreshRid),
						new FriendsAllErrorCallback(instance, false)));
	}

	static void handleOfflineMessages(JSONArray messages) {
		// Processes an offline batch in three passes: it marks all ids read, sorts each item into
		// chat bookkeeping or immediate system handling, then stores new messages and updates one
		// conversation per channel. A single notification and one receiver round come at the end.
		long timeStart = System.currentTimeMillis();
		List<Long> readFlagIdList = new ArrayList<Long>();
		// Every id in the batch is marked read on the server before any processing, including
		// system messages and ones that later fail to parse.
		for (int i = 0; i < messages.length(); i++) {
			JSONObject item = messages.optJSONObject(i);
			long messageId = item.optLong("id");
			readFlagIdList.add(messageId);
		}
		if (readFlagIdList.size() > 0) {
			sendReadFlags(readFlagIdList);
		}
		// 是否已找到属于当前角色且开启通知的消息
		boolean locked = false;
		// Becomes the first chat message in the batch that belongs to the current role in a
		// conversation with notifications on; earlier non-matching messages are skipped and the
		// search stops at the first match.
		MessageObj lockedMessage = null;
		// receivedMessageList keeps parse order for saving; messageList holds only the open chat's
		// messages sorted by id; the maps, keyed by channel id, hold the highest-id message,
		// comma-joined mentioning ids and the message count.
		List<MessageObj> receivedMessageList = new ArrayList<MessageObj>();
		List<MessageObj> messageList = new ArrayList<MessageObj>();
		Map<String, MessageObj> latestChatMessages = new HashMap<String, MessageObj>();
		Map<String, String> uniqueAtIds = new HashMap<String, String>();
		Map<String, Integer> uniqueUnreadNumbers = new HashMap<String, Integer>();
		for (int i = 0; i < messages.length(); i++) {
			JSONObject item = messages.optJSONObject(i);
			// flag 1 is a chat message and flag 2 a system message; other flags are ignored.
			int type = item.optInt("flag");
			switch (type) {
			case 1: // 聊天消息
				MessageObj message = JsonUtils.gson.fromJson(item.toString(), MessageObj.class);
				// Types above 12 are not understood by this build, so the raw body JSON is kept
				// for later handling.
				if (message.content.body.type > 12) {
					try {
						message.content.body.unknownTypeBody = item.optJSONObject("content").optJSONObject("body").toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// 找到第一条属于当前角色且开启通知的消息
				if (!locked) {
					// Parsed again rather than reusing message, so setting its role id does not
					// touch the object that is stored.
					lockedMessage = JsonUtils.gson.fromJson(item.toString(), MessageObj.class);
					lockedMessage.myRoleId = ColorfulApplication.findRoleIdByInterestId(lockedMessage.content.sender.interestID);
					if (lockedMessage.myRoleId.longValue() == ColorfulApplication.getCurrentRole().getId().longValue()
							&& ConversationManager.isConversationNotify(lockedMessage.myRoleId, lockedMessage.content.cid)) {
						locked = true;
					} else {
						lockedMessage = null;
					}
				}
				// Mentions count only outside scope 1: an atList entry equal to the user's id, or
				// -1 from another sender, adds this message id once. Example: messages 101 and 105
				// in channel g1 give "101,105".
				if (message.content.body.text != null && message.scope != 1
						&& message.content.body.atList != null && message.content.body.atList.size() > 0) {
					for (Long atId : message.content.body.atList) {
						if (atId.longValue() == ColorfulApplication.getLoginUserId().longValue() || atId.longValue() == -1L
								&& message.content.sender.uid != ColorfulApplication.getLoginUserId().longValue()) {
							String atMessages = uniqueAtIds.get(message.content.cid);
							if (atMessages == null || atMessages.trim().length() <= 0) {
								uniqueAtIds.put(message.content.cid, String.valueOf(message.id));
							} else {
								uniqueAtIds.put(message.content.cid, atMessages + "," + message.id);
							}
							break;
						}
					}
				}
				message.myRoleId = ColorfulApplication.findRoleIdByInterestId(message.content.sender.interestID);
				// For other users' messages the send date also becomes the temp id and body time;
				// the user's own messages keep theirs.
				if (message.content.sender.uid != ColorfulApplication.getLoginUserId().longValue()) {
					message.content.tempID = message.date;
					message.content.body.time = message.date;
				}
				message.content.body.isSendingSuccess = true;
				message.content.body.isFileUploadSuccess = true;
				message.content.body.isShowFailureIcon = false;
				// The send time is hidden when the previous parsed chat message, from any channel,
				// is not expired against this one, so only the first message in a burst shows it.
				if (receivedMessageList.size() != 0 && !AppUtils.isTimeExpired(message.date,
						receivedMessageList.get(receivedMessageList.size() - 1).date)) {
					message.content.body.isShowSendTime = false;
				} else {
					message.content.body.isShowSendTime = true;
				}
				// 存储入库
				receivedMessageList.add(message);
				// Open-chat messages are inserted before the first message with an id not less
				// than theirs; example: ids arriving 7, 5, 9 end up as [5, 7, 9].
				if (chatFilter != null && chatFilter.accept(message.content.cid)) {
					boolean inserted = false;
					for (int i1 = 0; i1 < messageList.size(); i1++) {
						MessageObj existsMessage = messageList.get(i1);
						if (message.id > existsMessage.id) {

						} else {
							inserted = true;
							messageList.add(i1, message);
							break;
						}
					}
					if (!inserted) {
						messageList.add(message);
					}
				}
				// Keeps the highest id per channel, not the last one parsed.
				MessageObj lastMessage = latestChatMessages.get(message.content.cid);
				if (lastMessage == null || message.id > lastMessage.id) {
					latestChatMessages.put(message.content.cid, message);
				}
				// Counts every chat message in the channel, including the user's own; example:
				// three messages in g1 give 3.
				Integer unreadNumber = uniqueUnreadNumbers.get(message.content.cid);
				if (unreadNumber == null) {
					uniqueUnreadNumbers.put(message.content.cid, 1);
				} else {
					uniqueUnreadNumbers.put(message.content.cid, unreadNumber + 1);
				}
				break;
			case 2: // 系统消息
				// System messages run right away with saveNotify true, so they are stored before
				// any chat message of the batch.
				handleSystemMessage2(item.toString(), true);
				break;
			}
		}

		if (receivedMessageList.size() > 0) {
			long startSavingTime = System.currentTimeMillis();
			List<Long> messageIds = new ArrayList<Long>();
			for (MessageObj lastMessage : receivedMessageList) {
				messageIds.add(lastMessage.id);
			}
			// Messages already in the database are dropped before saving, so a batch delivered
			// twice is not stored twice.
			List<Long> localMessageIds = DbMessageManager.getMessageIdList2(messageIds);
			if (lockedMessage != null && lockedMessage.myRoleId.longValue() != ColorfulApplication.getCurrentRole().getId().longValue()) {
				addRoleNewsCount(lockedMessage.myRoleId, true);
			}
			if (localMessageIds != null && localMessageIds.size() > 0) {
				for (Iterator<MessageObj> iterator = receivedMessageList.iterator(); iterator.hasNext();) {
					MessageObj item = iterator.next();
					for (Long localMessageId : localMessageIds) {
						if (item.id == localMessageId) {
							iterator.remove();
							break;
						}
					}
				}
			}
			DbMessageManager.saveMessageList2(receivedMessageList);
			LogUtil.info("ColorfulMessageService", "offline cost time is " + (System.currentTimeMillis() - startSavingTime));
		}
		if (latestChatMessages.size() > 0) {
			Iterator<Map.Entry<String, MessageObj>> iterator = latestChatMessages.entrySet().iterator();
			while (iterator.hasNext()) {
				MessageObj latestMessage = iterator.next().getValue();
				boolean mentioned = uniqueAtIds.containsKey(latestMessage.content.cid);
				// Each channel's conversation is updated once using its highest-id message, and
				// its unread count grows by the number of messages in the batch for that channel.
				switch (latestMessage.scope) {
				case 1:
					MessageConversation singleConversation = ConversationManager.getConversationByChannelId2(
							latestMessage.myRoleId, latestMessage.content.cid);
					// A missing one-to-one conversation is created with the batch count as its
					// unread number.
					if (singleConversation == null) {
						saveNewConversation(latestMessage, true,
								uniqueUnreadNumbers.get(latestMessage.content.cid));
					} else {
						// As in live handling, the count is added only for messages from others in
						// a chat that is not open; otherwise it resets to 0.
						if (ColorfulApplication.getLoginUserId() != latestMessage.content.sender.uid
								&& (chatFilter == null || !chatFilter.accept(latestMessage.content.cid))) {
							// 保存最后一条消息
							ConversationManager.updateConversationLatestInfo2(latestMessage.myRoleId, latestMessage.content.cid,
									latestMessage.date,
									describeMessage(latestMessage), latestMessage.content.body.type, singleConversation.getUnreadNumber()
											+ uniqueUnreadNumbers
													.get(latestMessage.content.cid), false, null,
									(latestMessage.content.sender.uid == 1000L ? latestMessage.myRoleId
											: ColorfulApplication.getCurrentRole().getId()));
						} else {
							// 保存最后一条消息
							ConversationManager.updateConversationLatestInfo2(
									latestMessage.myRoleId,
									latestMessage.content.cid,
									latestMessage.date,
									describeMessage(latestMessage),
									latestMessage.content.body.type,
									0,
									false,
									null,
									(latestMessage.content.sender.uid == 1000L ? latestMessage.myRoleId
											: ColorfulApplication.getCurrentRole().getId()));
						}
					}
					break;
				case 2:
					MessageConversation groupConversation = ConversationManager.getConversationByChannelId2(
							latestMessage.myRoleId, latestMessage.content.cid);
					// A missing group conversation is fetched from the server and built in the
					// handler; getChannelInfo sends nothing while disconnected, and then the
					// conversation stays missing.
					if (groupConversation == null) {
						try {
							getChannelInfo(new JSONObject().put("cid", latestMessage.content.cid),
									new GroupCreateHandler(latestMessage, mentioned, uniqueAtIds, uniqueUnreadNumbers));
						} catch (JSONException e) {
						}
					} else {
						// New mention ids are appended to any stored list, comma-separated.
						if (mentioned) {
							if (groupConversation.getAtMsgIdList() != null
									&& groupConversation.getAtMsgIdList().trim().length() > 0) {
								groupConversation.setAtMsgIdList(groupConversation.getAtMsgIdList() + ","
										+ uniqueAtIds.get(latestMessage.content.cid));
							} else {
								groupConversation.setAtMsgIdList(uniqueAtIds.get(latestMessage.content.cid));
							}
						}
						int unreadNumber = groupConversation.getUnreadNumber();
						// saveHistory true keeps storeMessageWithUnread from dispatching each
						// channel; the batch is dispatched once below.
						storeMessageWithUnread(latestMessage, groupConversation, true, mentioned,
								uniqueUnreadNumbers.get(latestMessage.content.cid) + unreadNumber);
					}
					break;
				case 3:
					MessageConversation clubConversation = ConversationManager.getConversationByChannelId2(
							latestMessage.myRoleId, latestMessage.content.cid);
					if (clubConversation == null) {
						// 创建俱乐部聊天
						try {
							getChannelInfo(new JSONObject().put("cid", latestMessage.content.cid),
									new ClubInfoHandler(latestMessage, mentioned, uniqueAtIds, uniqueUnreadNumbers));
						} catch (JSONException e) {
						}
					} else {
						if (mentioned) {
							if (clubConversation.getAtMsgIdList() != null
									&& clubConversation.getAtMsgIdList().trim().length() > 0) {
								clubConversation.setAtMsgIdList(clubConversation.getAtMsgIdList() + ","
										+ uniqueAtIds.get(latestMessage.content.cid));
							} else {
								clubConversation.setAtMsgIdList(uniqueAtIds.get(latestMessage.content.cid));
							}
						}
						int unreadNumber = clubConversation.getUnreadNumber();
						storeMessageWithUnread(latestMessage, clubConversation, true, mentioned,
								uniqueUnreadNumbers.get(latestMessage.content.cid) + unreadNumber);
					}
					break;
				}
			}
		}
		// One notification is requested for the locked message, then each open-chat message goes
		// to every receiver in id order.
		if (locked && lockedMessage != null) {
			updateConversation(lockedMessage, true);
			if (messageList.size() > 0) {
				for (int i = 0; i < messageList.size(); i++) {
					if (messageReceivers.size() > 0) {
						for (int y = 0; y < messageReceivers.size(); y++) {
							MessageListener receiver = messageReceivers.get(y);
							MessageObj messageObj = messageList.get(i);
							// Reduces to sender uid 1000 with a role other than the current one;
							// such messages are skipped for every receiver.
							if (messageObj.content.sender.uid == 1000L
									&& (messageObj.content.sender.uid != 1000L || messageObj.myRoleId.longValue() != ColorfulApplication
											.getCurrentRole().getId().longValue())) {
								continue;
							}
							receiver.onMessage(messageObj);
						}
					}
				}
			} else {
				// An empty null callback tells receivers the batch had nothing for the open chat.
				notifyReceiversEmpty();
			}
			notifyRefreshListeners();
		} else {
			// With no qualifying message there is no notification and no refresh, only the empty
			// callback.
			notifyReceiversEmpty();
		}
		LogUtil.info("ColorfulMessageService", "offline costtime = " + (System.currentTimeMillis() - timeStart));
	}

	/**
	 * Marks one message read; the call is dropped while disconnected, and any exception is logged,
	 * not thrown.
	 */
	static void markReadFlag(long messageId) {
		try {
			JSONObject json = new JSONObject();
			JSONArray array = new JSONArray();
			array.put(messageId);
			json.put("msgids", array);
			updateReadFlag2(json, new ChatReadFlagHandler());
		} catch (Exception e) {
			LogUtil.info("updateReadFlag", e.getMessage());
		}
	}

	/**
	 * Sends all ids in one request; like markReadFlag it does nothing while disconnected.
	 */
	private static void sendReadFlags(List<Long> messageIds) {
		try {
			JSONObject json = new JSONObject();
			JSONArray array = new JSONArray();
			for (Long item : messageIds) {
				long messageId = item;
				array.put(messageId);
			}
			json.put("msgids", array);
			updateReadFlag2(json, new UpdateReadFlagHandler());
		} catch (Exception e) {
			LogUtil.info("updateReadFlag", e.getMessage());
		}
	}

	static void handleChatMessage2(String data, boolean saveNotify) {
		// The user's own messages are ignored entirely, so echoes of sent messages change nothing
		// here.
		MessageObj message = JsonUtils.gson.fromJson(data, MessageObj.class);
		if (ColorfulApplication.getLoginUserId().longValue() != message.content.sender.uid) {
			if (message.content.body.type > 12) {
				try {
					message.content.body.unknownTypeBody = new JSONObject(data).optJSONObject("content")
							.optJSONObject("body").toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 标记and处理@事务
			message.myRoleId = ColorfulApplication.findRoleIdByInterestId(message.content.sender.interestID);
			// Unlike the offline batch, this mention check does not exclude scope 1.
			boolean mentioned = false;
			if (message.content.body.text != null && message.content.body.atList != null
					&& message.content.body.atList.size() > 0) {
				for (Long atId : message.content.body.atList) {
					if (atId.longValue() == ColorfulApplication.getLoginUserId().longValue() || atId.longValue() == -1L
							&& message.content.sender.uid != ColorfulApplication.getLoginUserId().longValue()) {
						mentioned = true;
						break;
					}
				}
			}
			// Each scope updates or creates its conversation; scopes 2 and 3 with no local
			// conversation wait for the server's channel info, and the handler finishes the work.
			switch (message.scope) {
			case 1:
				// 查询是否有会话，有的话就更新消息，没的话，创建对话和消息
				MessageConversation singleConversation = ConversationManager.getConversationByChannelId2(
						message.myRoleId, message.content.cid);
				// A new one-to-one conversation starts at 1 unread.
				if (singleConversation == null) {
					storeNewMessage(message);
				} else {
					// This comparison repeats the sender check above, so in practice only the chat
					// filter decides between adding one unread and resetting to 0.
					if (ColorfulApplication.getLoginUserId() != message.content.sender.uid
							&& (chatFilter == null || !chatFilter.accept(message.content.cid))) {
						// 保存最后一条消息
						ConversationManager.updateConversationLatestInfo2(message.myRoleId,
								message.content.cid, message.date,
								describeMessage(message),
								message.content.body.type, singleConversation.getUnreadNumber() + 1, false, null,
								(message.content.sender.uid == 1000L ? message.myRoleId
										: ColorfulApplication.getCurrentRole().getId()));
					} else {
						// 保存最后一条消息
						ConversationManager.updateConversationLatestInfo2(message.myRoleId,
								message.content.cid, message.date,
								describeMessage(message),
								message.content.body.type, 0, false, null,
								(message.content.sender.uid == 1000L ? message.myRoleId
										: ColorfulApplication.getCurrentRole().getId()));
					}
				}
				// saveNotify becomes addUnread, so a notification is requested only when
				// saveNotify is false.
				dispatchMessage(message, true, saveNotify);
				break;
			case 2:
				MessageConversation groupChatConversation = ConversationManager.getConversationByChannelId2(
						message.myRoleId, message.content.cid);
				// The message and its mention flag go to the handler, which builds the group
				// conversation from the reply.
				if (groupChatConversation == null) {
					// 创建群聊
					try {
						getChannelInfo(new JSONObject().put("cid", message.content.cid),
								new GroupChatChannelHandler(message, mentioned, saveNotify));
					} catch (JSONException e) {
						LogUtil.info("ColorfulMessageService", "handleChatMessage() scope=2");
					}
				} else {
					// The message id is appended to the stored mention list before the new unread
					// count is written.
					if (mentioned) {
						if (groupChatConversation.getAtMsgIdList() != null
								&& groupChatConversation.getAtMsgIdList().trim().length() > 0) {
							groupChatConversation.setAtMsgIdList(groupChatConversation.getAtMsgIdList() + ","
									+ message.id);
						} else {
							groupChatConversation.setAtMsgIdList(String.valueOf(message.id));
						}
					}
					// saveNotify is passed as saveHistory, so only saveNotify false dispatches to
					// receivers from here.
					storeChatMessage(message, groupChatConversation, saveNotify, mentioned);
				}
				break;
			case 3:
				MessageConversation clubChatConversation = ConversationManager.getConversationByChannelId2(
						message.myRoleId, message.content.cid);
				if (clubChatConversation == null) {
					// 创建俱乐部聊天
					try {
						getChannelInfo(new JSONObject().put("cid", message.content.cid),
								new ClubChatChannelHandler(message, mentioned, saveNotify));
					} catch (JSONException e) {
						LogUtil.info("ColorfulMessageService", "handleChatMessage() scope=3");
					}
				} else {
					if (mentioned) {
						if (clubChatConversation.getAtMsgIdList() != null
								&& clubChatConversation.getAtMsgIdList().trim().length() > 0) {
							clubChatConversation.setAtMsgIdList(clubChatConversation.getAtMsgIdList() + "," + message.id);
						} else {
							clubChatConversation.setAtMsgIdList(String.valueOf(message.id));
						}
					}
					storeChatMessage(message, clubChatConversation, saveNotify, mentioned);
				}
				break;
			}
		}
	}

	/**
	 * Returns the current connection state and, when the network is up and the client is neither
	 * connected nor connecting, starts connect2; that call still returns false.
	 */
	public static boolean isConnected2() {
		boolean connected = false;
		if (NetworkDetectorReceiver.isNetworkAvailable() && MetallicaApi.Instance().getConnectorClient() != null) {
			connected = MetallicaApi.Instance().getConnectorClient().isConnected();
			if (!connected && !MetallicaApi.Instance().getConnectorClient().isConnecting()) {
				connect2();
			}
		}
		return connected;
	}

	/**
	 * Connects only with a network, a non-null token and a non-zero user id; each failing check is
	 * logged and ends the call.
	 */
	public static void connect2() {
		if (NetworkDetectorReceiver.isNetworkAvailable()) {
			if (ColorfulApplication.getLoginToken() != null) {
				if (ColorfulApplication.getLoginUserId().longValue() == 0) {
					LogUtil.info("connect()", "uid is 0 !");
				} else {
					// The user id as text and the token authenticate the connection; the shared
					// static handlers receive its events.
					MetallicaApi.Instance().connect("gate.example", 3014,
							String.valueOf(ColorfulApplication.getLoginUserId()), ColorfulApplication.getLoginToken(), connectedHandler, dataHandler,
							kickHandler, closeHandler, errorHandler);
				}
			} else {
				LogUtil.info("connect()", "token is null !");
			}
		} else {
			LogUtil.info("service connect()", "network not avaliable");
		}
	}

	/**
	 * Like the other channel wrappers below, the request is dropped while disconnected and the
	 * handler is never called, so callers get no reply.
	 */
	public static void createGroupChannel2(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().createGroupChannel(requestJson, handler);
		}
	}

	public static void getChannelInfo(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().getChannleInfo(requestJson, handler);
		}
	}

	public static void updateChannelInfo2(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().updateChannelInfo(requestJson, handler);
		}
	}

	public static void addMembersToChannel2(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().addMembersToChannel(requestJson, handler);
		}
	}

	public static void kickChannel2(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().kickChannel(requestJson, handler);
		}
	}

	public static void updateReadFlag2(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().updateReadFlag(requestJson, handler);
		}
	}

	public static void sendMessage2(JSONObject requestJson, OnDataHandler handler) {
		if (isConnected2()) {
			MetallicaApi.Instance().sendMessage(requestJson, handler);
		}
	}

	/**
	 * Marks a message as sent with no failure icon, before it is shown or stored.
	 */
	public static void markSent(MessageObj message) {
		if (message.content.sender.uid != ColorfulApplication.getLoginUserId()) {
			message.content.tempID = message.date;
			message.content.body.time = message.date;
		}
		message.content.body.isSendingSuccess = true;
		message.content.body.isFileUploadSuccess = true;
		message.content.body.isShowFailureIcon = false;
		// 判断是否显示时间标记
		message.content.body.isShowSendTime = DbMessageManager.isLatestMessageStale(message.date,
				message.content.cid, message.myRoleId);
		// The prepared message is handed to the main thread through MessageDeleteRunnable.
		mainHandler.post(new MessageDeleteRunnable(message));
	}

	/**
	 * Reconnects when the network returns, and closes every client when it drops so no stale
	 * socket is kept.
	 */
	@Override
	public void onNetworkChanged(boolean isConnected, int type) {
		if (isConnected) {
			connect2();
		} else {
			MetallicaApi.Instance().closeAllClient();
		}
	}
}
