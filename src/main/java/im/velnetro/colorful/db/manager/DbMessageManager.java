/*
 * Stores, updates, queries and deletes chat message rows in the user's greenDAO session from
 * ColorfulApplication, converting between MessageObj and the stored LocalMessageObj through
 * MessageConverter. All methods are static and share no state beyond the session and the log tag.
 * Sending-state and media updates find a row by its TempID and write it back with update(), so the
 * row must have been inserted earlier by one of the save methods. Reads order rows by Id or
 * AutoID, cap them with a limit and often reverse them so callers get the oldest first. Most
 * methods time themselves, log the cost, and print any exception instead of throwing it.
 */
package im.velnetro.colorful.db.manager;

import android.database.Cursor;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.db.dao.LocalMessageObjDao;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Local Db message manager for message table.
 * 
 */
public class DbMessageManager {

    private static final String TAG = "DbMessageManager";

    /**
     * Save local message to local db
     * 
     * @param localMessageObj
     *            LocalMessageObj
     */
    public static void saveLocalMessage(final LocalMessageObj localMessageObj) {
        // Any failure from insert, such as a clash on the key, is only printed, so the caller gets
        // no sign that the row was not stored.
        try {
            long startTime = System.currentTimeMillis();
            ColorfulApplication.getUserDaoSession().getMessageDao()
                    .insert(localMessageObj);
            LogUtil.log(TAG, "saveMessage(LocalMessageObj) cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save MessageObj
     * 
     * @param messageObj
     */
    public static void saveMessage2(final MessageObj messageObj) {
        long startTime = System.currentTimeMillis();
        // A null message skips the insert, but the elapsed time is still logged.
        if (messageObj != null) {
            // Colorful Message obj
            LocalMessageObj localMessageObj = MessageConverter
                    .toLocalMessageObj(messageObj);
            try {
                ColorfulApplication.getUserDaoSession().getMessageDao()
                        .insert(localMessageObj);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        LogUtil.log(TAG, "saveMessage(MessageObj) cost time "
                + (System.currentTimeMillis() - startTime));
    }

    /**
     * Save multiple message.
     * 
     * @param localMessageList
     *            List<LocalMessageObj>
     */
    public static void saveLocalMessageList(
            final List<LocalMessageObj> localMessageList) {
        // insertInTx writes the whole list in one transaction, so a failure part-way leaves none
        // of the list stored; the exception is then only printed.
        try {
            long startTime = System.currentTimeMillis();
            ColorfulApplication.getUserDaoSession().getMessageDao()
                    .insertInTx(localMessageList);
            LogUtil.log(TAG, "saveMessageList() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save multiple message.
     * 
     * @param messageObjList
     */
    public static void saveMessageList2(final List<MessageObj> messageObjList) {

        // A null or empty list does nothing; otherwise each message is converted in order and the
        // whole batch is handed to saveLocalMessageList for one transactional insert.
        if (messageObjList != null && messageObjList.size() > 0) {
            List<LocalMessageObj> localMessageObjList = new ArrayList<LocalMessageObj>();
            for (MessageObj message : messageObjList) {
                // Colorful Message obj
                LocalMessageObj localMessageObj = MessageConverter
                        .toLocalMessageObj(message);
                localMessageObjList.add(localMessageObj);
            }
            saveLocalMessageList(localMessageObjList);
        }

    }

    /**
     * Delete all message from local database.
     */
    public static void deleteMessages2() {
        try {
            long startTime = System.currentTimeMillis();
            // deleteAll removes every row in the message table of this session, for every user and
            // channel, not just one conversation.
            ColorfulApplication.getUserDaoSession().getMessageDao().deleteAll();
            LogUtil.log(TAG, "deleteMessages() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marked the message is read.
     * 
     * @param messageObj
     *            MessageObj
     */
    public static void markMessageObjRead(MessageObj messageObj) {
        if (messageObj != null) {
            try {
                long startTime = System.currentTimeMillis();
                // Looks the row up by its key messageObj.autoID; load returns null when no such
                // row exists, and then nothing is written.
                LocalMessageObj localMessageObj = ColorfulApplication
                        .getUserDaoSession().getMessageDao()
                        .load(messageObj.autoID);
                if (localMessageObj != null) {
                    // Reset is unread is false
                    localMessageObj.setIsUnRead(false);
                    ColorfulApplication.getUserDaoSession().getMessageDao()
                            .update(localMessageObj);
                }
                LogUtil.log(TAG, "readMessageObj() cost time "
                        + (System.currentTimeMillis() - startTime));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Marked the message is read.
     * 
     * @param messageObj
     */
    public static void updateMessageRead2(final MessageObj messageObj) {
        try {
            // A null message skips everything, including the cost log.
            if (messageObj != null) {
                long startTime = System.currentTimeMillis();
                // Marked the message is read.
                LocalMessageObj localMessageObj = ColorfulApplication
                        .getUserDaoSession()
                        .getMessageDao()
                        .queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID
                                .eq(messageObj.content.tempID)).unique();
                if (localMessageObj != null) {
                    localMessageObj.setIsUnRead(false);
                    ColorfulApplication.getUserDaoSession().getMessageDao()
                            .update(localMessageObj);
                } else {
                    LogUtil.log(TAG, "updateMessageRead()--> "
                            + "localMessageObj is null");
                }
                LogUtil.log(TAG, "updateMessageRead() cost time "
                        + (System.currentTimeMillis() - startTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Change the message state to send failure and change sending state to
     * false, show failure icon.
     * 
     * @param messageDate
     */
    public static void updateMessageSendFailure2(final long messageDate) {
        long startTime = System.currentTimeMillis();
        // A messageDate of zero skips the lookup entirely, though the cost is still logged.
        if (messageDate != 0) {
            try {
                // Marked the message fail to send.
                LocalMessageObj localMessageObj = ColorfulApplication
                        .getUserDaoSession().getMessageDao().queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID.eq(messageDate))
                        .unique();

                // The row must match on both TempID and Date. For example, messageDate 5000 with a
                // row of TempID 5000 and date 5000 is marked failed, while the same row with date
                // 5200 is left alone and the "is null" message is logged even though a row was
                // found.
                if (localMessageObj != null
                        && messageDate == localMessageObj.getDate()) {
                    // Both flags change together: the failure icon is shown and the
                    // sending-success flag is cleared.
                    localMessageObj.setIsShowFailureIcon(true);
                    localMessageObj.setIsSendingSuccess(false);
                    ColorfulApplication.getUserDaoSession().getMessageDao()
                            .update(localMessageObj);
                } else {
                    LogUtil.log(TAG, "updateMessageSendFailure()--> "
                            + "localMessageObj is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.log(TAG, "updateMessageSendFailure() cost time "
                + (System.currentTimeMillis() - startTime));
    }

    /**
     * Update message state to send success.
     * 
     * @param messageObj
     */
    public static void updateMessageStateToSendSuccess(
            final MessageObj messageObj) {
        long startTime = System.currentTimeMillis();
        try {
            // The Boolean is checked for null before it is unboxed; only a message flagged as
            // successfully sent goes on to update the local row.
            if (messageObj.content.body.isSendingSuccess != null
                    && messageObj.content.body.isSendingSuccess) {
                // Get the local message
                LocalMessageObj localMessageObj = ColorfulApplication
                        .getUserDaoSession()
                        .getMessageDao()
                        .queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID
                                .eq(messageObj.content.tempID),
                                LocalMessageObjDao.Properties.ChannelId
                                        .like(messageObj.content.cid)).unique();
                if (localMessageObj != null) {
                    // The row takes the id and date from messageObj, so later Id-ordered queries
                    // such as getNativeMessageObjListByChannelId place it by this id.
                    localMessageObj.setId(messageObj.id);
                    localMessageObj.setDate(messageObj.date);
                    localMessageObj.setIsSendingSuccess(true);
                    // Success clears the failure icon that updateMessageSendFailure2 or
                    // updateMessageStateByMessageDate2 may have set.
                    localMessageObj.setIsShowFailureIcon(false);
                    ColorfulApplication.getUserDaoSession().getMessageDao()
                            .update(localMessageObj);
                } else {
                    LogUtil.log(TAG, "updateMessageStateToSendSucess()--> "
                            + "localMessageObj is null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(TAG, "updateMessageStateToSendSucess() cost time "
                + (System.currentTimeMillis() - startTime));
    }

    /**
     * Update message by message.getDate.
     * 
     * @param messageDate
     */
    public static void updateMessageStateByMessageDate2(final long messageDate) {
        try {
            long startTime = System.currentTimeMillis();
            // Unlike updateMessageSendFailure2, there is no zero check and no date comparison, and
            // the sending-success flag is left untouched; only the failure icon is set.
            LocalMessageObj localMessageObj = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.TempID.eq(messageDate)).unique();
            if (localMessageObj != null) {
                localMessageObj.setIsShowFailureIcon(true);
                ColorfulApplication.getUserDaoSession().getMessageDao()
                        .update(localMessageObj);
            } else {
                LogUtil.log(TAG, "updateMessageStateByMessageDate()--> "
                        + "localMessageObj is null");
            }
            LogUtil.log(TAG, "updateMessageStateByMessageDate() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update the media urls of the local message.
     * 
     * @param messageObj
     */
    public static void updateMessageUrl2(final MessageObj messageObj) {
        try {
            if (messageObj != null) {
                long startTime = System.currentTimeMillis();
                LocalMessageObj localMessageObj = ColorfulApplication
                        .getUserDaoSession().getMessageDao().queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID
                                .eq(messageObj.content.tempID)).unique();
                if (localMessageObj != null) {
                    // All four media URLs are overwritten with the body's values, including any
                    // that are null there.
                    localMessageObj.setImageUrl(messageObj.content.body
                            .imageUrl);
                    localMessageObj.setVoiceUrl(messageObj.content.body
                            .voiceUrl);
                    localMessageObj.setVideoImageUrl(messageObj.content.body
                            .videoImageUrl);
                    localMessageObj.setVideoUrl(messageObj.content.body
                            .videoUrl);
                    ColorfulApplication.getUserDaoSession().getMessageDao()
                            .update(localMessageObj);
                } else {
                    LogUtil.log(TAG, "updateMessageUrl()--> "
                            + "localMessageObj is null");
                }
                LogUtil.log(TAG, "updateMessageUrl() cost time "
                        + (System.currentTimeMillis() - startTime));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Update avatar.
     * 
     * @param uid
     * @param nick_name
     * @param avatar
     */
    public static void updateMsgSenderAvatar(long uid, String nick_name,
            String avatar) {
        try {
            long startTime = System.currentTimeMillis();
            // Only the 100 rows from this sender with the highest Id are fetched, across every
            // channel and user; older rows from the same sender keep their previous avatar and
            // nick name.
            List<LocalMessageObj> localMessageObjList = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.SenderId.eq(uid))
                    .limit(100).orderDesc(LocalMessageObjDao.Properties.Id).list();
            for (LocalMessageObj localMessageObj : localMessageObjList) {
                localMessageObj.setAvatar(avatar);
                localMessageObj.setNick_name(nick_name);
            }
            // updateInTx writes all changed rows in one transaction; an empty result list still
            // goes through it.
            ColorfulApplication.getUserDaoSession().getMessageDao()
                    .updateInTx(localMessageObjList);
            LogUtil.log(TAG, "updateMsgSenderAvatar() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get message list by channelId and specified date.
     * 
     * @param currentUserId
     *            , userId, the current user id
     * @param date
     *            , last message date, get the lastest message if date = -1
     * @param limit
     *            , max count of messages
     * @return
     */
    public static List<MessageObj> getMessageObjListByChannelId2(
            long currentUserId, String channelId, long date, int limit,
            List<Long> blackUserList) {
        long startTime = System.currentTimeMillis();
        // A failed query yields null here and the method then returns an empty list; messages the
        // converter turns into null are dropped.
        List<LocalMessageObj> localMessageObjList = getNativeMessageObjListByChannelId(
                currentUserId, channelId, date, limit, blackUserList);
        List<MessageObj> messageObjList = new ArrayList<MessageObj>();

        if (localMessageObjList != null && localMessageObjList.size() > 0) {
            for (LocalMessageObj localMessageObj : localMessageObjList) {
                MessageObj messageObj = MessageConverter
                        .toMessageObj(localMessageObj);
                if (messageObj != null)
                    messageObjList.add(messageObj);
            }
        }
        LogUtil.log(TAG, "getMessageObjListByChannelId() cost time "
                + (System.currentTimeMillis() - startTime));
        return messageObjList;
    }

    /**
     * Get message list by channelId and specified date.
     * 
     * @param userId
     *            , userId, the current user id
     * @param date
     *            , last message date, get the lastest message if date = -1
     * @param limit
     *            , max count of messages
     * @return
     */
    public static List<LocalMessageObj> getNativeMessageObjListByChannelId(
            long userId, String channelId, long date, int limit,
            List<Long> blackUserList) {
        List<LocalMessageObj> messageList = null;
        try {
            long startTime = System.currentTimeMillis();
            // Rows are ordered newest first by Id, with AutoID breaking ties, and capped at limit
            // before the channel filters are added.
            de.greenrobot.dao.query.QueryBuilder<LocalMessageObj> queryBuilder = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder().limit(limit)
                    .orderDesc(LocalMessageObjDao.Properties.Id, LocalMessageObjDao.Properties.AutoID);
            // With date -1 only channel and user filter the rows, so blackUserList is not applied
            // in this branch.
            if (date == -1) {
                queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                        .like(channelId), LocalMessageObjDao.Properties.UserId
                        .eq(userId));
            } else {
                // Otherwise rows must have Id at most date and an AutoID outside blackUserList.
                queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                        .like(channelId), LocalMessageObjDao.Properties.UserId
                        .eq(userId), LocalMessageObjDao.Properties.Id.le(date),LocalMessageObjDao.Properties.AutoID.notIn(blackUserList));
            }

            messageList = queryBuilder.list();
            // The query returns the newest rows first; reversing hands callers the same rows
            // oldest first. For example, with limit 3 and Ids 7, 8, 9, 10 stored, the query yields
            // 10, 9, 8 and the method returns 8, 9, 10.
            Collections.reverse(messageList);
            LogUtil.log(TAG, "size is " + messageList.size());
            LogUtil.log(TAG,
                    "getNativeMessgeObjListByChannelId() cost time "
                            + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when the query fails; an empty list when it simply matches nothing.
        return messageList;
    }

    /**
     * get native message oject by channelId and keywords
     * 
     * @param userId
     * @param channelId
     * @param keyWord
     * @return
     */
    public static List<LocalMessageObj> getLocalMessageListByKeyWords(
            long userId, String channelId, String keyWord) {
        List<LocalMessageObj> messageList = null;
        try {
            long startTime = System.currentTimeMillis();
            de.greenrobot.dao.query.QueryBuilder<LocalMessageObj> queryBuilder = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder();
            // The keyword is wrapped in % so it matches anywhere in Content; type 9 rows are
            // excluded, and with no order or limit every match comes back in whatever order the
            // database yields.
            messageList = queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                    .like(channelId), LocalMessageObjDao.Properties.UserId.eq(userId),
                    LocalMessageObjDao.Properties.Content.like("%" + keyWord + "%"),
                    LocalMessageObjDao.Properties.Type.notEq(9))
                    .list();
            LogUtil.log(TAG,
                    "getNativeMessgeObjListByChannelIdAndKeyWords() cost time "
                            + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * Get message list by byChannelId and keywords.
     * 
     * @param currentUserId
     * @param channelId
     * @param keyWord
     * @return
     */
    public static List<MessageObj> getMessageObjListByChannelIdAndKeyWords(
            long currentUserId, String channelId, String keyWord) {
        long startTime = System.currentTimeMillis();
        // A null list from a failed search becomes an empty result; rows the converter turns into
        // null are skipped.
        List<LocalMessageObj> localMessageObjList = getLocalMessageListByKeyWords(
                currentUserId, channelId, keyWord);
        List<MessageObj> messageObjList = new ArrayList<MessageObj>();
        if (localMessageObjList != null && localMessageObjList.size() > 0) {
            for (LocalMessageObj localMessageObj : localMessageObjList) {
                MessageObj messageObj = MessageConverter
                        .toMessageObj(localMessageObj);
                if (messageObj != null)
                    messageObjList.add(messageObj);
            }
        }
        LogUtil.log(TAG, "getMessageObjListByChannelIdAndKeyWords() cost time "
                + (System.currentTimeMillis() - startTime));
        return messageObjList;
    }

    /**
     * Get local message obj by local channelId.
     * 
     * @param userId
     *            , userId, the current user id
     * @param channelId
     * @return
     */
    public static LocalMessageObj getLatestLocalMessageObjByChannelId(
            long userId, String channelId) {
        LocalMessageObj localMessageObj = null;
        try {
            long startTime = System.currentTimeMillis();
            de.greenrobot.dao.query.QueryBuilder<LocalMessageObj> queryBuilder = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder();
            // channelId goes to LIKE without added wildcards, so it matches as a whole value
            // unless it contains % or _.
            queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                    .like(channelId), LocalMessageObjDao.Properties.UserId.eq(userId)).orderDesc(LocalMessageObjDao.Properties.Id).limit(1);
            // The limit of 1 means unique() never sees more than one row; it returns null when the
            // channel has no messages for this user.
            localMessageObj = (LocalMessageObj) queryBuilder.unique();
            LogUtil.log(TAG, "getLatestLocalMessageObjByChannelId() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return localMessageObj;
    }

    /**
     * Get the channelId latest message.
     * 
     * @param userId
     * @param channelId
     * @return
     */
    public static MessageObj getLatestMessageObjByChannelId(long userId,
            String channelId) {
        LocalMessageObj localMessageObj = getLatestLocalMessageObjByChannelId(
                userId, channelId);
        // A null row from the lookup is passed straight to the converter, whose result is returned
        // as is.
        MessageObj messageObj = MessageConverter.toMessageObj(localMessageObj);
        return messageObj;
    }

    /**
     * Get unRead message count by channelId.
     * 
     * @param userId
     *            , current user id
     * @param channelId
     * @return
     */
    public static int getUnReadMessageCount2(long userId, String channelId) {
        int messgeCount = 0;
        try {
            long startTime = System.currentTimeMillis();
            // Counts unread rows in this channel for this user, leaving out type 9 rows and rows
            // the user sent; count() yields a long that is cast to int, and a failure returns 0.
            messgeCount = (int) ColorfulApplication.getUserDaoSession()
                    .getMessageDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.UserId.eq(userId),
                            LocalMessageObjDao.Properties.ChannelId.like(channelId),
                            LocalMessageObjDao.Properties.Type.notEq(9),
                            LocalMessageObjDao.Properties.SenderId.notEq(userId),
                            LocalMessageObjDao.Properties.IsUnRead.eq(true)).count();
            LogUtil.log(TAG, "getUnReadMessageCount() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messgeCount;
    }

    /**
     * Get message list by channelId and specified date, only self history
     * messages.
     * 
     * @param currentUserId
     *            , userId, the current user id
     * @param date
     *            , last message date, get the lastest message if date = -1
     * @return
     */
    public static List<MessageObj> searchMessageObjListByChannelId(
            long currentUserId, String channelId, long date) {
        long startTime = System.currentTimeMillis();
        // A null list from a failed search becomes an empty result; rows converted to null are
        // dropped.
        List<LocalMessageObj> localMessageObjList = searchNativeMessageObjListByChannelId(
                currentUserId, channelId, date);
        List<MessageObj> messageObjList = new ArrayList<MessageObj>();
        if (localMessageObjList != null && localMessageObjList.size() > 0) {
            for (LocalMessageObj localMessageObj : localMessageObjList) {
                MessageObj messageObj = MessageConverter
                        .toMessageObj(localMessageObj);
                if (messageObj != null)
                    messageObjList.add(messageObj);
            }
        }

        LogUtil.log(TAG, "searchMessageObjListByChannelId() cost time "
                + (System.currentTimeMillis() - startTime));
        return messageObjList;
    }

    /**
     * Get message list by channelId and specified date, only self history
     * messages.
     * 
     * @param userId
     *            , userId, the current user id
     * @param date
     *            , last message date, get the lastest message if date = -1
     * @return
     */
    public static List<LocalMessageObj> searchNativeMessageObjListByChannelId(
            long userId, String channelId, long date) {
        List<LocalMessageObj> messageList = null;
        try {
            long startTime = System.currentTimeMillis();
            // Rows are taken in ascending AutoID order, at most 10 of them.
            de.greenrobot.dao.query.QueryBuilder<LocalMessageObj> queryBuilder = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder()
                    .limit(10)
                    .orderAsc(LocalMessageObjDao.Properties.AutoID);
            if (date == -1) {
                queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                        .like(channelId), LocalMessageObjDao.Properties.UserId
                        .eq(userId));
            } else {
                // The bound is inclusive. For example, with AutoIDs 1 to 30 and date 20, the
                // result is AutoIDs 20 to 29.
                queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                        .like(channelId), LocalMessageObjDao.Properties.UserId
                        .eq(userId), LocalMessageObjDao.Properties.AutoID.ge(date));
            }

            messageList = queryBuilder.list();
            LogUtil.log(TAG, "searchNativeMessgeObjListByChannelId() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * Delete messageobj according to messageDate.And get previous message replace
     * it.
     * 
     * @param currentUserId
     * @param channelId
     * @param messageDate
     */
    public static void deleteMessageObjById2(long currentUserId,
            String channelId, long messageDate) {
        try {
            // The lookup runs before the delete, so the row being removed can still be compared
            // with the newest message in the channel.
            long startTime = System.currentTimeMillis();
            // Get previous message
            List<LocalMessageObj> localMessageObjList = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder()
                    .orderDesc(LocalMessageObjDao.Properties.Id, LocalMessageObjDao.Properties.AutoID).where(LocalMessageObjDao.Properties.ChannelId
                            .like(channelId), LocalMessageObjDao.Properties.UserId.eq(currentUserId),LocalMessageObjDao.Properties.Type
                            .notEq(9)).limit(2)
                    .list();
            // The two newest non-type-9 rows are fetched, ordered by Id then AutoID; the first is
            // the current newest and the second is the one that would replace it.
            if (localMessageObjList != null && localMessageObjList.size() > 0) {
                LocalMessageObj latestLocalMessage = localMessageObjList.get(0);
                // The conversation summary only changes when the message being deleted is the
                // newest one.
                if (latestLocalMessage.getTempID() == messageDate) {
                    // With a second row, its time, description and type become the conversation's
                    // latest info; with no other message, the latest message text is cleared to an
                    // empty string.
                    if (localMessageObjList.size() == 2) {
                        latestLocalMessage = localMessageObjList.get(1);
                        MessageObj latestMessageObj = MessageConverter
                                .toMessageObj(latestLocalMessage);
                        // Update the latest conversation time, msg, type.
                        String latestMsg = ColorfulMessageService
                                .describeMessage(latestMessageObj);
                        ConversationManager.updateConversationLatestInfo2(
                                currentUserId, channelId,
                                latestLocalMessage.getTime(), latestMsg,
                                latestLocalMessage.getType(), 0,
                                false, null, ColorfulApplication.getCurrentRole().getId());
                    } else {
                        // Update the latest conversation time, msg, type.
                        ConversationManager.updateConversationLatestMsg(
                                ColorfulApplication.getCurrentRole().getId(), channelId, "", 1);
                    }
                }
            }
            // delete current message
            ColorfulApplication.getUserDaoSession().getMessageDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.TempID.eq(messageDate),
                            LocalMessageObjDao.Properties.ChannelId
                                    .like(channelId), LocalMessageObjDao.Properties.UserId
                                    .eq(currentUserId)).buildDelete().executeDeleteWithoutDetachingEntities();
            // The delete removes every row with this TempID in the channel for the user, and
            // executeDeleteWithoutDetachingEntities leaves any cached entity objects in the DAO
            // session attached.
            LogUtil.log(TAG, "deleteMessageObjById() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clear messages by channelID
     * 
     * @param userId
     * @param channelId
     */
    public static void clearMessageChatByChannelId2(long userId,
            String channelId) {
        try {
            // Removes all of this user's rows in the channel in one delete statement; the
            // conversation summary is not touched, and cached entities are not detached.
            long startTime = System.currentTimeMillis();
            // delete
            ColorfulApplication.getUserDaoSession().getMessageDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.ChannelId.like(channelId),
                            LocalMessageObjDao.Properties.UserId.eq(userId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            LogUtil.log(TAG, "clearMessageChatByChannelId() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the channel has no latest message or the given date is more
     * than three minutes after it.
     * 
     * @param date
     * @param channelId
     * @param currentUserId
     * @return
     */
    public static boolean isLatestMessageStale(long date, String channelId,
            long currentUserId) {
        boolean result = false;
        MessageObj latestMessage = DbMessageManager.getLatestMessageObjByChannelId(
                currentUserId, channelId);
        // 180000 ms is three minutes. For example, with a latest message date of 800000, a date of
        // 1000000 differs by 200000 and gives true, while 950000 differs by 150000 and gives
        // false.
        if (latestMessage == null
                || (date - latestMessage.date) > 180000L) {
            result = true;
        }
        return result;
    }

    /**
     * Runs a DISTINCT query for the Id column of message rows whose Id appears in blackUserIdList,
     * and returns those Ids. The list values are joined straight into the SQL text by
     * joinIdsAsSqlList. On failure the exception is printed and whatever was read so far is
     * returned.
     */
    public static List<Long> getMessageIdList2(List<Long> blackUserIdList) {
        long startTime = System.currentTimeMillis();
        List<Long> messageIdList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String extraSQL = LocalMessageObjDao.Properties.Id.columnName+" IN " + joinIdsAsSqlList(blackUserIdList);

            cursor = ColorfulApplication.getUserDaoSession().getDatabase().query(true,
                    ColorfulApplication.getUserDaoSession().getMessageDao().getTablename(),
                    new String[]{LocalMessageObjDao.Properties.Id.columnName}, extraSQL, null, null, null,
                    null, null);
            // moveToFirst returns false on an empty cursor, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    messageIdList.add(cursor.getLong(cursor
                            .getColumnIndex(LocalMessageObjDao.Properties.Id.columnName)));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor whether or not reading succeeded.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        LogUtil.log(TAG, "getMessageIdList() cost time -->"
                + (System.currentTimeMillis() - startTime));
        LogUtil.log(TAG, "getMessageIdList() size is  -->"
                + messageIdList.size());
        return messageIdList;
    }

    // Builds an SQL value list such as "(1,2,3)".
    private static String joinIdsAsSqlList(List<Long> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        // An empty list gives "()", and a null list throws before anything is built.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append(list.get(i));
            // A comma goes only between elements, never after the last one.
            if (i < size - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * 查找当前消息ChannelId上的消息
     * @param currentUserId
     * @param channelId
     * @param date
     * @return
     */
    public static List<MessageObj> searchUpMessageObjListByChannelId(
            long currentUserId, String channelId, long date) {
        // Unlike the sibling converters, the conversion loop is inside the try, so a failure
        // returns the messages converted so far.
        List<MessageObj> messageObjList = new ArrayList<MessageObj>();
        try {
            long startTime = System.currentTimeMillis();
            List<LocalMessageObj> localMessageObjList = searchUpNativeMessageObjListByChannelId(currentUserId, channelId, date);
            if (localMessageObjList != null && localMessageObjList.size() > 0) {
                for (LocalMessageObj localMessageObj : localMessageObjList) {
                    MessageObj messageObj = MessageConverter
                            .toMessageObj(localMessageObj);
                    if (messageObj != null)
                        messageObjList.add(messageObj);
                }
            }
            LogUtil.log(TAG, "searchUpMessageObjListByChannelId() cost time "
                    + (System.currentTimeMillis() - startTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return messageObjList;
    }


    /**
     * Get message list by channelId and specified date, only self history
     * messages.
     *
     * @param userId
     *            , userId, the current user id
     * @param date
     *            , last message date, get the lastest message if date = -1
     * @return
     */
    public static List<LocalMessageObj> searchUpNativeMessageObjListByChannelId(
            long userId, String channelId, long date) {
        List<LocalMessageObj> messageList = null;
        try {
            long startTime = System.currentTimeMillis();
            // Newest first by AutoID and capped at 10, so the 10 rows nearest the anchor are the
            // ones kept.
            de.greenrobot.dao.query.QueryBuilder<LocalMessageObj> queryBuilder = ColorfulApplication
                    .getUserDaoSession().getMessageDao().queryBuilder()
                    .limit(10)
                    .orderDesc(LocalMessageObjDao.Properties.AutoID);
            if (date == -1) {
                queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                        .like(channelId), LocalMessageObjDao.Properties.UserId
                        .eq(userId));
            } else {
                // The bound is strict, so the anchor row itself is excluded.
                queryBuilder.where(LocalMessageObjDao.Properties.ChannelId
                        .like(channelId), LocalMessageObjDao.Properties.UserId
                        .eq(userId), LocalMessageObjDao.Properties.AutoID.lt(date));
            }

            messageList = queryBuilder.list();
            // Reversing restores ascending order. For example, with AutoIDs 1 to 30 and date 20,
            // the query yields 19 down to 10 and the method returns 10 to 19.
            Collections.reverse(messageList);
            LogUtil.log(TAG, "searchUpNativeMessgeObjListByChannelId() cost time "
                    + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

}
