/*
 * Main-thread Handler that applies incoming chat events to ChatActivity. A what of 1 carries a
 * MessageObj. Image messages first get a display size recorded in imageSizeMap. Messages from
 * other users in the open channel are then re-stamped with the message date and appended or routed
 * to the voice or HTML handlers. Messages for other channels go to every registered
 * MessageSyncListener. A what of 2 carries a LocalMessageObj status change; for the open channel,
 * status codes refresh the title or the right navigation text, and then a notice is shown.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.DisplayUtils;

/**
 * 消息处理器
 */
class ChatMessageHandler extends Handler {

    final ChatActivity activity;

    ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what selects the payload type: 1 casts obj to MessageObj and 2 casts it to
        // LocalMessageObj. Any other value is ignored.
        switch (msg.what) {
            case 1:
                MessageObj message = (MessageObj) msg.obj;
                // Only type 2 with a non-empty image URL gets a size. This runs before the channel
                // and sender checks, so the size is stored for every such message, including ones
                // from other channels or from the logged-in user.
                if ((message.content.body.type == 2 && !TextUtils.isEmpty(message.content.body.imageUrl))) {
                    int[] imageSize = new int[2];
                    int[] tempImageSize = activity.getImageSize(message.content.body.imageUrl);
                    // When the activity cannot supply a size, a 100dp square converted to pixels
                    // is used; if dpToPx returns 200, the map gets "200x200".
                    if (tempImageSize == null) {
                        imageSize[0] = DisplayUtils.dpToPx(100.0F);
                        imageSize[1] = DisplayUtils.dpToPx(100.0F);
                    } else {
                        imageSize[0] = tempImageSize[0];
                        imageSize[1] = tempImageSize[1];
                    }
                    // The entry is keyed by the incoming tempID before that field is overwritten
                    // below, so it stays tied to the sender's temp ID.
                    activity.imageSizeMap.put(message.content.tempID, imageSize[0] + "x" + imageSize[1]);
                }

                //只处理当前频道的消息，其他频道的消息交给监听者。
                if (activity.channelId.equals(message.content.cid)) {
                    // Messages whose sender uid equals the logged-in user's ID take no action in
                    // this branch and produce no UI change.
                    if (ColorfulApplication.getLoginUserId().longValue() != message.content.sender.uid) {
                        // The original temp ID is saved in lastTempId before tempID and body.time
                        // are both replaced with the message date.
                        activity.lastTempId = message.content.tempID;
                        message.content.tempID = message.date;
                        message.content.body.time = message.date;
                        // shouldShowSendTime decides from the date whether this bubble shows a
                        // timestamp. The flag is set either way, so any earlier value is
                        // overwritten.
                        if (activity.shouldShowSendTime(message.date)) {
                            message.content.body.isShowSendTime = true;
                        } else {
                            message.content.body.isShowSendTime = false;
                        }
                        // Body types 1, 2, 5, 6, 7, 8, 10, 11 and 12 are appended directly. Types
                        // 3 and 4 go to the voice and HTML handlers, each called with 1 as the
                        // first argument. Type 9 and all other values are dropped.
                        switch (message.content.body.type) {
                            case 1:
                                activity.appendMessage(message);
                                break;
                            case 2://图片
                                activity.appendMessage(message);
                                break;
                            case 3://语音
                                activity.handleVoiceMessage(1, message);
                                break;
                            case 4:
                                activity.handleHtmlMessage(1, message);
                                break;
                            case 5:
                                activity.appendMessage(message);
                                break;
                            case 6:
                                activity.appendMessage(message);
                                break;
                            case 7:
                                activity.appendMessage(message);
                                break;
                            case 8:
                                activity.appendMessage(message);
                                break;
                            case 10:
                                activity.appendMessage(message);
                                break;
                            case 11:
                                activity.appendMessage(message);
                                break;
                            case 12:
                                activity.appendMessage(message);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    //其他频道的消息，分发给监听者处理。
                    for (MessageSyncListener syncListener : activity.syncListeners) {
                        // Every registered listener receives the same MessageObj instance,
                        // unmodified, since the re-stamping above only happens for the open
                        // channel.
                        syncListener.onMessageReceived(message);
                    }
                }
                break;
            case 2:
                // The status code arrives in arg1, as set by LocalMessageStatusListener.
                LocalMessageObj obj = (LocalMessageObj) msg.obj;
                // Status updates for channels other than the open one are ignored entirely,
                // including the notice below.
                if (obj.getCid().equals(activity.channelId)) {
                    // Codes 10003 and 30010 re-read the conversation from the database by role ID
                    // and channel ID to refresh the title. If no conversation is found, the title
                    // stays unchanged.
                    if (msg.arg1 == 10003 || msg.arg1 == 30010) {
                        //更新频道名称
                        //从数据库中获取频道实体
                        MessageConversation conversation = ConversationManager.getConversationByChannelId2(obj.getMyRoleId(), activity.channelId);
                        if (conversation != null) {
                            activity.channelName = conversation.getName();
                            activity.setNavigationTitle(activity.channelName);
                        }
                    }

                    // Codes 10004 and 10001 recompute the right navigation text. It is hidden when
                    // the activity has left the channel or the stored status is 1, and shown
                    // otherwise. A missing conversation means no change.
                    if (msg.arg1 == 10004 || msg.arg1 == 10001) {
                        MessageConversation conversation = ConversationManager.getConversationByChannelId2(obj.getMyRoleId(), activity.channelId);
                        if (conversation != null) {
                            if ((activity.hasLeftChannel||conversation.getExistInChannelStatus() == 1)) {
                                activity.setNavigationRightTextVisible(false);
                            } else {
                                activity.setNavigationRightTextVisible(true);
                            }
                        }
                    }
                    // A notice of type 9 with the status text is shown for every status of this
                    // channel, including codes that matched neither branch above.
                    activity.handleNotice(9, obj.getText());
                }
                break;
        }
    }
}
