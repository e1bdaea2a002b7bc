/*
 * Carries one message's payload as public fields: a type code, text, media URLs and lengths,
 * sender profile data, nested News, Location, Feed, OperateCard and CommonCard objects, an at-list
 * of ids and status flags. The boxed Integer, Long and Boolean fields start null, so readers must
 * tell unset apart from false or zero.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.Feed;

import java.util.List;

////////////////////////////////////////////////消息内容////////////////////////////////////////
/**
 * 消息体
 */
public class MessageBody {

    public int type;
    public String text;
    public String imageUrl;
    public String voiceUrl;
    public Integer voiceLength;
    public String videoUrl;
    public String videoImageUrl;//视频首帧图片
    public Integer videoLength;

    public String userNickname;
    public String userAvatar;
    public Integer userGender;
    public Integer userLevel;//成就等级

    public String unknownTypeBody;

    public News articleString;
    public Location location;
    public Feed feedString;
    public OperateCard operateCardString;
    public CommonCard cardString;

    public List<Long> atList;

    //增加时间
    public long time;

    //是否显示发送时间
    public Boolean isShowSendTime;
    public Boolean isSendingSuccess;
    public Boolean isShowFailureIcon;
    public Boolean isFileUploadSuccess;
    public Boolean isChecked;
    public Long rid;//运动id
}
