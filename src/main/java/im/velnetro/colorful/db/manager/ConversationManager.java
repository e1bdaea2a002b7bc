package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.dao.MessageConversationDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

/**
 * 会话列表管理：每个角色在每个频道（channelId）上有一条会话记录。
 */
public class ConversationManager {

	private static final String TAG = "DbConversationManager";

	private static MessageConversationDao getDao() {
		return ColorfulApplication.getUserDaoSession().getMessageConversationDao();
	}

	public static MessageConversation getConversationByChannelId2(long roleId, String channelId) {
		MessageConversation conversation = null;
		try {
			long start = System.currentTimeMillis();
			conversation = getDao().queryBuilder()
					.where(MessageConversationDao.Properties.RoleId.eq(roleId),
							MessageConversationDao.Properties.ChannelId.eq(channelId))
					.limit(1).unique();
			LogUtil.log(TAG, "getConversationByChannelId() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return conversation;
	}

	public static List<MessageConversation> getConversationListOrderByLatestTime2(long roleId) {
		List<MessageConversation> result = null;
		try {
			long start = System.currentTimeMillis();
			result = getDao().queryBuilder()
					.where(MessageConversationDao.Properties.RoleId.eq(roleId))
					.orderDesc(MessageConversationDao.Properties.LatestMsgTime).list();
			LogUtil.log(TAG, "getConversationListOrderByLatestTime() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void saveConversation2(MessageConversation conversation) {
		try {
			long start = System.currentTimeMillis();
			getDao().insertOrReplace(conversation);
			LogUtil.log(TAG, "saveConversation() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isConversationNotify(long roleId, String channelId) {
		// 没有会话记录时按新会话处理，默认开启通知
		MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
		return conversation == null || conversation.getIsNotify();
	}

	public static void deleteConversationByChannelId2(long roleId, String channelId) {
		try {
			long start = System.currentTimeMillis();
			getDao().queryBuilder()
					.where(MessageConversationDao.Properties.RoleId.eq(roleId),
							MessageConversationDao.Properties.ChannelId.eq(channelId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.log(TAG, "deleteConversationByChannelId() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteAllConversations() {
		try {
			long start = System.currentTimeMillis();
			getDao().deleteAll();
			LogUtil.log(TAG, "deleteAllConversations() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 切换角色后清空所有会话的 receiveRoleId
	 */
	public static void resetConversationReceiveId2() {
		try {
			long start = System.currentTimeMillis();
			List<MessageConversation> conversations = getDao().loadAll();
			for (MessageConversation conversation : conversations) {
				conversation.setReceiveRoleId(null);
			}
			getDao().updateInTx(conversations);
			LogUtil.log(TAG, "resetConversationReceiveId() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 置顶（排在当前最大的置顶序号之后）或取消置顶
	 */
	public static void setConversationTop(long roleId, String channelId, boolean top) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				int topOrder = 0;
				if (top) {
					MessageConversation topmost = getDao().queryBuilder()
							.where(MessageConversationDao.Properties.RoleId.eq(roleId))
							.orderDesc(MessageConversationDao.Properties.TopOrder).limit(1).unique();
					topOrder = (topmost == null ? 0 : topmost.getTopOrder()) + 1;
				}
				conversation.setTopOrder(topOrder);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setConversationTopOrder(long roleId, String channelId, int topOrder) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setTopOrder(topOrder);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationLatestInfo2(long roleId, String channelId, long latestMsgTime,
			String latestMsgDesc, int latestMsgType, int unreadNumber, boolean mentioned, String atMsgIdList,
			Long receiveRoleId) {
		try {
			long start = System.currentTimeMillis();
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setLatestMsgTime(latestMsgTime);
				conversation.setLatestMsgDesc(latestMsgDesc);
				conversation.setLatestMsgType(latestMsgType);
				conversation.setUnreadNumber(unreadNumber);
				conversation.setIsMentioned(mentioned);
				conversation.setAtMsgIdList(atMsgIdList);
				conversation.setReceiveRoleId(receiveRoleId);
				getDao().update(conversation);
			}
			LogUtil.log(TAG, "updateConversationLatestInfo() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationLatestMsg(long roleId, String channelId, String latestMsgDesc,
			int latestMsgType) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setLatestMsgDesc(latestMsgDesc);
				conversation.setLatestMsgType(latestMsgType);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationLatestMsgMentioned(long roleId, String channelId, String latestMsgDesc,
			int latestMsgType, long latestMsgTime, boolean mentioned) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setLatestMsgDesc(latestMsgDesc);
				conversation.setLatestMsgType(latestMsgType);
				conversation.setLatestMsgTime(latestMsgTime);
				conversation.setIsMentioned(mentioned);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationUnreadNumber(long roleId, String channelId, int unreadNumber) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setUnreadNumber(unreadNumber);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationName2(long roleId, String channelId, String name) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setName(name);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationAvatar(long roleId, String channelId, String avatar) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setAvatar(avatar);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationNameAndAvatar2(long roleId, String channelId, String name, String avatar) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setName(name);
				conversation.setAvatar(avatar);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationNotify2(long roleId, String channelId, boolean notify) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setIsNotify(notify);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationExistStatus2(long roleId, String channelId, int existInChannelStatus) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setExistInChannelStatus(existInChannelStatus);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateConversationIsSaved2(long roleId, String channelId, boolean saved) {
		try {
			MessageConversation conversation = getConversationByChannelId2(roleId, channelId);
			if (conversation != null) {
				conversation.setIsGroupSavedToContactList(saved);
				getDao().update(conversation);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
