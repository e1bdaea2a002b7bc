/*
 * Process-wide singleton that holds client identity values and builds a User-Agent string from
 * them.
 */
package com.velnetro.api.base;

/**
 * 客户端平台信息
 */
public class ClientInfo {
    private static final ClientInfo instance = new ClientInfo();
    private String deviceId;
    private final String platform = "android";
    private String channel;
    private Integer versionCode;
    private String userId;
    private String userAgent;

    public static ClientInfo getInstance() {
        return instance;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getUserAgent() {
        // Built once and then cached, so later changes such as setVersionCode do not alter it.
        // Parts are joined with "/" and null ones are skipped: channel "store" and version 12,
        // with no device or user id, give "android/store/12".
        if (userAgent == null || userAgent.length() <= 0) {
            StringBuilder builder = new StringBuilder(getPlatform());
            if (getChannel() != null) {
                builder.append("/").append(getChannel());
            }
            if (getVersionCode() != null) {
                builder.append("/").append(getVersionCode());
            }
            if (getDeviceId() != null) {
                builder.append("/").append(getDeviceId());
            }
            if (getUserId() != null) {
                builder.append("/").append(getUserId());
            }
            userAgent = builder.toString();
        }
        return userAgent;
    }


}
