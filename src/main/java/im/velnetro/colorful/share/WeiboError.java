/*
 * Holds the error, error_code and request fields read from a JSON error reply of a Weibo API call.
 */
package im.velnetro.colorful.share;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represent an error occured during weibo's api call.
 */
public class WeiboError {
	
    public String error;
    public String errorCode;
    public String request;

    /**
     * Null or empty input gives null. Text that is not valid JSON still returns an object, with
     * all fields left null. A missing key gives an empty string, because optString falls back to
     * one.
     */
    public static WeiboError parse(String response) {
        if(TextUtils.isEmpty(response)) {
            return null;
        }

        WeiboError error = new WeiboError();
        try {
            JSONObject json = new JSONObject(response);
            error.error = json.optString("error");
            error.errorCode = json.optString("error_code");
            error.request = json.optString("request");
        } catch(JSONException e) {
            e.printStackTrace();
        }
        return error;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "error: " + error + ", error_code: " + errorCode + ", request: " + request;
    }
}
