/*
 * Parses a url string once, at construction, into a host and a map of query parameters that
 * getParam reads back by key.
 */
package im.velnetro.colorful.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Url Parser
 *
 */
public class UrlParser {
    private Map<String, String> params = new HashMap<String, String>();
    private String url;
    private String host;

    public UrlParser(String url) {
        this.url = url;
        String[] tempHost = this.url.split(":");
        if (tempHost != null && tempHost.length > 0) {
            host = tempHost[0];
        } else {
            throw new IllegalArgumentException("地址不正确");
        }
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("地址不正确");
        }
        // Parameters come from the text after the last "?", split on "&" and then on "=":
        // "a=1&b&c=2=3" stores a=1 and c=2 and skips b. A repeated key keeps its last value.
        String[] temp = this.url.split("\\?");
        if (temp != null && temp.length > 0) {
            String params = temp[temp.length - 1];
            if (TextUtils.isEmpty(params)) {
                return;
            }
            String[] paramsArray = params.split("&");
            if (this.params != null && paramsArray.length > 0) {
                for (int idx = 0; idx < paramsArray.length; idx++) {
                    String[] pair = paramsArray[idx].split("=");
                    // 跳过没有 "=" 的片段
                    if (pair.length > 1) {
                        this.params.put(pair[0], pair[1]);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a key that was not present.
     */
    public String getParam(String key) {
        return params.get(key);
    }
}
