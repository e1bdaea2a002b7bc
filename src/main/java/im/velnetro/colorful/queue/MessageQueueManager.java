/*
 * Keeps one process-wide list of outgoing message wrappers and hands each one to
 * ColorfulMessageService for sending. send adds a wrapper only when the list does not already
 * contain it by equals, then sends it, so sending the same object again does not duplicate the
 * entry. removeByTempId drops an entry by temp id, and containsTempId reports whether a temp id is
 * still listed.
 */
package im.velnetro.colorful.queue;

import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MsgQueueObj;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageQueueManager {
	private static MessageQueueManager instance;
	private List<MsgQueueObj> messages = new ArrayList<>();

	private MessageQueueManager() {
	}

	public static MessageQueueManager getInstance() {
		if (instance == null) {
			instance = new MessageQueueManager();
		}
		return instance;
	}

	private void addMessage(MsgQueueObj msgObj) {
		if (null != messages) {
			messages.add(msgObj);
		}
	}

	/**
	 * Removes at most one entry, the first whose temp id matches; the break right after remove
	 * stops the for-each before it would step on the changed list and throw
	 * ConcurrentModificationException.
	 */
	public void removeByTempId(long tempId) {
		if (null != messages) {
			for (MsgQueueObj msgObj : messages) {
				if (msgObj.getTempId() == tempId) {
					messages.remove(msgObj);
					break;
				}
			}
			LogUtil.log("ChatQueueManager", "popByTempId() msgCount is " + messages.size());
		}
	}

	public void send(MsgQueueObj msgObj, OnDataHandler onDataHandler) {
		if (null != messages && !messages.contains(msgObj)) {
			addMessage(msgObj);
		}
		// The send call runs whether or not the wrapper was already in the list.
		ColorfulMessageService.sendMessage2(msgObj.getMsgObj(), onDataHandler);
	}

	/**
	 * Returns the live list itself, so changes made by callers change the queue.
	 */
	public List<MsgQueueObj> getMessages() {
		return messages;
	}

	public boolean containsTempId(long tempId) {
		if (null != messages) {
			for (MsgQueueObj msgObj : messages) {
				if (msgObj.getTempId() == tempId) {
					return true;
				}
			}
		}
		return false;
	}
}
