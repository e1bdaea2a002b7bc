/*
 * Converts chat messages both ways between the flat database row LocalMessageObj and the nested
 * MessageObj, whose content holds a sender and a body. Plain fields are copied one to one. The
 * feed, article, operate-card and card objects are kept in the row as JSON text and parsed back by
 * JsonUtils. The location is rebuilt only when a non-blank address is stored. unknownTypeBody is
 * written to the row as JSON but toMessageObj does not read it back, so a round trip loses it.
 */
package im.velnetro.colorful.db.manager;

import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.MessageContent;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.bean.MessageSender;
import im.velnetro.colorful.bean.News;
import im.velnetro.colorful.bean.OperateCard;
import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.util.JsonUtils;

public class MessageConverter {

    /**
     * Returns null for a null row; otherwise it always builds new content, sender and body
     * objects, so their fields can be read without null checks.
     */
    public static MessageObj toMessageObj(LocalMessageObj msg) {
        if (msg == null ) {
            return null;
        }
        MessageObj messageObj = new MessageObj();
        messageObj.myRoleId = msg.getMyRoleId();
        messageObj.id = msg.getId();
        messageObj.date = msg.getDate();
        messageObj.scope = msg.getScope();

        messageObj.content = new MessageContent();
        messageObj.content.cid = msg.getCid();
        messageObj.content.tempID = msg.getTempID();

        messageObj.content.sender = new MessageSender();
        messageObj.content.sender.uid = msg.getUid();
        messageObj.content.sender.roleID = msg.getRoleID();
        messageObj.content.sender.interestID = msg.getInterestID();
        messageObj.content.sender.nick_name = msg.getNick_name();
        messageObj.content.sender.avatar = msg.getAvatar();

        messageObj.content.body = new MessageBody();
        messageObj.content.body.imageUrl = msg.getImageUrl();
        messageObj.content.body.text = msg.getText();
        messageObj.content.body.time = msg.getTime();
        messageObj.content.body.isShowSendTime = msg.getIsShowSendTime();
        messageObj.content.body.isShowFailureIcon = msg.getIsShowFailureIcon();
        messageObj.content.body.isSendingSuccess = msg.getIsSendingSuccess();
        messageObj.content.body.type = msg.getType();
        messageObj.content.body.videoImageUrl = msg.getVideoImageUrl();
        messageObj.content.body.videoLength = msg.getVideoLength();
        messageObj.content.body.videoUrl = msg.getVideoUrl();
        messageObj.content.body.voiceLength = msg.getVoiceLength();
        messageObj.content.body.voiceUrl = msg.getVoiceUrl();
        messageObj.content.body.rid = msg.getRid();
        messageObj.content.body.userNickname = msg.getUserNickname();
        messageObj.content.body.userLevel = msg.getUserLevel();
        messageObj.content.body.userGender = msg.getUserGender();
        messageObj.content.body.userAvatar = msg.getUserAvatar();
        messageObj.isUnRead = msg.getIsUnRead();
        messageObj.autoID = msg.getAutoID();
        // The feed goes through JsonUtils.fromJson with a cast, while the other three objects are
        // parsed directly with the shared gson instance.
        messageObj.content.body.feedString = (Feed) JsonUtils.fromJson(msg.getFeed(), Feed.class);
        messageObj.content.body.articleString = JsonUtils.gson.fromJson(msg.getArticleString(), News.class);
        messageObj.content.body.operateCardString = JsonUtils.gson.fromJson(msg.getOperateCardString(), OperateCard.class);
        messageObj.content.body.cardString = JsonUtils.gson.fromJson(msg.getCardString(), CommonCard.class);
        // A null or whitespace-only address leaves location null even if latitude and longitude
        // were stored.
        if (msg.getAddress() != null && msg.getAddress().trim().length() > 0) {
            messageObj.content.body.location = new Location();
            messageObj.content.body.location.address = msg.getAddress();
            messageObj.content.body.location.latitude = msg.getLatitude();
            messageObj.content.body.location.longitude = msg.getLongitude();
        }
        return messageObj;
    }

    /**
     * Returns null for a null message, but content, its sender and its body must all be non-null,
     * because they are read without checks.
     */
    public static LocalMessageObj toLocalMessageObj(MessageObj msg) {
        if (msg == null) {
            return null;
        }
        LocalMessageObj message = new LocalMessageObj();

        message.setMyRoleId(msg.myRoleId);
        message.setId(msg.id);
        message.setDate(msg.date);
        message.setScope(msg.scope);
        message.setCid(msg.content.cid);
        message.setTempID(msg.content.tempID);
        message.setUid(msg.content.sender.uid);
        message.setRoleID(msg.content.sender.roleID);
        message.setInterestID(msg.content.sender.interestID);
        message.setNick_name(msg.content.sender.nick_name);
        message.setAvatar(msg.content.sender.avatar);

        message.setImageUrl(msg.content.body.imageUrl);
        message.setIsShowSendTime(msg.content.body.isShowSendTime);
        message.setIsShowFailureIcon(msg.content.body.isShowFailureIcon);
        message.setIsSendingSuccess(msg.content.body.isSendingSuccess);
        message.setText(msg.content.body.text);
        message.setTime(msg.content.body.time);
        message.setType(msg.content.body.type);
        message.setVideoImageUrl(msg.content.body.videoImageUrl);
        message.setVideoLength(msg.content.body.videoLength);
        message.setVideoUrl(msg.content.body.videoUrl);
        message.setVoiceLength(msg.content.body.voiceLength);
        message.setVoiceUrl(msg.content.body.voiceUrl);
        message.setRid(msg.content.body.rid);
        message.setUserAvatar(msg.content.body.userAvatar);
        message.setUserGender(msg.content.body.userGender);
        message.setUserLevel(msg.content.body.userLevel);
        message.setUserNickname(msg.content.body.userNickname);
        message.setIsUnRead(msg.isUnRead);
        message.setAutoID(msg.autoID);

        message.setFeed(JsonUtils.toJson(msg.content.body.feedString));
        message.setArticleString(JsonUtils.toJson(msg.content.body.articleString));
        message.setOperateCardString(JsonUtils.toJson(msg.content.body.operateCardString));
        message.setCardString(JsonUtils.toJson(msg.content.body.cardString));
        message.setUnknownTypeBody(JsonUtils.toJson(msg.content.body.unknownTypeBody));

        // With no location the address and coordinate fields are not set, so the row keeps the
        // values LocalMessageObj starts with.
        if (msg.content.body.location != null) {
            message.setAddress(msg.content.body.location.address);
            message.setLatitude(msg.content.body.location.latitude);
            message.setLongitude(msg.content.body.location.longitude);
        }
        return message;
    }

}
