/*
 * Supplies what AuthorizedRequest needs to build a call; getMethod uses Volley's codes, 0 for GET
 * and 1 for POST.
 */
package com.velnetro.api.base;

import java.util.Map;

/**
 * 请求配置接口
 */
public interface RequestConfig {
    int getMethod();

    String getUrl();

    String getToken();

    Class getResponseClazz();

    Map<String, String> getParams();

    Map<String, String> getPathParams();

    Map<String, String> getHeaders();
}
