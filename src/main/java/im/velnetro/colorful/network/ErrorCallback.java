package im.velnetro.colorful.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import im.velnetro.colorful.activity.BaseActivity;

import im.velnetro.colorful.util.LogUtil;

/**
 * 请求失败回调
 * 子类覆写onError、a、onFailure、onRequestError中的一个，基类依次传递，使其都能执行；
 * 先收起页面发请求时显示的进度
 */
public class ErrorCallback implements Response.ErrorListener {
    protected final Context context;
    protected final boolean flag;

    public ErrorCallback(Context context) {
        this(context, false);
    }

    public ErrorCallback(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissProgress(false);
        }
        onError(error);
    }

    public void onError(VolleyError error) {
        a(error);
    }

    public void a(VolleyError error) {
        onFailure(error);
    }

    public void onFailure(VolleyError error) {
        onRequestError(error);
    }

    public void onRequestError(VolleyError error) {
        LogUtil.log("ErrorCallback", "request error: " + error);
    }
}
