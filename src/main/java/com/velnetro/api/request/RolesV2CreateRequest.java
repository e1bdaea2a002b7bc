/*
 * Collects eight optional values for a create call and writes them out in getParams, one setParam
 * per key, in the order interestIds, nickname, imgPath, sex, uid, inviteCode, deviceInfo,
 * targetRid. Each null value is replaced with an empty string, so all eight keys reach setParam no
 * matter which setters ran. The other overrides supply the fixed URL, the method code and the
 * RolesV2CreateResponse class.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesV2CreateResponse;

import java.util.Map;

/**
 * No field is checked for range or presence anywhere in this class; null is the only case handled.
 */
public class RolesV2CreateRequest extends BaseRequest {
    /**
     * 头像的图片路径
     */
    private String imgPath;
    /**
     * 设备信息
     */
    private String deviceInfo;
    /**
     * 邀请码
     */
    private String inviteCode;
    /**
     * 兴趣ids
     */
    private String interestIds;
    /**
     * 用户Id
     */
    private Long uid;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 性别
     */
    private Integer sex;
    /**
     * 目标角色id
     */
    private Long targetRid;

    /**
     * The app key is the only constructor input, and the eight fields default to null.
     */
    public RolesV2CreateRequest(String appKey) {
        super(appKey);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // 1 equals Volley's Request.Method.POST.
        return 1;

    }

    @Override
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/rolesV2/create";
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setInterestIds(String interestIds) {
        this.interestIds = interestIds;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setTargetRid(Long targetRid) {
        this.targetRid = targetRid;
    }

    /**
     * interestIds is one String field, so whatever form the caller gives it is forwarded through
     * valueToString as a single value. For example, setting uid to 42 and leaving targetRid unset
     * makes setParam receive valueToString(42L) for uid and an empty string for targetRid.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.interestIds != null) {
            this.setParam("interestIds", valueToString(this.interestIds));
        } else {
            this.setParam("interestIds", "");
        }
        if (this.nickname != null) {
            this.setParam("nickname", valueToString(this.nickname));
        } else {
            this.setParam("nickname", "");
        }
        if (this.imgPath != null) {
            this.setParam("imgPath", valueToString(this.imgPath));
        } else {
            this.setParam("imgPath", "");
        }
        if (this.sex != null) {
            this.setParam("sex", valueToString(this.sex));
        } else {
            this.setParam("sex", "");
        }
        if (this.uid != null) {
            this.setParam("uid", valueToString(this.uid));
        } else {
            this.setParam("uid", "");
        }
        if (this.inviteCode != null) {
            this.setParam("inviteCode", valueToString(this.inviteCode));
        } else {
            this.setParam("inviteCode", "");
        }
        if (this.deviceInfo != null) {
            this.setParam("deviceInfo", valueToString(this.deviceInfo));
        } else {
            this.setParam("deviceInfo", "");
        }
        if (this.targetRid != null) {
            this.setParam("targetRid", valueToString(this.targetRid));
        } else {
            this.setParam("targetRid", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesV2CreateResponse> getResponseClazz() {
        return RolesV2CreateResponse.class;
    }

}
