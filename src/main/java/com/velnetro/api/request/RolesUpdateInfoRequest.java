/*
 * Gathers up to six optional fields set by the caller. In getParams it passes each one to setParam
 * under its own key, and substitutes an empty string for any field left null. The other overrides
 * supply the method code, the fixed URL and the RolesUpdateInfoResponse class. Headers and path
 * parameters are the ones BaseRequest holds.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesUpdateInfoResponse;

import java.util.Map;

public class RolesUpdateInfoRequest extends BaseRequest {
    /**
     * 头像的图片路径
     */
    private String imgPath;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 性别
     */
    private Integer sex;
    /**
     * 角色表Id
     */
    private String roleId;
    /**
     * 个性签名
     */
    private String signature;
    /**
     * 是否清空个性签名
     */
    private Boolean isClearSignature;

    /**
     * Only the app key reaches BaseRequest, and all six fields start null until their setters run.
     */
    public RolesUpdateInfoRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/roles/update_info";
    }

    public void setIsClearSignature(Boolean isClearSignature) {
        this.isClearSignature = isClearSignature;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Because null becomes an empty string, a string field that was never set and one set to the
     * empty string reach setParam as the same value. isClearSignature, for example, is passed as
     * an empty string when unset, and as valueToString of true or false when set.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.imgPath != null) {
            this.setParam("imgPath", valueToString(this.imgPath));
        } else {
            this.setParam("imgPath", "");
        }
        if (this.nickname != null) {
            this.setParam("nickname", valueToString(this.nickname));
        } else {
            this.setParam("nickname", "");
        }
        if (this.sex != null) {
            this.setParam("sex", valueToString(this.sex));
        } else {
            this.setParam("sex", "");
        }
        if (this.roleId != null) {
            this.setParam("roleId", valueToString(this.roleId));
        } else {
            this.setParam("roleId", "");
        }
        if (this.signature != null) {
            this.setParam("signature", valueToString(this.signature));
        } else {
            this.setParam("signature", "");
        }
        if (this.isClearSignature != null) {
            this.setParam("isClearSignature", valueToString(this.isClearSignature));
        } else {
            this.setParam("isClearSignature", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesUpdateInfoResponse> getResponseClazz() {
        return RolesUpdateInfoResponse.class;
    }

}
