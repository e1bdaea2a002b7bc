/*
 * Handles the reply to a group-creation request for an incoming message and, on code 200, creates
 * or updates the matching local conversation. The constructor captures the message, the mention
 * flag, and maps keyed by channel id holding mention id lists and pending unread counts. A new
 * conversation takes the reply's logo and either its channel name or a name built from the other
 * members' nicknames, then is saved. An existing conversation has its mention list extended and
 * goes through storeMessageWithUnread. Refresh listeners and receivers are notified after either
 * path.
 */
package im.velnetro.colorful.service;

import android.text.TextUtils;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.util.JsonUtils;

import java.util.Map;

final class GroupCreateHandler implements OnDataHandler {
    final MessageObj msgObj;
    final boolean mentioned;
    final Map atMsgIds;
    final Map unreadCounts;

    GroupCreateHandler(MessageObj msgObj, boolean mentioned, Map atMsgIds, Map unreadCounts)
    {
        this.msgObj = msgObj;
        this.mentioned = mentioned;
        this.atMsgIds = atMsgIds;
        this.unreadCounts = unreadCounts;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        // Assumes a non-null body; its JSON text is parsed into MessageGroupCreateResult.
        MessageGroupCreateResult result = (MessageGroupCreateResult) JsonUtils.fromJson(data.getBodyJson().toString(), MessageGroupCreateResult.class);

        // Any other code skips every step, including the notifications.
        if (result.code == 200) {
            // 根据频道来查找会话，确定是否需要添加会话，还是更新会话
            MessageConversation currentConver = ConversationManager.getConversationByChannelId2(msgObj.myRoleId, msgObj.content.cid);
            // 添加会话
            if (currentConver == null) {
                currentConver = new MessageConversation();
                currentConver.setAvatar(result.logo);
                currentConver.setRoleId(msgObj.myRoleId);
                currentConver.setType(msgObj.scope);
                currentConver.setChannelId(msgObj.content.cid);
                // Starts empty so the member-name loop below can append to it.
                currentConver.setName("");
                currentConver.setIsNotify(true);
                // The unread count for a new conversation comes from messages already stored for
                // this role and channel, not from the unreadCounts map.
                currentConver.setUnreadNumber(
                        DbMessageManager.getUnReadMessageCount2(msgObj.myRoleId, msgObj.content.cid));
                currentConver.setLatestMsgType(msgObj.content.body.type);
                currentConver.setLatestMsgTime(msgObj.date);
                // 设置最后一条消息内容
                currentConver.setLatestMsgDesc(ColorfulMessageService.describeMessage(msgObj));
                currentConver.setIsMentioned(mentioned);
                currentConver.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());

                if (mentioned) {
                    currentConver.setAtMsgIdList((String) atMsgIds.get(msgObj.content.cid));
                }

                // An empty or null channel name falls back to joining the member nicknames.
                if (TextUtils.isEmpty(result.channel_name)) {
                    // 群名称为空，则以群成员名拼接字符串组合群名称
                    for (int i = 0; i < result.members.size(); i++) {
                        // Skips the logged-in user by comparing uid with the login id as a long,
                        // so only the other members are named.
                        if (result.members.get(i).uid != ColorfulApplication.getLoginUserId().longValue()) {
                            currentConver.setName(currentConver.getName() + result.members.get(i).nick_name + "、");
                        }
                    }
                    // For members me, B and C the loop yields "B、C、", and removing the last
                    // character gives "B、C". If every member was the login user, the name stays
                    // empty and nothing is cut.
                    if (currentConver.getName().length() > 0) {
                        currentConver.setName(currentConver.getName().substring(0, currentConver.getName().length() - 1));
                    }
                } else {
                    currentConver.setName(result.channel_name);
                }

                // 保存会话
                ConversationManager.saveConversation2(currentConver);
            } else {
                if (mentioned) {
                    // Mention ids are joined with commas: "5,7" plus "9" gives "5,7,9". A null or
                    // blank stored list is simply replaced.
                    if (currentConver.getAtMsgIdList() != null && currentConver.getAtMsgIdList().trim().length() > 0) {
                        currentConver.setAtMsgIdList(
                                currentConver.getAtMsgIdList() + "," + (String) atMsgIds.get(msgObj.content.cid));
                    } else {
                        currentConver.setAtMsgIdList((String) atMsgIds.get(msgObj.content.cid));
                    }
                }

                // The unread count passed on is stored plus pending, for example 3 + 2 = 5.
                // unreadCounts must hold an Integer for this channel, since a missing entry cannot
                // be unboxed.
                ColorfulMessageService.storeMessageWithUnread(msgObj, currentConver, true, mentioned,
                        currentConver.getUnreadNumber() + (Integer) unreadCounts.get(msgObj.content.cid));
            }

            ColorfulMessageService.notifyRefreshListeners();
            ColorfulMessageService.notifyReceiversEmpty();
        }
    }
}
