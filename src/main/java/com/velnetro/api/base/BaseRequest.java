package com.velnetro.api.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数基类：保存token、参数、路径参数和请求头，拼出请求地址
 */
public abstract class BaseRequest implements RequestConfig {
    /**
     * 接口服务器地址（如 http://127.0.0.1:8080），为空时使用各请求自带的地址
     */
    private static String baseUrl = System.getProperty("velnetro.api.url");

    private final String token;
    protected Map<String, String> headers = new HashMap<String, String>();
    protected Map<String, String> params = new HashMap<String, String>();
    protected Map<String, String> pathParams = new HashMap<String, String>();

    public BaseRequest(String token) {
        this.token = token;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    protected abstract String getRestUrl();

    @Override
    public String getToken() {
        return token;
    }

    /**
     * 路径参数替换地址中的{name}
     */
    @Override
    public String getUrl() {
        String url = getRestUrl();
        for (Map.Entry<String, String> entry : getPathParams().entrySet()) {
            url = url.replace("{" + entry.getKey() + "}", encode(entry.getValue()));
        }
        return toServer(url);
    }

    /**
     * 设置了接口服务器地址时把url的主机换成它，路径不变；没有设置时原样返回
     */
    public static String toServer(String url) {
        return onHost(baseUrl, url);
    }

    /**
     * 网页（活动、相约、手记页）：设置了网页地址（-Dvelnetro.web.url）时把url的主机换成它，路径不变；没有设置时原样返回
     */
    public static String toWeb(String url) {
        return onHost(System.getProperty("velnetro.web.url"), url);
    }

    private static String onHost(String host, String url) {
        if (host == null || host.length() == 0) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return host + (path < 0 ? "" : url.substring(path));
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public void setPathParams(String name, String value) {
        pathParams.put(name, value);
    }

    protected String valueToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
