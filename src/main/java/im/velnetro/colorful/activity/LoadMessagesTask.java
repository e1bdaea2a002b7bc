/*
 * Loads a page of older chat messages off the main thread and prepends them to the chat screen's
 * list. In the background it queries the database for the channel, excluding messages already
 * shown. It clears failure icons for messages that are still queued or uploading and records image
 * sizes. It also picks a last received message if none is known and marks unread messages read. On
 * the main thread it updates the paging flag, inserts the page at the top while keeping the
 * visible position, resolves pending target ids to positions, and may auto-send a text given at
 * launch.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.queue.MessageQueueManager;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.ListenerRegistry;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadMessagesTask
extends
AsyncTask<Object, Integer, List<MessageObj>> {
private final long roleId;
/**
 * Id of the oldest message shown, or -1 when the list is empty, as passed by the scroll listener.
 */
private final long beforeMessageId;
private final int limit;
private final ChatActivity activity;

LoadMessagesTask(ChatActivity activity, long roleId, long beforeMessageId, int limit) {
super();
this.activity = activity;
this.roleId = roleId;
this.beforeMessageId = beforeMessageId;
this.limit = limit;
}

private List<MessageObj> loadMessages(Object... params) {
	long startTimeFilterClearMessages = System.currentTimeMillis();
	// Auto ids of messages already displayed are passed as a filter list, so those messages are
	// not loaded again.
	List<Long> filterMessages = new ArrayList<Long>();
	if (activity.messageList != null && activity.messageList.size() > 0) {
	for (MessageObj msg : activity.messageList) {
	if (msg.autoID != null)
	    filterMessages.add(msg.autoID);
	}
	}
	List<MessageObj> msgList = DbMessageManager.getMessageObjListByChannelId2(roleId, activity.channelId,
			beforeMessageId, limit, filterMessages);
	List<MessageObj> waitReadList = new ArrayList<MessageObj>();
	for (MessageObj msg : msgList) {
		LogUtil.log("mm", "msg = " + msg.isUnRead);
		if (msg.isUnRead && msg.content.body.type != 3) {
		waitReadList.add(msg);
	}
	//加载消息的时候，设置消息是不是失败
	if (MessageQueueManager.getInstance().containsTempId(msg.content.tempID)) {
		msg.content.body.isShowFailureIcon = false;
	}
	if (ListenerRegistry.getInstance().getListener(msg.content.tempID) != null) {
		msg.content.body.isShowFailureIcon = false;
		activity.attachUploadProgress(msg);
	}

	// When the screen cannot supply a size, it falls back to a 100 dp square. The size is stored
	// as "WxH" keyed by temp id, for example "240x320".
	if (!TextUtils.isEmpty(msg.content.body.imageUrl)) {
		int[] size = new int[2];
		int[] wh = activity.getImageSize(msg.content.body.imageUrl);
		if (wh == null) {
			size[0] = DisplayUtils.dpToPx(100.0F);
			size[1] = DisplayUtils.dpToPx(100.0F);
		} else {
			size[0] = wh[0];
			size[1] = wh[1];
		}
		activity.imageSizeMap.put(msg.content.tempID, size[0] + "x" + size[1]);
	}
	}
	// -1 means unset. The loop keeps overwriting, so it ends on the last message in query order
	// that the logged-in user did not send and that is not type 9.
	if (activity.lastReceivedTempId == -1) {
	for (MessageObj msg : msgList) {
		//获取消息列表中最后一个不是自己发的
		if (msg.content.sender.uid != ColorfulApplication.getLoginUserId()
				&& msg.content.body.type != 9) {
			activity.lastReceivedTempId = msg.content.tempID;
		}
	}
	}
	// Only unread messages of a type other than 3, collected above, are marked read here.
	for (MessageObj msg : waitReadList) {
	LogUtil.log("mm", "msg2 = " + msg.isUnRead);
	DbMessageManager.markMessageObjRead(msg);
	}
	LogUtil.log("ChatActivity", "read msgList cost time is "
			+ (System.currentTimeMillis() - startTimeFilterClearMessages));
	return msgList;
}

protected void showLoadedMessages(List<MessageObj> msgList) {
	super.onPostExecute(msgList);
	activity.setLoadingState(false);
	if (null != msgList && msgList.size() > 0) {
		// A page under 10 rows ends paging; for example, 7 rows means the start of history. With
		// the 100-row first page, even 40 rows keeps paging on.
		if (msgList.size() < 10) {
			activity.hasMoreMessages = false;
		} else {
			activity.hasMoreMessages = true;
		}
		activity.messageList.addAll(0, msgList);
		activity.adapter.notifyDataSetChanged();
		// Selecting index msgList.size() keeps the message that was on top before in view, placed
		// 5 dp below the header.
		activity.messageListView.setSelectionFromTop(msgList.size(), activity.headerView.getHeight() + DisplayUtils.dpToPx(5.0F));
		if (activity.targetMessageIds.size() > 0) {
			// Each target id is matched against message ids; the positions are sorted ascending
			// and the ids cleared, so they resolve only once.
			for (long autoId : activity.targetMessageIds) {
				for (int i = 0; i < activity.messageList.size(); i++) {
					if (autoId == activity.messageList.get(i).id) {
						activity.targetPositions.add(i);
						break;
					}
				}
			}
			Collections.sort(activity.targetPositions);
			activity.targetMessageIds.clear();
		}
	}

	// Checked after every page load that reaches here, not only the first one.
	if (activity.enterType == 2
			&& activity.launchIntent.getExtras().containsKey("send_text_auto")
			&& !TextUtils.isEmpty(activity.launchIntent.getStringExtra("send_text_auto"))) {
		activity.sendTextMessage(activity.launchIntent.getStringExtra("send_text_auto"),
				1);
	}
}

@Override
protected List<MessageObj> doInBackground(Object[] params) {
	return loadMessages(params);
}

@Override
protected void onPostExecute(List<MessageObj> messages) {
	showLoadedMessages(messages);
}
}
